/*
 * Unchecked exception type with no fields or message of its own.
 */
package com.pridalia.touchbanking;

public class ParseException5 extends RuntimeException {
}
