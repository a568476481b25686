package com.pridalia.touchbanking;

public class ResourceFailure extends RuntimeException {

    /**
     * Constructs a new {@code ResourceFailure} that includes the current stack trace.
     */
    public ResourceFailure() {
    }
}
