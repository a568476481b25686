/*
 * Serializable request body that DepositApi.acceptDepositOffer posts: a deposit id, whether the
 * offer was accepted, the fee and the deposit account id. Gson writes each field under the JSON
 * name in its @SerializedName.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DepositAcceptRequest implements Serializable
{
    @SerializedName("depositId")
    private String depositId;

    @SerializedName("hasAccepted")
    private boolean hasAccepted;

    @SerializedName("fee")
    private MonetaryAmount fee;

    @SerializedName("depositAccountId")
    private String depositAccountId;

    /**
     * Values are stored exactly as passed, with no null or range checks, and there are no setters
     * to change them later.
     */
    public DepositAcceptRequest(String depositId, boolean hasAccepted, MonetaryAmount fee, String depositAccountId)
    {
        this.depositId = depositId;
        this.hasAccepted = hasAccepted;
        this.fee = fee;
        this.depositAccountId = depositAccountId;
    }
}
