/*
 * Unchecked exception with no state; PairResultConsumer catches and ignores it.
 */
package com.pridalia.touchbanking;

public class PairResultException extends RuntimeException {}
