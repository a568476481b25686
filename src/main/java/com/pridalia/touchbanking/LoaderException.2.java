package com.pridalia.touchbanking;

/**
 * Unchecked exception with no fields; getMessage always returns null.
 */
public class LoaderException extends RuntimeException {
}
