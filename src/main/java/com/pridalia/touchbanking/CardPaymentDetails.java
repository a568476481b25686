package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

/**
 * Card payment details
 */
public class CardPaymentDetails extends BaseModel {

    /**
     * The values arrive as strings and no setter checks them, so any format rules must be enforced
     * by callers.
     */
    @SerializedName("rawCardNumber")
    private String rawCardNumber;

    @SerializedName("cardExpiryDate")
    private String cardExpiryDate;

    @SerializedName("billingAddress")
    private String billingAddress;

    @SerializedName("zipCode")
    private String zipCode;

    /**
     * Being a String, a CVV2 such as "012" keeps its leading zero, which a numeric type would
     * drop.
     */
    @SerializedName("cvv2")
    private String cvv2;

    /**
     * Get card number
     *
     * @return the card number
     */
    public String getRawCardNumber() {
        return rawCardNumber;
    }

    /**
     * Set card number to be included in card payment details
     *
     * @param rawCardNumber the card number
     */
    public void setRawCardNumber(String rawCardNumber) {
        this.rawCardNumber = rawCardNumber;
    }

    /**
     * Get expiry date
     *
     * @return the expiry date
     */
    public String getCardExpiryDate() {
        return cardExpiryDate;
    }

    /**
     * Set expiry date to be included in card payment details
     *
     * @param cardExpiryDate the expiry date
     */
    public void setCardExpiryDate(String cardExpiryDate) {
        this.cardExpiryDate = cardExpiryDate;
    }

    /**
     * Get billing address
     *
     * @return the billing address
     */
    public String getBillingAddress() {
        return billingAddress;
    }

    /**
     * Set billing address to be included in card payment details
     *
     * @param billingAddress the billing address
     */
    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    /**
     * Get postcode
     *
     * @return the postcode
     */
    public String getZipCode() {
        return zipCode;
    }

    /**
     * Set postcode to be included in card payment details
     *
     * @param zipCode the postcode
     */
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Get CVV2
     *
     * @return the CVV2
     */
    public String getCvv2() {
        return cvv2;
    }

    /**
     * Set CVV2 to be included in card payment details
     *
     * @param cvv2 the CVV2
     */
    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }
}
