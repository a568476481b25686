package com.pridalia.touchbanking;

/**
 * Unchecked exception carrying no detail message or cause.
 */
public class LayoutException extends RuntimeException {
}
