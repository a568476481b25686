/*
 * Unchecked exception that LaunchViewCheckRunnable catches and ignores around starting the
 * activity.
 */
package com.pridalia.touchbanking;

public class LaunchActivityException extends
        RuntimeException {
}
