/*
 * Unchecked exception type with no extra fields or constructors.
 */
package com.pridalia.touchbanking;

@SuppressWarnings("serial")
public class DateParseException extends RuntimeException {

}
