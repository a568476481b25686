/*
 * Unchecked exception with no state; StringFlowConsumer catches and ignores it.
 */
package com.pridalia.touchbanking;

public class StringFlowException extends RuntimeException {}
