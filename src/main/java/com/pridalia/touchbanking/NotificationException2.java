/*
 * Unchecked exception that NotificationHelper.showNotification catches and ignores.
 */
package com.pridalia.touchbanking;

public class NotificationException2 extends RuntimeException {
}
