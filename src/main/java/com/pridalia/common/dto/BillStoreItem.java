/*
 * Holds one bill record that Gson reads from or writes to JSON. Each field is bound to a JSON key
 * by @SerializedName and kept as a String, amounts and dates included, so no parsing or formatting
 * happens here. A bill can carry a list of BillStoreItemImage entries. BillStoreSaveItem and
 * BillStoreUpdateResponse each wrap one of these objects. The accessors only read and write fields
 * and check nothing.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so the JVM computes one from the class shape,
 * and adding or removing fields changes it for previously serialized copies.
 */
public class BillStoreItem implements Serializable {
    @Expose
    @SerializedName("AmountDue")
    private String AmountDue;
    @Expose
    @SerializedName("AmountDueText")
    private String AmountDueText;
    @Expose
    @SerializedName("BillItemId")
    private String BillItemId;
    /**
     * Public field bound to the plural key BillStoreItemImages; when the key is missing it is left
     * null rather than empty, so callers must check before iterating.
     */
    @Expose
    @SerializedName("BillStoreItemImages")
    public List<BillStoreItemImage> billStoreItemImage;
    @Expose
    @SerializedName("BillStatus")
    private String BillStatus;
    @Expose
    @SerializedName("DueDate")
    private String DueDate;
    @Expose
    @SerializedName("DueDateText")
    private String DueDateText;
    @Expose
    @SerializedName("ExpirationDate")
    private String ExpirationDate;
    @Expose
    @SerializedName("ExpirationDateText")
    private String ExpirationDateText;
    /**
     * The JSON key is LinkStatus while the field and its accessors say LinkedStatus; the field can
     * be renamed freely, but changing the annotation breaks the mapping.
     */
    @Expose
    @SerializedName("LinkStatus")
    private String LinkedStatus;
    @Expose
    @SerializedName("Name")
    private String Name;
    @Expose
    @SerializedName("PayeeAccountNumber")
    private String PayeeAccountNumber;
    @Expose
    @SerializedName("PayeeId")
    private String PayeeId;
    @Expose
    @SerializedName("PayeeName")
    private String PayeeName;
    @Expose
    @SerializedName("PayeeNickname")
    private String PayeeNickname;

    public String getAmountDue() {
        return this.AmountDue;
    }

    public String getAmountDueText() {
        return this.AmountDueText;
    }

    public String getBillItemId() {
        return this.BillItemId;
    }

    public String getBillStatus() {
        return this.BillStatus;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it show up in this
     * object.
     */
    public List<BillStoreItemImage> getBillStoreItemImage() {
        return this.billStoreItemImage;
    }

    public String getDueDate() {
        return this.DueDate;
    }

    public String getDueDateText() {
        return this.DueDateText;
    }

    public String getExpirationDate() {
        return this.ExpirationDate;
    }

    public String getExpirationDateText() {
        return this.ExpirationDateText;
    }

    public String getLinkedStatus() {
        return this.LinkedStatus;
    }

    public String getName() {
        return this.Name;
    }

    public String getPayeeAccountNumber() {
        return this.PayeeAccountNumber;
    }

    public String getPayeeId() {
        return this.PayeeId;
    }

    public String getPayeeName() {
        return this.PayeeName;
    }

    public String getPayeeNickname() {
        return this.PayeeNickname;
    }

    /**
     * Each setter stores its argument as given, null included, with no check on the format of
     * amounts or dates.
     */
    public void setAmountDue(String amountDue) {
        this.AmountDue = amountDue;
    }

    public void setAmountDueText(String amountDueText) {
        this.AmountDueText = amountDueText;
    }

    public void setBillItemId(String billItemId) {
        this.BillItemId = billItemId;
    }

    public void setBillStatus(String billStatus) {
        this.BillStatus = billStatus;
    }

    public void setBillStoreItemImage(List<BillStoreItemImage> billStoreItemImage) {
        this.billStoreItemImage = billStoreItemImage;
    }

    public void setDueDate(String dueDate) {
        this.DueDate = dueDate;
    }

    public void setDueDateText(String dueDateText) {
        this.DueDateText = dueDateText;
    }

    public void setExpirationDate(String expirationDate) {
        this.ExpirationDate = expirationDate;
    }

    public void setExpirationDateText(String expirationDateText) {
        this.ExpirationDateText = expirationDateText;
    }

    public void setLinkedStatus(String linkedStatus) {
        this.LinkedStatus = linkedStatus;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setPayeeAccountNumber(String payeeAccountNumber) {
        this.PayeeAccountNumber = payeeAccountNumber;
    }

    public void setPayeeId(String payeeId) {
        this.PayeeId = payeeId;
    }

    public void setPayeeName(String payeeName) {
        this.PayeeName = payeeName;
    }

    public void setPayeeNickname(String payeeNickname) {
        this.PayeeNickname = payeeNickname;
    }
}
