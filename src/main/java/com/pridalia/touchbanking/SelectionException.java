/*
 * Unchecked exception with no state; AccountSelectionFunc's static initializer ignores it.
 */
package com.pridalia.touchbanking;

public class SelectionException extends RuntimeException {}
