/*
 * Wraps the list of AccountPairService entries; the getter hands out the stored list, which is
 * null if it was never filled.
 */
package com.pridalia.common.dto;

import java.io.Serializable;
import java.util.List;

public class AccountPairServiceList implements Serializable {

    private List<AccountPairService> accountPairService;

    public List<AccountPairService> getAccountPairService() {
        return accountPairService;
    }
}
