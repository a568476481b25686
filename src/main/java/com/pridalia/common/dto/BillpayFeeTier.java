/*
 * Describes one fee band, mapped from JSON by Gson: start and end amounts, a whole-number
 * percentage and a fixed fee. Bands are ordered by start amount, so a list of them can be sorted
 * with Collections.sort. The boxed fields stay null when their keys are missing.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillpayFeeTier implements Serializable, Comparable {
    private static final long serialVersionUID = 4194091802334956831L;
    @Expose
    @SerializedName("EndAmount")
    private Double EndAmount;
    @Expose
    @SerializedName("FeePercentage")
    private Integer FeePercentage;
    @Expose
    @SerializedName("FixedFeeAmount")
    private Double FixedFeeAmount;
    @Expose
    @SerializedName("StartAmount")
    private Double StartAmount;

    public int compareTo(BillpayFeeTier another) {
        char c;
        Double d;
        // Integer.parseInt("0") is 0, so the else branch always runs: c becomes 15 and d takes
        // this band's StartAmount, which means the comparison below is always reached.
        if (Integer.parseInt("0") != 0) {
            c = '\n';
            d = null;
        } else {
            c = 15;
            d = this.StartAmount;
        }
        if (c != 0) {
            // Unboxing throws NullPointerException if either start amount is null. For example,
            // starts of 0.0 and 100.0 give a negative result, so the 0.0 band sorts first.
            return Double.compare(d.doubleValue(), another.getStartAmount().doubleValue());
        }
        return 0;
    }

    @Override
    public int compareTo(Object another) {
        // Only BillpayFeeTierException is caught and turned into 0; an argument of any other type
        // throws ClassCastException from the cast.
        try {
            return compareTo((BillpayFeeTier) another);
        } catch (BillpayFeeTierException e) {
            return 0;
        }
    }

    public Double getEndAmount() {
        return this.EndAmount;
    }

    public Integer getFeePercentage() {
        return this.FeePercentage;
    }

    public Double getFixedFeeAmount() {
        return this.FixedFeeAmount;
    }

    public Double getStartAmount() {
        return this.StartAmount;
    }

    public void setEndAmount(Double endAmount) {
        this.EndAmount = endAmount;
    }

    public void setFeePercentage(Integer feePercentage) {
        this.FeePercentage = feePercentage;
    }

    public void setFixedFeeAmount(Double fixedFeeAmount) {
        this.FixedFeeAmount = fixedFeeAmount;
    }

    public void setStartAmount(Double startAmount) {
        this.StartAmount = startAmount;
    }
}
