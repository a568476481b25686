/*
 * One limit on a delivery option: a type as text and an amount, both read-only and filled by Gson
 * from the capitalized JSON keys.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillPayDeliveryOptionServiceLimit implements Serializable {
    @Expose
    @SerializedName("LimitType")
    private String LimitType;
    /**
     * Boxed, so it is null when the service sends no amount.
     */
    @Expose
    @SerializedName("LimitAmount")
    private Double LimitAmount;

    public String getLimitType() {
        return this.LimitType;
    }

    public Double getLimitAmount() {
        return this.LimitAmount;
    }
}
