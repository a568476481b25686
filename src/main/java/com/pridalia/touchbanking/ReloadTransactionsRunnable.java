/*
 * Runnable queued by reloadTransactions. When run, it passes its stored string to the presenter's
 * showError, which hands it to the view's applyFilter, and it ignores TransactionsAbortException.
 */
package com.pridalia.touchbanking;

public final class ReloadTransactionsRunnable implements Runnable {
    private final AccountTransactionsPresenter presenter;
    private final String transactionsLink;

    public ReloadTransactionsRunnable(AccountTransactionsPresenter presenter, String transactionsLink) {
        this.presenter = presenter;
        this.transactionsLink = transactionsLink;
    }

    @Override
    public void run() {
        try {
            presenter.showError(transactionsLink);
        } catch (TransactionsAbortException ignored) { }
    }
}
