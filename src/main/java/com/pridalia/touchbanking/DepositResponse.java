/*
 * Gson model whose only field is the Account read from the JSON key depositAccount; it is null
 * when that key is absent.
 */
package com.pridalia.touchbanking;

import com.pridalia.accounts.models.Account;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DepositResponse implements Serializable {
    @SerializedName("depositAccount")
    private Account depositAccount;

    public Account getDepositAccount() {
        return this.depositAccount;
    }
}
