/*
 * Unchecked exception with no message or cause, built by one no-argument constructor.
 */
package com.pridalia.touchbanking;

public class CallbackFailure extends RuntimeException {

    public CallbackFailure() {
    }
}
