/*
 * Unchecked exception carrying no message, cause or extra data.
 */
package com.pridalia.touchbanking;

public class ParseException7 extends RuntimeException {
}
