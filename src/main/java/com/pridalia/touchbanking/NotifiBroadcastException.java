/*
 * Unchecked exception with no members; BroadcastOnlyAlertsFragment catches it.
 */
package com.pridalia.touchbanking;

public class NotifiBroadcastException extends RuntimeException {
}
