/*
 * Wraps an array of EmailToken; the array reference is stored and returned as is, and it may be
 * null.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class EmailTokenList implements Serializable {

    private EmailToken[] emailToken;

    public EmailToken[] getEmailToken() {
        return emailToken;
    }

    public void setEmailToken(EmailToken[] emailToken) {
        this.emailToken = emailToken;
    }
}
