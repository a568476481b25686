/*
 * Unchecked exception caught and ignored by PositiveClickListener's click handler.
 */
package com.pridalia.touchbanking;

public class DismissException extends RuntimeException {}
