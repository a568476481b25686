/*
 * Carries a request that ties a set of image tokens to one bill. Gson writes it with the keys
 * BillStoreItemId and ImageTokens instead of the field names.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillStorePageUploadRequest implements Serializable {
    @Expose
    @SerializedName("BillStoreItemId")
    private String BillItemId;
    /**
     * The array is stored and returned by reference, so later edits by the caller change what gets
     * serialized.
     */
    @Expose
    @SerializedName("ImageTokens")
    private String[] tokens;

    public String getBillItemId() {
        return this.BillItemId;
    }

    public String[] getTokens() {
        return this.tokens;
    }

    public void setBillItemId(String billItemId) {
        this.BillItemId = billItemId;
    }

    public void setTokens(String[] tokens) {
        this.tokens = tokens;
    }
}
