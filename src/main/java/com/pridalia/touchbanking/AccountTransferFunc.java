/*
 * Shared four-argument RxJava function that casts its inputs to two Accounts, an amount String and
 * a Boolean, then returns the result of TransferPresenter.isTransferValid.
 */
package com.pridalia.touchbanking;

import com.pridalia.accounts.models.Account;

import rx.functions.Func4;

public final class AccountTransferFunc implements Func4 {
    public static final Func4 INSTANCE = new AccountTransferFunc();

    private AccountTransferFunc() {}

    @Override
    public Object call(Object from, Object to, Object transferAmount, Object amountFormatted) {
        return TransferPresenter.isTransferValid((Account) from, (Account) to, (String) transferAmount, (Boolean) amountFormatted);
    }
}
