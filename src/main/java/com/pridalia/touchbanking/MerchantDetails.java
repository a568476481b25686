package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Class containing merchant details.
 */
public class MerchantDetails {

    /**
     * There are no setters, so these values come only from JSON. Any key missing from the response
     * leaves its field null.
     */
    @SerializedName("contactPhoneNumber")
    private String contactPhoneNumber;

    @SerializedName("emailAddress")
    private String emailAddress;

    /**
     * A list of category objects, not the name-to-flag map that CardSettings uses for the same
     * JSON key.
     */
    @SerializedName("merchantTypes")
    private List<MerchantCategory> merchantTypes;

    @SerializedName("branding")
    private Branding branding;

    @SerializedName("defaultCurrencyCode")
    private String defaultCurrencyCode;

    /**
     * Returns merchants contact phone number
     *
     * @return the contact phone number
     */
    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    /**
     * Returns merchants email address
     *
     * @return the merchant email address
     */
    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * Returns list of merchant types
     *
     * @return the merchant types
     */
    public List<MerchantCategory> getMerchantTypes() {
        // Returns the internal list itself, so changes made by callers affect this object.
        return merchantTypes;
    }

    /**
     * Returns the branding
     *
     * @return the branding
     */
    public Branding getBranding() {
        return branding;
    }

    /**
     * Returns default currency for the merchant
     *
     * @return the default currency code
     */
    public String getDefaultCurrencyCode() {
        return defaultCurrencyCode;
    }
}
