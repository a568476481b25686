package com.pridalia.touchbanking;

/**
 * Caught and ignored by the setters of {@link ConfirmDialog}.
 */
public class DialogStateException extends RuntimeException {
}
