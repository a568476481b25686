package com.pridalia.touchbanking;

/**
 * Unchecked exception with no members. IntentRunnable3 catches it and ignores it.
 */
public class IntentRunException extends RuntimeException {
}
