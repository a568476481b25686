/*
 * Unchecked exception with no state; StringInputConsumer catches and ignores it.
 */
package com.pridalia.touchbanking;

public class StringInputException extends RuntimeException {}
