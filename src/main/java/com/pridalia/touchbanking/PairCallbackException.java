/*
 * Unchecked exception with no state; PairCompleteConsumer catches and ignores it.
 */
package com.pridalia.touchbanking;

public class PairCallbackException extends RuntimeException {}
