/*
 * Wraps an AcctToken array; the setter stores the reference it is given, not a copy.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class AcctTokenList implements Serializable {

    private AcctToken[] acctToken;

    public AcctToken[] getAcctToken() {
        return acctToken;
    }

    public void setAcctToken(AcctToken[] acctToken) {
        this.acctToken = acctToken;
    }
}
