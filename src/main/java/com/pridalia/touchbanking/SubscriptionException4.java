/*
 * Unchecked exception with no message or cause, built by its no-argument constructor.
 */
package com.pridalia.touchbanking;

public class SubscriptionException4 extends RuntimeException {
    public SubscriptionException4() {
        super();
    }
}
