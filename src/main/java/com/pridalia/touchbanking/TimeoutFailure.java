/*
 * Unchecked exception type with a single no-argument constructor and no message.
 */
package com.pridalia.touchbanking;

public class TimeoutFailure extends RuntimeException {

    public TimeoutFailure() {
    }
}
