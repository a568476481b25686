/*
 * Adapts an Rx Action1 so each emitted Account is handed to the presenter as the 'to' account.
 */
package com.pridalia.touchbanking;

import com.pridalia.accounts.models.Account;

import rx.functions.Action1;

/**
 * Forwards a selected 'to' account to the presenter.
 */
public final class AccountSelectListener implements Action1<Account>
{
    private final TransferPresenter presenter;

    public AccountSelectListener(TransferPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Account account) {
        // An AccountSelectException from the presenter is caught here, ending handling of that
        // account instead of reaching the stream.
        try {
            presenter.onToAccountSelected(account);
        } catch (AccountSelectException e) {
        }
    }
}
