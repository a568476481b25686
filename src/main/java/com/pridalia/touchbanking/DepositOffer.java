/*
 * Serializable deposit offer that Gson fills from the JSON fields fee and netDepositAmount. The
 * fields are public as well as returned by the getters, so callers can change them directly.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DepositOffer implements Serializable
{
    @SerializedName("fee")
    public Fee fee;

    @SerializedName("netDepositAmount")
    public MonetaryAmount netDepositAmount;

    public Fee getFee()
    {
        return fee;
    }

    public MonetaryAmount getNetDepositAmount()
    {
        return netDepositAmount;
    }
}
