package com.pridalia.touchbanking;

public class CardSettingsFailure extends RuntimeException {

    /**
     * Constructs a new {@code CardSettingsFailure} that includes the current stack trace.
     */
    public CardSettingsFailure() {
    }

}
