package com.pridalia.touchbanking;

import com.pridalia.accounts.models.Account;

import java.util.List;

public class AccountListLoader2 extends ApiResponse2<List<Account>> {
    @Override
    public int getRawResourceId() {
        return com.pridalia.accounts.R.raw.dma_accounts_errors_gen;
    }

    @Override
    public String getClientId() {
        return StringDecoder.getChars(71, " -=\u000b(/\";!$\"");
    }
}
