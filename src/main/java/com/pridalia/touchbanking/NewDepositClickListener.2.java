package com.pridalia.touchbanking;

import android.view.View;

import nz.co.lorvario.phone.deposit.remotedepositcheck.fragments.DepositsNewFragment;

public final class NewDepositClickListener implements View.OnClickListener {

    private final DepositsNewFragment fragment;

    public NewDepositClickListener(DepositsNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try { fragment.onNextClicked(v); } catch (NewDepositAbortException nae) {}
    }

}
