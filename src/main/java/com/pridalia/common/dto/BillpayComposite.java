/*
 * Top-level bill-pay bundle read from JSON. It groups the sponsor profile, the subscriber profile,
 * the financial account list and the disclosure list into one object. Gson builds the nested
 * objects and lists from the matching keys. There are only getters, so the bundle is read-only
 * once parsed.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BillpayComposite implements Serializable {
    @Expose
    @SerializedName("SponsorProfile")
    private BillpaySponsorProfile SponsorProfile;
    @Expose
    @SerializedName("SubscriberProfile")
    private BillpaySubscriberProfile SubscriberProfile;
    @Expose
    @SerializedName("FinancialAccounts")
    private List<FinancialAccountsValue> FinancialAccounts;
    @Expose
    @SerializedName("LDDs")
    private List<BillpayLDDEnrollmentDetail> LDDs;

    public BillpaySponsorProfile getSponsorProfile() {
        return this.SponsorProfile;
    }

    public BillpaySubscriberProfile getSubscriberProfile() {
        return this.SubscriberProfile;
    }

    public List<FinancialAccountsValue> getFinancialAccounts() {
        return this.FinancialAccounts;
    }

    public List<BillpayLDDEnrollmentDetail> getLDDs() {
        return this.LDDs;
    }
}
