/*
 * One financial account read from JSON by Gson: id, display name, balance, entitlement and
 * confirmation codes, bill-pay and person-to-person flags, and lists of fees and limits. Each
 * @SerializedName repeats its field's own name, so the keys must match exactly, case included.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FinancialAccountsValue implements Serializable {
    @Expose
    @SerializedName("Id")
    private String Id;
    @Expose
    @SerializedName("DisplayName")
    private String DisplayName;
    /**
     * Boxed Double, so a missing balance reads as null rather than 0, and unboxing it without a
     * check throws NullPointerException.
     */
    @Expose
    @SerializedName("Balance")
    private Double Balance;
    /**
     * This int, and the booleans IsBillPay and IsP2PPay, stay 0 and false when their keys are
     * absent, so absence can't be told apart from those values.
     */
    @Expose
    @SerializedName("AccountEntitlementCode")
    private int AccountEntitlementCode;
    @Expose
    @SerializedName("ConfirmationStatusCode")
    private String ConfirmationStatusCode;
    @Expose
    @SerializedName("IsBillPay")
    private boolean IsBillPay;
    @Expose
    @SerializedName("IsP2PPay")
    private boolean IsP2PPay;
    @Expose
    @SerializedName("P2PFees")
    private List<BillpayP2PFee> P2PFees;
    @Expose
    @SerializedName("P2PLimits")
    private List<P2PLimits> P2PLimits;

    public String getId() {
        return this.Id;
    }

    public String getDisplayName() {
        return this.DisplayName;
    }

    public Double getBalance() {
        return this.Balance;
    }

    public int getAccountEntitlementCode() {
        return this.AccountEntitlementCode;
    }

    public String getConfirmationStatusCode() {
        return this.ConfirmationStatusCode;
    }

    public boolean isIsBillPay() {
        return this.IsBillPay;
    }

    public boolean isIsP2PPay() {
        return this.IsP2PPay;
    }

    public List<BillpayP2PFee> getP2PFees() {
        return this.P2PFees;
    }

    public List<P2PLimits> getP2PLimits() {
        return this.P2PLimits;
    }
}
