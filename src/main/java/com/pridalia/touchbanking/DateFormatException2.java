/*
 * Unchecked exception that PaymentSummary.getExpiryDisplayDate catches, returning null instead.
 */
package com.pridalia.touchbanking;

public class DateFormatException2 extends RuntimeException {
}
