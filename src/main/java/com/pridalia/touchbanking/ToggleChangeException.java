/*
 * Unchecked exception with no message; ToggleChangeListener catches and ignores it on toggle
 * changes.
 */
package com.pridalia.touchbanking;

public class ToggleChangeException extends RuntimeException {
    public ToggleChangeException() {
    }
}
