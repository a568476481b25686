package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

/**
 * CardLink class for storing information about a payment card.
 */
public class CardLink extends BaseModel {

    @SerializedName("externalReference")
    private String externalReference;

    /**
     * Stays false when the JSON has no "enabled" key.
     */
    @SerializedName("enabled")
    private boolean enabled;

    /**
     * Returns the external reference of the card
     *
     * @return the external reference of the card
     */
    public String getExternalReference() {
        return this.externalReference;
    }

    /**
     * Sets whether this card is enabled
     *
     * @param enabled whether the card should be enabled
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Checks if this card is enabled
     *
     * @return the status of whether the card is enabled
     */
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public CardLink clone() {
        // A shallow copy is enough here because the fields are a String and a boolean, neither of
        // which can be changed in place.
        return (CardLink) super.clone();
    }
}
