/*
 * Unchecked exception with no state; PairInputConsumer catches and ignores it.
 */
package com.pridalia.touchbanking;

public class PairInputException extends RuntimeException {}
