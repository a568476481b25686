/*
 * Gson request body for creating a recurring payment, each field written under its capitalised
 * JSON key. It holds payee, recurring model and funding account ids, frequency and duration type
 * codes, the payment count, the regular and last amounts, and the first, next and last payment
 * dates. It has setters only: the caller fills in what the request needs and then serializes it.
 */
package com.pridalia.common.dto.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateRecurringRequest implements Serializable {
    /**
     * Any field left unset stays null. Gson omits null fields by default, unless the instance is
     * built with serializeNulls, so unset values are absent from the JSON.
     */
    @Expose
    @SerializedName("PayeeId")
    private String PayeeId;
    @Expose
    @SerializedName("RecurringModelId")
    private String RecurringModelId;
    @Expose
    @SerializedName("FundingAccountId")
    private String FundingAccountId;
    @Expose
    @SerializedName("FrequencyTypeCode")
    private String FrequencyTypeCode;
    @Expose
    @SerializedName("DurationTypeCode")
    private String DurationTypeCode;
    /**
     * The count and amounts are strings, so the caller chooses their format, and Gson writes them
     * quoted, for example "25.00" rather than 25.0.
     */
    @Expose
    @SerializedName("NumberOfPayments")
    private String NumberOfPayments;
    @Expose
    @SerializedName("PaymentAmount")
    private String PaymentAmount;
    @Expose
    @SerializedName("LastPaymentAmount")
    private String LastPaymentAmount;
    @Expose
    @SerializedName("FirstPaymentDate")
    private String FirstPaymentDate;
    @Expose
    @SerializedName("NextPaymentDate")
    private String NextPaymentDate;
    @Expose
    @SerializedName("LastPaymentDate")
    private String LastPaymentDate;

    public void setPayeeId(String payeeId) {
        this.PayeeId = payeeId;
    }

    public void setRecurringModelId(String recurringModelId) {
        this.RecurringModelId = recurringModelId;
    }

    public void setFundingAccountId(String fundingAccountId) {
        this.FundingAccountId = fundingAccountId;
    }

    public void setFrequencyTypeCode(String frequencyTypeCode) {
        this.FrequencyTypeCode = frequencyTypeCode;
    }

    public void setDurationTypeCode(String durationTypeCode) {
        this.DurationTypeCode = durationTypeCode;
    }

    public void setNumberOfPayments(String numberOfPayments) {
        this.NumberOfPayments = numberOfPayments;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.PaymentAmount = paymentAmount;
    }

    public void setLastPaymentAmount(String lastPaymentAmount) {
        this.LastPaymentAmount = lastPaymentAmount;
    }

    public void setFirstPaymentDate(String firstPaymentDate) {
        this.FirstPaymentDate = firstPaymentDate;
    }

    public void setNextPaymentDate(String nextPaymentDate) {
        this.NextPaymentDate = nextPaymentDate;
    }

    public void setLastPaymentDate(String lastPaymentDate) {
        this.LastPaymentDate = lastPaymentDate;
    }
}
