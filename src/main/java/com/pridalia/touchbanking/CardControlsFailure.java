package com.pridalia.touchbanking;

public class CardControlsFailure extends RuntimeException {

    /**
     * Constructs a new {@code CardControlsFailure} that includes the current stack trace.
     */
    public CardControlsFailure() {
    }
}
