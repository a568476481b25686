/*
 * Serializable value pairing a MonetaryAmount with an as-of date. Gson reads and writes both
 * fields under the JSON names given in the annotations.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Balance implements Serializable {

    @SerializedName("amount")
    private MonetaryAmount amount;

    /**
     * The date is kept as the raw string from the data, with no parsing or format check.
     */
    @SerializedName("asOfDate")
    private String asOfDate;

    public Balance(MonetaryAmount amount, String asOfDate) {
        this.amount = amount;
        this.asOfDate = asOfDate;
    }

    /**
    * @return The amount
    */
    public MonetaryAmount getAmount() { return amount; }

    /**
    * @param amount The amount
    */
    public void setAmount(MonetaryAmount amount) {
        try {
            this.amount = amount;
        } catch (DataModelException x) {
        }
    }

}
