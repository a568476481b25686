/*
 * Unchecked exception with no state; BooleanStringPairFunc2 catches and ignores it.
 */
package com.pridalia.touchbanking;

public class PairFunctionException extends RuntimeException {}
