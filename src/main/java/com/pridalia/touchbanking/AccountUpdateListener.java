/*
 * Adapts an Rx Action1 so each emitted Account is handed to the presenter as the 'from' account.
 */
package com.pridalia.touchbanking;

import com.pridalia.accounts.models.Account;

import rx.functions.Action1;

/**
 * Allows for the update of 'from' account.
 */
public final class AccountUpdateListener implements Action1<Account>
{
    private final TransferPresenter presenter;

    public AccountUpdateListener(TransferPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Account account) {
        // A RepositoryException from the presenter is caught here, ending handling of that account
        // instead of reaching the stream.
        try {
            presenter.onFromAccountSelected(account);
        } catch (RepositoryException e) {
        }
    }
}
