/*
 * Unchecked exception caught and ignored by RemoveUpdatesTask while removing updates.
 */
package com.pridalia.touchbanking;

public class RemoveUpdatesException extends RuntimeException {
}
