/*
 * Unchecked exception without a message; the BusinessDateCalculator helpers catch it and return
 * null.
 */
package com.pridalia.touchbanking;

public class DateRangeException extends RuntimeException {
    public DateRangeException() {
    }
}
