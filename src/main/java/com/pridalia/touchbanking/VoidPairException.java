/*
 * Unchecked exception with no state; VoidPaymentPairFunc catches and ignores it.
 */
package com.pridalia.touchbanking;

public class VoidPairException extends RuntimeException {}
