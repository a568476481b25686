package com.pridalia.accounts.models;

/**
 * What an account can be used for. An account lists the names of its capabilities, so a
 * capability is matched by {@link #toString()}.
 */
public enum Capabilities {
    ACCOUNT_LIST,
    BILL_PAY,
    PERSON_TO_PERSON_TRANSFER,
    REMOTE_DEPOSIT,
    SCHEDULE_TRANSFER_FROM,
    TRANSFER_FROM,
    TRANSFER_TO
}
