package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One of the user's accounts in the alert subscriptions; settings refer to it by its index. */
public class Account3 implements Serializable {

    @SerializedName("accountIndex")
    private int accountIndex;

    @SerializedName("name")
    private String name;

    @SerializedName("accountNumber")
    private String accountNumber;

    public int getAccountIndex() {
        return accountIndex;
    }

    public String getName() {
        return name;
    }

    public String getAccountNumber() {
        return accountNumber;
    }
}
