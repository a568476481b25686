/*
 * Unchecked exception whose throw makes ServiceApiModule2's provider return null.
 */
package com.pridalia.touchbanking;

public class ServiceLookupException2 extends
        RuntimeException {
}
