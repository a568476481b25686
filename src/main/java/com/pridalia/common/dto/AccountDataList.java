/*
 * Wraps the AccountData array. The setter keeps the caller's array itself, not a copy, so later
 * changes to that array show up here.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class AccountDataList implements Serializable {

    private AccountData[] accountData;

    public AccountData[] getAccountData() {
        return accountData;
    }

    public void setAccountData(AccountData[] accountData) {
        this.accountData = accountData;
    }
}
