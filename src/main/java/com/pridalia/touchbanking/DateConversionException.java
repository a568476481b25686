/*
 * Unchecked exception without a message; DepositRecord.getSubmittedDateText catches it and returns
 * null.
 */
package com.pridalia.touchbanking;

public class DateConversionException extends RuntimeException {
    public DateConversionException() {
    }
}
