/*
 * Unchecked exception type that adds nothing to RuntimeException beyond its name.
 */
package com.pridalia.touchbanking;

public class DateConversionException2 extends RuntimeException {
}
