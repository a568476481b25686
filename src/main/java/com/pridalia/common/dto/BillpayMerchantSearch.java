/*
 * Merchant search reply read from JSON: the search string, a match type code and the matching
 * merchants, with getters only.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BillpayMerchantSearch implements Serializable {
    @Expose
    @SerializedName("SearchString")
    private String SearchString;
    @Expose
    @SerializedName("MatchTypeCode")
    private String MatchTypeCode;
    /**
     * Declared as ArrayList, so Gson builds an ArrayList directly and getMerchants returns that
     * concrete type.
     */
    @Expose
    @SerializedName("Merchants")
    private ArrayList<BillpayMerchant> Merchants;

    public String getSearchString() {
        return this.SearchString;
    }

    public String getMatchTypeCode() {
        return this.MatchTypeCode;
    }

    public ArrayList<BillpayMerchant> getMerchants() {
        return this.Merchants;
    }
}
