package com.pridalia.touchbanking;

public class CardAlertsFailure extends RuntimeException {

    /**
     * Constructs a new {@code CardAlertsFailure} that includes the current stack trace.
     */
    public CardAlertsFailure() {
    }

}
