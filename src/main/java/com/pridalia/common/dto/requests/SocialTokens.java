/*
 * Serializable pair of a type code and a token value, one element of P2PAddContactRequest's
 * socialTokens array. Both fields are plain strings filled through setters.
 */
package com.pridalia.common.dto.requests;

import java.io.Serializable;

public class SocialTokens implements Serializable {

    private String typeCode;
    private String tokenValue;

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTokenValue() {
        return tokenValue;
    }

    public void setTokenValue(String tokenValue) {
        this.tokenValue = tokenValue;
    }
}
