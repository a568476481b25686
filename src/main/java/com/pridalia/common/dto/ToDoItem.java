/*
 * Gson binding for one to-do entry, each field tied to a capitalised JSON key such as ItemType or
 * IsPastDue. Every field is read through a getter, and only isAllowPay also has a setter, so
 * callers can override after reading whether the item may be paid.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One bill pay to-do entry (a bill due or an e-bill) shown on the bill pay landing screen. */
public class ToDoItem implements Serializable {
    @Expose
    @SerializedName("ItemType")
    private String itemType;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("Nickname")
    private String nickname;
    @Expose
    @SerializedName("AccountNumber")
    private String accountNumber;
    /**
     * This is a boxed Double, so an item without an Amount key gives null rather than 0.0.
     */
    @Expose
    @SerializedName("Amount")
    private Double amount;
    @Expose
    @SerializedName("DueDate")
    private String dueDate;
    @Expose
    @SerializedName("ExpirationDate")
    private String expirationdate;
    /**
     * This is a primitive boolean, so an item without an IsPastDue key reads as false.
     */
    @Expose
    @SerializedName("IsPastDue")
    private boolean isPastDue;
    @Expose
    @SerializedName("IsAllowPay")
    private boolean isAllowPay;

    public String getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Double getAmount() {
        return amount;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getExpirationdate() {
        return expirationdate;
    }

    public boolean getIsPastDue() {
        return isPastDue;
    }

    public boolean getIsAllowPay() {
        return isAllowPay;
    }

    public void setIsAllowPay(boolean isAllowPay) {
        this.isAllowPay = isAllowPay;
    }
}
