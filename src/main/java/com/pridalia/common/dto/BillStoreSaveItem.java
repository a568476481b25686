/*
 * Wraps a single BillStoreItem under the JSON key BillStoreItem, so Gson reads or writes it as a
 * nested object; no other state is kept.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillStoreSaveItem implements Serializable {
    @Expose
    @SerializedName("BillStoreItem")
    private BillStoreItem billStoreItem;

    public BillStoreItem getBillStoreItem() {
        return this.billStoreItem;
    }

    public void setBillStoreItem(BillStoreItem billStoreItem) {
        this.billStoreItem = billStoreItem;
    }
}
