/*
 * Unchecked exception that LaunchIntentRunnable.run catches and ignores; it adds no members.
 */
package com.pridalia.touchbanking;

public class LaunchException extends RuntimeException {
}
