package com.pridalia.touchbanking;

import android.content.Context;

/**
 * Holds the bill pay session id and partner id handed over at sign-on.
 */
public class SessionStore {

    private static SessionStore instance;

    private String sessionId;
    private String partnerId;

    public static synchronized SessionStore getInstance(Context context) {
        if (instance == null) {
            instance = new SessionStore();
        }
        return instance;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }
}
