/*
 * Unchecked exception; every RecurringTransfer setter catches and ignores it.
 */
package com.pridalia.touchbanking;

public class SetterRuntimeException extends RuntimeException {
}
