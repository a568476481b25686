/*
 * Runnable posted by scheduleShowTransactions. When run, it has the presenter replace the main
 * content with the transactions paging fragment using the stored application, ignoring
 * ShowTransactionsException.
 */
package com.pridalia.touchbanking;

import nz.co.lorvario.phone.MobilitiApplication;

public final class ShowTransactionsRunnable implements Runnable {
    private final AccountTransactionsPresenter presenter;
    private final MobilitiApplication application;

    public ShowTransactionsRunnable(AccountTransactionsPresenter presenter, MobilitiApplication application) {
        this.presenter = presenter;
        this.application = application;
    }

    @Override
    public void run() {
        try {
            presenter.showTransactionsFragment(application);
        } catch (ShowTransactionsException ignored) { }
    }
}
