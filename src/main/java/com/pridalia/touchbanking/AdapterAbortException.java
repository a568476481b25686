/*
 * Unchecked exception with no fields or constructors of its own.
 */
package com.pridalia.touchbanking;

public class AdapterAbortException extends RuntimeException {

}
