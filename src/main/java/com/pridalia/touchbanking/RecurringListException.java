/*
 * Unchecked exception that InputEditorActionListener catches, returning false for the action.
 */
package com.pridalia.touchbanking;

public class RecurringListException extends RuntimeException {
}
