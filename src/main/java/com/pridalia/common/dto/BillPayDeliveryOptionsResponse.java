/*
 * One delivery option returned for a payment: its method, its type, its withdraw, deliver and send
 * dates as text, its fee and its limits. Gson fills it from the capitalized keys, and it has only
 * getters.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BillPayDeliveryOptionsResponse implements Serializable {
    @Expose
    @SerializedName("DeliveryMethod")
    private String DeliveryMethod;
    @Expose
    @SerializedName("OptionType")
    private String OptionType;
    /**
     * Dates stay as the service's strings; nothing here parses them, so callers must.
     */
    @Expose
    @SerializedName("WithdrawOnDate")
    private String WithdrawOnDate;
    @Expose
    @SerializedName("DeliverByDate")
    private String DeliverByDate;
    @Expose
    @SerializedName("SendOnDate")
    private String SendOnDate;
    /**
     * Boxed Double, null when no fee is sent; keep null apart from a zero fee.
     */
    @Expose
    @SerializedName("FeeAmount")
    private Double FeeAmount;
    /**
     * Null, not empty, when the key is missing.
     */
    @Expose
    @SerializedName("ServiceLimits")
    private List<BillPayDeliveryOptionServiceLimit> ServiceLimits;

    public String getDeliveryMethod() {
        return this.DeliveryMethod;
    }

    public String getOptionType() {
        return this.OptionType;
    }

    public String getWithdrawOnDate() {
        return this.WithdrawOnDate;
    }

    public String getDeliverByDate() {
        return this.DeliverByDate;
    }

    public String getSendOnDate() {
        return this.SendOnDate;
    }

    public Double getFeeAmount() {
        return this.FeeAmount;
    }

    public List<BillPayDeliveryOptionServiceLimit> getServiceLimits() {
        return this.ServiceLimits;
    }
}
