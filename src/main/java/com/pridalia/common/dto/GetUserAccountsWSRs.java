/*
 * Reply pairing a Status with an AccountDataList, which GetAccountServiceResponse carries next to
 * the contacts reply. Both fields are null until set.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class GetUserAccountsWSRs implements Serializable {

    private Status status;
    private AccountDataList accountDataList;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public AccountDataList getAccountDataList() {
        return accountDataList;
    }

    public void setAccountDataList(AccountDataList accountDataList) {
        this.accountDataList = accountDataList;
    }
}
