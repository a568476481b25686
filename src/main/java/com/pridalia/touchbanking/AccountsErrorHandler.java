/*
 * Supplies an ApiResponse2 typed to TransactionPage, pointing it at the accounts module's raw
 * errors resource and a client id string.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

public class AccountsErrorHandler extends ApiResponse2<TransactionPage> {
    private final String tag = XorStrings.getChars(4, "");

    @Override
    public int getRawResourceId() {
        return com.pridalia.accounts.R.raw.dma_accounts_errors_gen;
    }

    @Override
    public String getClientId() {
        return R$1.toString("", 57);
    }
}
