package com.pridalia.touchbanking;

/**
 * Unchecked exception with no fields or message; only its type matters.
 */
public class LayoutException5 extends RuntimeException {
}
