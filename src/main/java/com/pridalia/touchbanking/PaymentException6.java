/*
 * Unchecked exception with an empty no-argument constructor and no message.
 */
package com.pridalia.touchbanking;

public class PaymentException6 extends RuntimeException {
    public PaymentException6() {
    }
}
