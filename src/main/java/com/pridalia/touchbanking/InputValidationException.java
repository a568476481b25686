package com.pridalia.touchbanking;

/**
 * Unchecked exception with no fields, message or cause of its own.
 */
public class InputValidationException extends RuntimeException{
}
