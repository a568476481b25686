/*
 * One page of transactions as read by Gson, together with the nextLink string from the same
 * response; either may be null.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionPage {
    @SerializedName("items")
    private List<Transaction> items;
    @SerializedName("nextLink")
    private String nextLink;

    public String getNextLink() {
        return this.nextLink;
    }

    public List<Transaction> getItems() {
        return this.items;
    }
}
