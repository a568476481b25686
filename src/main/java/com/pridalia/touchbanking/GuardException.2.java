package com.pridalia.touchbanking;

/**
 * Unchecked exception; methods in this package catch it and fall back to null or do nothing.
 */
public class GuardException extends RuntimeException {
}
