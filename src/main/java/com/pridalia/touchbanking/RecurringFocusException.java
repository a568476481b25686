/*
 * Unchecked exception that InputFocusListener catches and ignores around focus handling.
 */
package com.pridalia.touchbanking;

public class RecurringFocusException extends RuntimeException {
}
