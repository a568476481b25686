package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * Card Summary class for storing information about a payment card.
 */
public class CardSummary extends BaseModel {

    @SerializedName("referenceId")
    private String referenceId;

    @SerializedName("cardHolder")
    private String cardHolder;

    @SerializedName("maskedCardNumber")
    private String maskedCardNumber;

    @SerializedName("cardSettings")
    private CardSettings cardSettings;

    /**
     * Returns the reference id for the card
     *
     * @return the reference id
     */
    public String getReferenceId() {
        return referenceId;
    }

    /**
     * Sets the card settings associated with the card
     *
     * @param cardSettings the card settings
     */
    public void setCardSettings(CardSettings cardSettings) {
        this.cardSettings = cardSettings;
    }

    /**
     * Returns the name of the card holder
     *
     * @return the cardholder name
     */
    public String getCardHolder() {
        return this.cardHolder;
    }

    /**
     * Returns the masked card number string
     *
     * @return the card number string
     */
    public String getMaskedCardNumber() {
        return this.maskedCardNumber;
    }

    /**
     * Returns a deep clone of the object
     *
     * @return the cloned object
     */
    @Override
    public CardSummary clone() {
        // super.clone() copies field references only. The settings object is then replaced with
        // its own copy so that edits to the clone leave this card untouched. Requires cardSettings
        // to be set, since a null value throws here.
        CardSummary cardSummary = (CardSummary) super.clone();
        cardSummary.setCardSettings(cardSettings.clone());
        return cardSummary;
    }

    /**
     * Returns the masked card number with the masking characters replaced by asterisks
     *
     * @return formatted card number string
     */
    public String getDisplayCardNumber() {
        // Only uppercase X is replaced, for example "XXXX XXXX XXXX 1234" becomes "**** **** ****
        // 1234". Requires maskedCardNumber to be non-null.
        return this.maskedCardNumber.replace("X", "*");
    }

    /**
     * Gets the {@link CardSettings} associated with the card.
     *
     * @return the card settings
     */
    public CardSettings getCardSettings() {
        return this.cardSettings;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }

        CardSummary that = (CardSummary) o;

        // referenceId may be absent in the deserialized data, so a null value is compared too.
        if (referenceId != null ? !referenceId.equals(that.referenceId) : that.referenceId != null) {
            return false;
        }
        if (cardHolder != null ? !cardHolder.equals(that.cardHolder) : that.cardHolder != null) {
            return false;
        }
        if (maskedCardNumber != null ? !maskedCardNumber.equals(that.maskedCardNumber) : that.maskedCardNumber != null) {
            return false;
        }
        return cardSettings != null ? cardSettings.equals(that.cardSettings) : that.cardSettings == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares. Arrays.hashCode accepts null elements.
        return Arrays.hashCode(new Object[]{referenceId, cardHolder, maskedCardNumber, cardSettings});
    }
}
