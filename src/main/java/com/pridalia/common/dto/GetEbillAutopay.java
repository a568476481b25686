/*
 * Auto-pay settings read from JSON: two code strings, a fixed amount and a number of days before.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetEbillAutopay implements Serializable {
    @Expose
    @SerializedName("AutoPayAmountCode")
    private String AutoPayAmountCode;
    @Expose
    @SerializedName("AutoPayOnCode")
    private String AutoPayOnCode;
    /**
     * Both numbers are boxed, so each is null when its key is absent, and unboxing one without a
     * check throws NullPointerException.
     */
    @Expose
    @SerializedName("FixedAmount")
    private Double FixedAmount;
    @Expose
    @SerializedName("NumberOfDaysBefore")
    private Integer NumberOfDaysBefore;

    public String getAutoPayAmountCode() {
        return this.AutoPayAmountCode;
    }

    public String getAutoPayOnCode() {
        return this.AutoPayOnCode;
    }

    public Double getFixedAmount() {
        return this.FixedAmount;
    }

    public Integer getNumberOfDaysBefore() {
        return this.NumberOfDaysBefore;
    }
}
