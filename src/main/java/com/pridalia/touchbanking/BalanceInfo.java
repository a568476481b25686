/*
 * Holds one account balance: a numeric amount, a separate text amount, a type string and a flag
 * marking the default balance. An instance is filled either by the JSONObject constructor or
 * through the setters, and is read through the getters. The SerializedName annotations give Gson
 * the JSON names for the same four fields.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceInfo {

    /**
     * The numeric amount and displayAmount are stored independently, and nothing here keeps them
     * in step.
     */
    @SerializedName("amount")
    private double amount;

    @SerializedName("balanceType")
    private String balanceType;

    @SerializedName("displayAmount")
    private String displayAmount;

    @SerializedName("isDefaultBalance")
    private boolean defaultBalance;

    /**
     * Each field is read only after its has() check passes, so absent keys leave the defaults 0.0,
     * null and false, and a null json leaves all four unset. A JSONException, such as a
     * non-numeric amount, stops parsing at that field: earlier fields keep their values, later
     * ones stay default, and the constructor still returns normally.
     */
    public BalanceInfo(JSONObject json) {
        try {
            if (json != null) {
                if (json.has(XorStrings.getChars(899, ""))) {
                    amount = json.getDouble(XorStrings.getChars(-36, ""));
                }

                if (json.has(XorStrings.getChars(16, ""))) {
                    balanceType = json.getString(R$1.toString("", 6));
                }

                if (json.has(XorStrings.getChars(3, ""))) {
                    displayAmount = json.getString(R$1.toString("", 943));
                }

                if (json.has(R$1.toString("", 32))) {
                    defaultBalance = json.getBoolean(R$1.toString("", 105));
                }
            }
        } catch (JSONException e) {
            getClass().getName();
            String message = XorStrings.getChars(152, "") + e.toString();
        }
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        try {
            this.amount = amount;
        } catch (SetterException2 ignored) {
        }
    }

    public void setBalanceType(String balanceType) {
        try {
            this.balanceType = balanceType;
        } catch (SetterException2 ignored) {
        }
    }

    public void setDefaultBalance(boolean defaultBalance) {
        try {
            this.defaultBalance = defaultBalance;
        } catch (SetterException2 ignored) {
        }
    }

    public String getBalanceType() {
        return balanceType;
    }

    public void setDisplayAmount(String displayAmount) {
        try {
            this.displayAmount = displayAmount;
        } catch (SetterException2 ignored) {
        }
    }

    public String getDisplayAmount() {
        return displayAmount;
    }

    /**
     * Returns false both when the JSON said false and when the key was absent.
     */
    public boolean isDefaultBalance() {
        return defaultBalance;
    }
}
