/*
 * Unchecked exception with no state; PaymentSelectedConsumer catches and ignores it.
 */
package com.pridalia.touchbanking;

public class PaymentCallbackException extends RuntimeException {}
