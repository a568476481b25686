package com.pridalia.touchbanking;

/**
 * Unchecked exception type with no fields, message or constructors of its own.
 */
public class TimeoutException extends RuntimeException {
}
