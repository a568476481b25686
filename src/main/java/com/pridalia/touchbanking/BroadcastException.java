/*
 * Unchecked exception with no members; caught by BroadcastAlertGroup's static lookup methods.
 */
package com.pridalia.touchbanking;

public class BroadcastException extends RuntimeException {
}
