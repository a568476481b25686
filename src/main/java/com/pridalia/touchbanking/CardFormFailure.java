package com.pridalia.touchbanking;

public class CardFormFailure extends RuntimeException {

    /**
     * Constructs a new {@code CardFormFailure} that includes the current stack trace.
     */
    public CardFormFailure() {
    }
}
