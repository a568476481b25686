/*
 * Gson-mapped page holding a list of PaymentSummary items and a nextLink string. Both getters
 * return the stored values, which are null when absent.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentPage2 {

    @SerializedName("items")
    private List<PaymentSummary> items;

    @SerializedName("nextLink")
    private String nextLink;

    public String getNextLink() {
        return this.nextLink;
    }

    public List<PaymentSummary> getItems() {
        return this.items;
    }
}
