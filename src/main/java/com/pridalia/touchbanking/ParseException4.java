/*
 * Unchecked exception adding nothing to RuntimeException, with the default constructor only.
 */
package com.pridalia.touchbanking;

public class ParseException4 extends RuntimeException {
}
