/*
 * Unchecked exception type, caught and ignored by EnrollmentNotificationFragment's lifecycle and
 * click handlers.
 */
package com.pridalia.touchbanking;

public class NotificationBackException extends RuntimeException {
}
