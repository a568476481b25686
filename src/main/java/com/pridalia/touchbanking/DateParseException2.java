/*
 * Unchecked exception type that adds nothing to RuntimeException beyond its name.
 */
package com.pridalia.touchbanking;

public class DateParseException2 extends RuntimeException {
}
