/*
 * Unchecked exception that LastNameValidationAction catches and ignores during last-name
 * validation.
 */
package com.pridalia.touchbanking;

public class EventException extends RuntimeException {
}
