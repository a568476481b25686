package com.pridalia.touchbanking;

public class GeneralFailure extends RuntimeException {

    /**
     * Constructs a new {@code GeneralFailure} that includes the current stack trace.
     */
    public GeneralFailure() {
    }
}
