/*
 * Forwards a click on Next to the deposit fragment's onNextClicked, and catches and drops a
 * NewDepositAbortException so that it only ends the click.
 */
package com.pridalia.touchbanking;

import android.view.View;

import nz.co.lorvario.phone.deposit.remotedepositcheck.fragments.DepositsNewFragment;

public final class DepositNextClickListener implements View.OnClickListener {

    private final DepositsNewFragment fragment;

    public DepositNextClickListener(DepositsNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try { fragment.onNextClicked(v); } catch (NewDepositAbortException nae) {}
    }

}
