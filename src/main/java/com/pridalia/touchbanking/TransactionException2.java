/*
 * Unchecked exception with no members; PaymentRequest's setters and getLineItems catch it.
 */
package com.pridalia.touchbanking;

public class TransactionException2 extends RuntimeException {
}
