package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** An account's subscription to one alert category. */
public class Account4 implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("accountIndex")
    private int accountIndex;

    @SerializedName("enabled")
    private boolean enabled;

    /** The account this subscription belongs to, by its index (AccountCategory.findAccount matches on it). */
    public int getId() {
        return accountIndex;
    }

    public int getAccountIndex() {
        return accountIndex;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
