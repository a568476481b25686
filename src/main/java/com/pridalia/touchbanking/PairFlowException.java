/*
 * Unchecked exception with no state; PairFlowConsumer catches and ignores it.
 */
package com.pridalia.touchbanking;

public class PairFlowException extends RuntimeException {}
