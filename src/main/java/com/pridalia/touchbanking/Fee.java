package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A deposit fee: the fee of an immediate-funds offer as the server sends it, or a deposit option
 * row (title, subtitle and the fee text to show).
 */
public class Fee implements Serializable {

    @SerializedName("currencyCode")
    private String currencyCode;

    @SerializedName("value")
    private Double value;

    private transient String title;
    private transient String subtitle;
    private transient String amountText;

    public Fee(String title, String subtitle, String amountText) {
        this.title = title;
        this.subtitle = subtitle;
        this.amountText = amountText;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getAmountText() {
        return amountText;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Double getValue() {
        return value;
    }

    public double getAmount() {
        return value == null ? 0.0d : value;
    }
}
