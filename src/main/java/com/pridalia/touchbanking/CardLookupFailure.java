package com.pridalia.touchbanking;

public class CardLookupFailure extends RuntimeException {

    /**
     * Constructs a new {@code CardLookupFailure} that includes the current stack trace.
     */
    public CardLookupFailure() {
    }

}
