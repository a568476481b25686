/*
 * Click listener that passes each click to DepositsNewFragment.openAffiliationDisclosure with the
 * clicked view, swallowing DepositAbortException and letting other runtime exceptions propagate.
 */
package com.pridalia.touchbanking;

import android.view.View;

import nz.co.lorvario.phone.deposit.remotedepositcheck.fragments.DepositsNewFragment;

public final class DepositClickListener implements View.OnClickListener {

    private final DepositsNewFragment fragment;

    public DepositClickListener(DepositsNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {try {
          fragment.openAffiliationDisclosure(v);
}catch(DepositAbortException dae){}
    }

}
