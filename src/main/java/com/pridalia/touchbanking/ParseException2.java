/*
 * Unchecked exception type that adds nothing to RuntimeException's inherited behaviour.
 */
package com.pridalia.touchbanking;

public class ParseException2 extends RuntimeException {
}
