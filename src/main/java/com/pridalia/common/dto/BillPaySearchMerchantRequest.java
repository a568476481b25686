/*
 * Request body for a merchant search. It holds one search string, which callers set before the
 * object is serialized to JSON.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillPaySearchMerchantRequest implements Serializable {
    @Expose
    @SerializedName("SearchString")
    private String SearchString;

    public void setSearchString(String searchString) {
        this.SearchString = searchString;
    }
}
