package com.pridalia.touchbanking;

import android.view.View;

import nz.co.lorvario.phone.deposit.remotedepositcheck.fragments.DepositResultFragment;

/**
 * Click listener that forwards the clicked view to DepositResultFragment.onViewAccountsClicked,
 * swallowing a ResultClickAbortException so it does not escape the click dispatch.
 */
public final class DepositResultViewAccountsListener implements View.OnClickListener {
    private final DepositResultFragment fragment;

    public DepositResultViewAccountsListener(DepositResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            this.fragment.onViewAccountsClicked(view);
        } catch (ResultClickAbortException ignored) {
        }
    }
}
