/*
 * Request body for the delivery options of a payment: the caller sets the payee, amount, funding
 * account and deliver-by date, and Gson writes them under the annotated keys.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillPayDeliveryOptionsRequest implements Serializable {
    /**
     * The boxed Long and Double stay null until set, and Gson by default drops null fields from
     * the written JSON instead of sending 0.
     */
    @Expose
    @SerializedName("PayeeId")
    private Long PayeeId;
    @Expose
    @SerializedName("Amount")
    private Double Amount;
    @Expose
    @SerializedName("FundingAccountId")
    private String FundingAccountId;
    /**
     * The date is sent as a preformatted String; nothing here checks its format.
     */
    @Expose
    @SerializedName("DeliverByDate")
    private String DeliverByDate;

    public void setPayeeId(Long payeeId) {
        this.PayeeId = payeeId;
    }

    public void setAmount(Double amount) {
        this.Amount = amount;
    }

    public void setFundingAccountId(String fundingAccountId) {
        this.FundingAccountId = fundingAccountId;
    }

    public void setDeliverByDate(String deliverByDate) {
        this.DeliverByDate = deliverByDate;
    }
}
