/*
 * Gson-mapped request for sending a payment. It names the contact and endpoint to pay, the amount,
 * a message and the payer account. The constructor sets every field, and afterwards they are only
 * read through getters.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

public class SendPaymentRequest {

    @SerializedName("amount")
    private MonetaryAmount amount;

    @SerializedName("contactId")
    private String contactId;

    @SerializedName("endpointId")
    private String endpointId;

    @SerializedName("message")
    private String message;

    @SerializedName("payerAccountId")
    private String payerAccountId;

    /**
     * The arguments run contact id, endpoint id, amount, message, then payer account id. Four of
     * them are Strings, so swapping two of those still compiles.
     */
    public SendPaymentRequest(String contactId, String endpointId, MonetaryAmount amount, String message, String payerAccountId) {
        this.contactId = contactId;
        this.endpointId = endpointId;
        this.amount = amount;
        this.message = message;
        this.payerAccountId = payerAccountId;
    }

    public String getContactId() {
        return this.contactId;
    }

    public String getEndpointId() {
        return this.endpointId;
    }

    public MonetaryAmount getAmount() {
        return this.amount;
    }

    public String getMessage() {
        return this.message;
    }

    public String getPayerAccountId() {
        return this.payerAccountId;
    }
}
