/*
 * One limit entry read from JSON: a limit type and an amount, both strings, so the amount needs
 * parsing before any arithmetic.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Limits implements Serializable {
    @Expose
    @SerializedName("LimitType")
    private String LimitType;
    @Expose
    @SerializedName("LimitAmount")
    private String LimitAmount;

    public String getLimitType() {
        return this.LimitType;
    }

    public String getLimitAmount() {
        return this.LimitAmount;
    }
}
