package com.pridalia.touchbanking;

/**
 * Bodiless RuntimeException subclass; it cannot be given a message or cause.
 */
public class DataException extends RuntimeException {
}
