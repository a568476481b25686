/*
 * Gson binding for a recurring payment model. It holds an id, frequency and duration type codes, a
 * regular amount, a remaining-payment count and a final payment date, each tied to its JSON key by
 * @SerializedName. The class has getters only, so nothing in it sets these values.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecurringModel implements Serializable {
    @Expose
    @SerializedName("RecurringModelId")
    private String RecurringModelId;
    @Expose
    @SerializedName("FrequencyTypeCode")
    private String FrequencyTypeCode;
    @Expose
    @SerializedName("DurationTypeCode")
    private String DurationTypeCode;
    /**
     * This is a boxed Double, so an absent RegularAmount stays null rather than 0.0, and unboxing
     * it without a null check throws NullPointerException.
     */
    @Expose
    @SerializedName("RegularAmount")
    private Double RegularAmount;
    /**
     * The remaining count is a String, so callers must parse it before doing any arithmetic with
     * it.
     */
    @Expose
    @SerializedName("NumberOfRemainingPayments")
    private String NumberOfRemainingPayments;
    @Expose
    @SerializedName("FinalPaymentDate")
    private String FinalPaymentDate;

    public String getRecurringModelId() {
        return this.RecurringModelId;
    }

    public String getFrequencyTypeCode() {
        return this.FrequencyTypeCode;
    }

    public String getDurationTypeCode() {
        return this.DurationTypeCode;
    }

    public Double getRegularAmount() {
        return this.RegularAmount;
    }

    public String getNumberOfRemainingPayments() {
        return this.NumberOfRemainingPayments;
    }

    public String getFinalPaymentDate() {
        return this.FinalPaymentDate;
    }
}
