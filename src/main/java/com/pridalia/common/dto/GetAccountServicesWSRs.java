/*
 * Reply holding an AccountPairServiceList; no setter writes it, so it is null until field mapping
 * fills it.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class GetAccountServicesWSRs implements Serializable {

    private AccountPairServiceList accountPairServiceList;

    public AccountPairServiceList getAccountPairServiceList() {
        return accountPairServiceList;
    }
}
