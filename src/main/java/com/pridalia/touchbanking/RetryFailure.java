/*
 * Unchecked exception type; its lone constructor takes no arguments and sets nothing.
 */
package com.pridalia.touchbanking;

public class RetryFailure extends RuntimeException {

    public RetryFailure() {
    }
}
