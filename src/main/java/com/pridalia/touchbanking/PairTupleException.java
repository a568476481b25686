/*
 * Unchecked exception with no state; BooleanStringTupleFunc catches and ignores it.
 */
package com.pridalia.touchbanking;

public class PairTupleException extends RuntimeException {}
