/*
 * Unchecked exception that AccountImagePresenter register and unregister catch and ignore.
 */
package com.pridalia.touchbanking;

public class ServiceLookupException3 extends RuntimeException {
}
