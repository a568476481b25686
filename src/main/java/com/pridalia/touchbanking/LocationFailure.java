package com.pridalia.touchbanking;

public class LocationFailure extends RuntimeException {

    /**
     * Constructs a new {@code LocationFailure} that includes the current stack trace.
     */
    public LocationFailure() {
    }
}
