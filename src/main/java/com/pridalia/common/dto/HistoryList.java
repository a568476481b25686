/*
 * One past payment entry read from JSON through Gson: id, status and payment method codes,
 * creditor name and nickname, service account number, expected delivery date, amount and fee. The
 * keys match the field names exactly, case included.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HistoryList implements Serializable {
    @Expose
    @SerializedName("Id")
    private String Id;
    @Expose
    @SerializedName("StatusCode")
    private String StatusCode;
    @Expose
    @SerializedName("PaymentMethodCode")
    private String PaymentMethodCode;
    @Expose
    @SerializedName("CreditorName")
    private String CreditorName;
    @Expose
    @SerializedName("CreditorNickname")
    private String CreditorNickname;
    @Expose
    @SerializedName("ServiceAccountNumber")
    private String ServiceAccountNumber;
    /**
     * Kept as the raw JSON string; no date parsing happens here, so any format checks fall to
     * callers.
     */
    @Expose
    @SerializedName("ExpectedDeliveryDate")
    private String ExpectedDeliveryDate;
    /**
     * Amount and Fee are boxed, so an absent key leaves null, not 0.0; check both before unboxing
     * or adding them.
     */
    @Expose
    @SerializedName("Amount")
    private Double Amount;
    @Expose
    @SerializedName("Fee")
    private Double Fee;

    public String getId() {
        return this.Id;
    }

    public String getStatusCode() {
        return this.StatusCode;
    }

    public String getPaymentMethodCode() {
        return this.PaymentMethodCode;
    }

    public String getCreditorName() {
        return this.CreditorName;
    }

    public String getCreditorNickname() {
        return this.CreditorNickname;
    }

    public String getServiceAccountNumber() {
        return this.ServiceAccountNumber;
    }

    public String getExpectedDeliveryDate() {
        return this.ExpectedDeliveryDate;
    }

    public Double getAmount() {
        return this.Amount;
    }

    public Double getFee() {
        return this.Fee;
    }
}
