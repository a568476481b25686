/*
 * Serializable account that Gson fills from JSON: a number, a name, and balances keyed by
 * account-type string.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class Account2 implements Serializable {

    @SuppressWarnings("CanBeFinal")
    @SerializedName("number")
    private String number;

    @SuppressWarnings("CanBeFinal")
    @SerializedName("name")
    private String name;

    @SuppressWarnings("CanBeFinal")
    @SerializedName("balances")
    private Map<String, Balance> balances;

    /**
     * Looks up balances by type.toString(). It returns null for a missing key or a caught
     * BalanceException2, and throws NullPointerException if type or balances is null.
     */
    public Balance getBalance(AccountType type) {
        try {
            return balances.get(type.toString());
        } catch (BalanceException2 e) {
            return null;
        }
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
