/*
 * Wraps an array of card tokens; the array is null until set.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class CardTokenList implements Serializable {

    private CardToken[] cardToken;

    public CardToken[] getCardToken() {
        return cardToken;
    }

    public void setCardToken(CardToken[] cardToken) {
        this.cardToken = cardToken;
    }
}
