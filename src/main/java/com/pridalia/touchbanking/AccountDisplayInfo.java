/*
 * Carries one account's name, number, primary balance and available balance as display strings,
 * read by Gson from JSON keys of the same names, and is Serializable so it can be passed whole.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountDisplayInfo implements Serializable {

    @SerializedName("displayAccountName")
    public String displayAccountName;

    @SerializedName("displayAccountNumber")
    public String displayAccountNumber;

    @SerializedName("primaryDisplayBalance")
    public String primaryDisplayBalance;

    @SerializedName("availableBalance")
    public String availableBalance;

}
