package com.pridalia.touchbanking;

/**
 * Unchecked exception with no fields, message or cause.
 */
public class PreferenceException extends RuntimeException {
}
