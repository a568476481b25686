package com.pridalia.touchbanking;

/**
 * Stand-in: the transfer limit types (ServiceLimit.getLimitType keys of an account pair service)
 * that the Transfer Now screen checks the amount against, and the message shown when one is hit.
 * PRIMARY is the per-transfer limit, SECONDARY the same-day limit (FALLBACK what of it is used),
 * TERTIARY the daily limit (TERTIARY_ALT what of it is used), QUATERNARY the monthly limit.
 */
public enum RateKey {
    PRIMARY("MAX_PER_TRANSFER", "The amount exceeds your per-transfer limit of $<LIMIT>."),
    SECONDARY("SAME_DAY_LIMIT", null),
    FALLBACK("SAME_DAY_LIMIT_USED", "You have used $<USED> of your same-day limit of $<LIMIT>."),
    TERTIARY("DAILY_LIMIT", null),
    TERTIARY_ALT("DAILY_LIMIT_USED", "You have used $<USED> of your daily limit of $<LIMIT>."),
    QUATERNARY("MONTHLY_LIMIT", "The amount exceeds your monthly transfer limit.");

    private final String key;
    private final String label;

    RateKey(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }
}
