/*
 * Per-row click listener that bind attaches to transactions with an image; each click passes the
 * stored presenter and transaction to onItemClicked, and any TransactionClickException is
 * discarded.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class TransactionClickListener implements View.OnClickListener {

    private final AccountTransactionsPresenter presenter;
    private final Transaction transaction;

    public TransactionClickListener(AccountTransactionsPresenter presenter, Transaction transaction) {
        this.presenter = presenter;
        this.transaction = transaction;
    }

    @Override
    public void onClick(View v) {
        try {
            TransactionAdapter.TransactionViewHolder.onItemClicked(presenter, transaction, v);
        } catch (TransactionClickException e) {
        }
    }
}
