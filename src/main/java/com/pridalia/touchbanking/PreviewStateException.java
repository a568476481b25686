/*
 * Unchecked exception that PreviewState.isComplete catches, returning false.
 */
package com.pridalia.touchbanking;

public class PreviewStateException extends RuntimeException {}
