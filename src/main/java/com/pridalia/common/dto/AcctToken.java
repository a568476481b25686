/*
 * Holds one account token's number, type and status as plain Strings, each with a getter and
 * setter that do no checks, so any value is kept, including null.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class AcctToken implements Serializable {

    private String accountNumber;
    private String accountType;
    /**
     * The status is free text; nothing here limits it to known values.
     */
    private String acctTokenStatus;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAcctTokenStatus() {
        return acctTokenStatus;
    }

    public void setAcctTokenStatus(String acctTokenStatus) {
        this.acctTokenStatus = acctTokenStatus;
    }
}
