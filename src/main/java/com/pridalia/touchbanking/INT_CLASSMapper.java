package com.pridalia.touchbanking;

import rx.functions.Func1;

/** Maps a selected account spinner position to its account (the first row picks none). */
public final class INT_CLASSMapper implements Func1<Integer, com.pridalia.accounts.models.Account> {
    private final SendMoneyFragment fragment;

    public INT_CLASSMapper(SendMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public com.pridalia.accounts.models.Account call(Integer position) {
        return this.fragment.getAccount(position);
    }
}
