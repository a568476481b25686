/*
 * Payee entry under a merchant, read from JSON and editable through a setter for every field, so
 * callers can parse payees or build them locally. Ids and names are strings, the two flags are
 * Boolean objects and the categories are a list of strings.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BillpayPayee implements Serializable {
    @Expose
    @SerializedName("BillerId")
    private String BillerId;
    @Expose
    @SerializedName("MerchantId")
    private String MerchantId;
    @Expose
    @SerializedName("OnlinePayeeName")
    private String OnlinePayeeName;
    /**
     * Boolean rather than boolean, so a missing IsZipRequired key leaves null. Unboxing that null
     * in a condition throws NullPointerException, so a test on it needs a null check or
     * Boolean.TRUE.equals(...).
     */
    @Expose
    @SerializedName("IsZipRequired")
    private Boolean IsZipRequired;
    /**
     * The same null rule as IsZipRequired holds here.
     */
    @Expose
    @SerializedName("IsEbillUpsellable")
    private Boolean IsEbillUpsellable;
    @Expose
    @SerializedName("SearchCategoryId")
    private String SearchCategoryId;
    /**
     * Null, not an empty list, when the key is absent.
     */
    @Expose
    @SerializedName("PayeeSearchCategories")
    private List<String> PayeeSearchCategories;

    public String getBillerId() {
        return this.BillerId;
    }

    public void setBillerId(String billerId) {
        this.BillerId = billerId;
    }

    public String getMerchantId() {
        return this.MerchantId;
    }

    public void setMerchantId(String merchantId) {
        this.MerchantId = merchantId;
    }

    public String getOnlinePayeeName() {
        return this.OnlinePayeeName;
    }

    public void setOnlinePayeeName(String onlinePayeeName) {
        this.OnlinePayeeName = onlinePayeeName;
    }

    public Boolean getIsZipRequired() {
        return this.IsZipRequired;
    }

    public void setIsZipRequired(Boolean isZipRequired) {
        this.IsZipRequired = isZipRequired;
    }

    public Boolean getIsEbillUpsellable() {
        return this.IsEbillUpsellable;
    }

    public void setIsEbillUpsellable(Boolean isEbillUpsellable) {
        this.IsEbillUpsellable = isEbillUpsellable;
    }

    public String getSearchCategoryId() {
        return this.SearchCategoryId;
    }

    public void setSearchCategoryId(String searchCategoryId) {
        this.SearchCategoryId = searchCategoryId;
    }

    public List<String> getPayeeSearchCategories() {
        return this.PayeeSearchCategories;
    }

    public void setPayeeSearchCategories(List<String> payeeSearchCategories) {
        this.PayeeSearchCategories = payeeSearchCategories;
    }
}
