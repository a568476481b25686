/*
 * One card token of a contact: three strings for number, type and token status, with plain getters
 * and setters.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class CardToken implements Serializable {

    /**
     * Values are kept exactly as set; no masking or format check happens here.
     */
    private String cardNumber;
    private String cardType;
    private String cardTokenStatus;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardTokenStatus() {
        return cardTokenStatus;
    }

    public void setCardTokenStatus(String cardTokenStatus) {
        this.cardTokenStatus = cardTokenStatus;
    }
}
