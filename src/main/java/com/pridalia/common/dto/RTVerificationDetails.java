/*
 * Keeps the remaining-attempts count as a string, so callers must parse it before comparing or
 * counting down. It stays null until setRemainingAttempts is called.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

/** State of an account's real-time verification. */
public class RTVerificationDetails implements Serializable {
    private static final long serialVersionUID = 1L;

    private String remainingAttempts;

    public String getRemainingAttempts() {
        return remainingAttempts;
    }

    public void setRemainingAttempts(String remainingAttempts) {
        this.remainingAttempts = remainingAttempts;
    }
}
