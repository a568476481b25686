package com.pridalia.touchbanking;

/**
 * Unchecked exception carrying no message, cause or extra state.
 */
public class StorageException extends RuntimeException {
}
