/*
 * Merchant entry of a search result: a name, a logo id and the payees under that merchant. It is
 * read from JSON and also editable through setters, so callers can build or adjust entries
 * locally.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BillpayMerchant implements Serializable {
    @Expose
    @SerializedName("MerchantName")
    private String MerchantName;
    @Expose
    @SerializedName("BillerLogoId")
    private String BillerLogoId;
    /**
     * setPayees stores the list it is given without copying it, so later changes to the caller's
     * list show here.
     */
    @Expose
    @SerializedName("Payees")
    private List<BillpayPayee> Payees;

    public String getMerchantName() {
        return this.MerchantName;
    }

    public void setMerchantName(String merchantName) {
        this.MerchantName = merchantName;
    }

    public String getBillerLogoId() {
        return this.BillerLogoId;
    }

    public void setBillerLogoId(String billerLogoId) {
        this.BillerLogoId = billerLogoId;
    }

    public List<BillpayPayee> getPayees() {
        return this.Payees;
    }

    public void setPayees(List<BillpayPayee> payees) {
        this.Payees = payees;
    }
}
