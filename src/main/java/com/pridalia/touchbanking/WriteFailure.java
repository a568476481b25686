/*
 * Unchecked exception with no message or cause, built by an empty constructor.
 */
package com.pridalia.touchbanking;

public class WriteFailure extends RuntimeException {

    public WriteFailure() {
    }
}
