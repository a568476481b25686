/*
 * Bundles a contacts reply and a user accounts reply into one object; each part is set separately,
 * and either is null if it was never filled.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class GetAccountServiceResponse implements Serializable {

    private GetContactsWSRs getContactsWSRs;
    private GetUserAccountsWSRs getUserAccountsWSRs;

    public GetContactsWSRs getGetContactsWSRs() {
        return getContactsWSRs;
    }

    public void setGetContactsWSRs(GetContactsWSRs getContactsWSRs) {
        this.getContactsWSRs = getContactsWSRs;
    }

    public GetUserAccountsWSRs getGetUserAccountsWSRs() {
        return getUserAccountsWSRs;
    }

    public void setGetUserAccountsWSRs(GetUserAccountsWSRs getUserAccountsWSRs) {
        this.getUserAccountsWSRs = getUserAccountsWSRs;
    }
}
