/*
 * Holds whether instant balance is on and which account strings it covers, read and written by
 * Gson under the two JSON keys that the public constants repeat.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InstantBalanceSettings {
    @SerializedName("instantBalanceEnabled")
    public boolean enabled = false;
    @SerializedName("instantBalanceAccounts")
    public ArrayList<String> accounts = new ArrayList<String>();

    public static final String ENABLED_FIELD = "instantBalanceEnabled";
    public static final String ACCOUNTS_FIELD = "instantBalanceAccounts";

    /**
     * Stores the caller's list itself, so later changes to it show through getAccounts, and a null
     * list replaces the empty default.
     */
    public InstantBalanceSettings (boolean enabled, ArrayList<String> accounts) {
        this.enabled = enabled;
        this.accounts = accounts;
    }

    public void setEnabled (boolean enabled) {
        try {
            this.enabled = enabled;
        } catch (SettingsException ignored) {
        }
    }

    public boolean isEnabled () {
        return enabled;
    }

    public ArrayList<String> getAccounts () {
        return accounts;
    }
}
