package com.pridalia.touchbanking;

public class CardStateFailure extends RuntimeException {

    /**
     * Constructs a new {@code CardStateFailure} that includes the current stack trace.
     */
    public CardStateFailure() {
    }
}
