package com.pridalia.touchbanking;

/**
 * The deposit history filters: one history page per value, its name sent as the status query.
 */
public enum PaymentStatus {
    ALL,
    FILTERED,
    TRACKED;

    /**
     * @param status A status name, as sent or received.
     * @return true when the name is this status, ignoring case.
     */
    public boolean matches(String status) {
        return name().equalsIgnoreCase(status);
    }
}
