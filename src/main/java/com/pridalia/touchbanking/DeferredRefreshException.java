/*
 * Unchecked exception that DeferredRefreshRunnable catches and ignores around refresh.
 */
package com.pridalia.touchbanking;

public class DeferredRefreshException extends
        RuntimeException {
}
