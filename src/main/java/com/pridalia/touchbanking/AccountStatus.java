/*
 * Lists the bill pay account states, each pairing a status kind and a message type with resource
 * names for an alert title and message. Only SUSPENDED carries texts, so its getters return the
 * suspension title and message while the other states return null.
 */
package com.pridalia.touchbanking;

import com.pridalia.touchbanking.MessageFormatter2.AccountStatusKind;
import com.pridalia.touchbanking.MessageFormatter2.MessageType;

/**
 * The user's bill pay account status, with the texts (string resource names) shown for it.
 */
public enum AccountStatus {
    DEFAULT(AccountStatusKind.ACTIVE, MessageType.MESSAGE_NONE, null, null),
    PENDING(AccountStatusKind.PENDING, MessageType.MESSAGE_NONE, null, null),
    ENROLLED(AccountStatusKind.ENROLLED, MessageType.MESSAGE_NONE, null, null),
    SUSPENDED(AccountStatusKind.WITH_TITLE, MessageType.MESSAGE_SUSPENDED,
            "alert_titlePOPProfileSuspend", "bp_error_profile_suspended_message");

    private final AccountStatusKind kind;
    private final MessageType messageType;
    private final String title;
    private final String message;

    AccountStatus(AccountStatusKind kind, MessageType messageType, String title, String message) {
        this.kind = kind;
        this.messageType = messageType;
        this.title = title;
        this.message = message;
    }

    public AccountStatusKind getKind() {
        return kind;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public String getTitleId() {
        return title;
    }

    public String getMessageId() {
        return message;
    }

    public String getDetailId() {
        return null;
    }

    public String getActionId() {
        return null;
    }

    /**
     * The header and status texts return the same resource names as the title and message ids, and
     * the detail and action getters return null for every state.
     */
    public String getHeaderText() {
        return title;
    }

    public String getDetailText() {
        return null;
    }

    public String getStatusText() {
        return message;
    }
}
