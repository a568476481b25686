/*
 * Unchecked exception type that declares no members beyond RuntimeException.
 */
package com.pridalia.touchbanking;

public class RetryAbortException extends
        RuntimeException {
}
