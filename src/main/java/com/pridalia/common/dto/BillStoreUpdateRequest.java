/*
 * Carries the fields for changing one stored bill: its id plus an amount, due date, name and payee
 * id. All of them are strings, and Gson maps each to a key that matches the field name.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillStoreUpdateRequest implements Serializable {
    /**
     * Amount is a String, so any number formatting must happen before it is set; its key is
     * Amount, while BillStoreItem uses AmountDue for its amount.
     */
    @Expose
    @SerializedName("Amount")
    private String Amount;
    /**
     * Uses the same JSON key, BillStoreItemId, that BillStorePageUploadRequest uses for its bill
     * id.
     */
    @Expose
    @SerializedName("BillStoreItemId")
    private String BillStoreItemId;
    @Expose
    @SerializedName("DueDate")
    private String DueDate;
    @Expose
    @SerializedName("Name")
    private String Name;
    @Expose
    @SerializedName("PayeeId")
    private String PayeeId;

    public String getAmount() {
        return this.Amount;
    }

    public String getBillStoreItemId() {
        return this.BillStoreItemId;
    }

    public String getDueDate() {
        return this.DueDate;
    }

    public String getName() {
        return this.Name;
    }

    public String getPayeeId() {
        return this.PayeeId;
    }

    public void setAmount(String amount) {
        this.Amount = amount;
    }

    public void setBillStoreItemId(String billStoreItemId) {
        this.BillStoreItemId = billStoreItemId;
    }

    public void setDueDate(String dueDate) {
        this.DueDate = dueDate;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setPayeeId(String payeeId) {
        this.PayeeId = payeeId;
    }
}
