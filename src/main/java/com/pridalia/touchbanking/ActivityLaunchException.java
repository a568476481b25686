/*
 * Unchecked exception with no fields, caught and discarded by BaseDraggableActivity.
 */
package com.pridalia.touchbanking;

public class ActivityLaunchException extends RuntimeException {
}
