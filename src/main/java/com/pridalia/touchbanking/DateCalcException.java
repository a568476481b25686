/*
 * Unchecked exception that DateRangeCalculator catches, leaving its computed date null.
 */
package com.pridalia.touchbanking;

public class DateCalcException extends RuntimeException {
}
