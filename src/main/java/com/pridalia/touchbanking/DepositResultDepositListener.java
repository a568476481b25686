/*
 * Click listener that forwards the clicked view to DepositResultFragment.onDepositClicked,
 * swallowing a ResultRetryAbortException so it does not escape the click dispatch.
 */
package com.pridalia.touchbanking;

import android.view.View;

import nz.co.lorvario.phone.deposit.remotedepositcheck.fragments.DepositResultFragment;

public final class DepositResultDepositListener implements View.OnClickListener {
    private final DepositResultFragment fragment;

    public DepositResultDepositListener(DepositResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            this.fragment.onDepositClicked(view);
        } catch (ResultRetryAbortException ignored) {
        }
    }
}
