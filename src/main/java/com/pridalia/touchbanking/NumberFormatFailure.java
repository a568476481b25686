package com.pridalia.touchbanking;

public class NumberFormatFailure extends RuntimeException {

    /**
     * Constructs a new {@code NumberFormatFailure} that includes the current stack trace.
     */
    public NumberFormatFailure() {
    }
}
