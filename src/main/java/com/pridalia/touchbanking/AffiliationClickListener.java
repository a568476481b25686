/*
 * Click listener that forwards each click, with the clicked view, to
 * DepositMenuFragment.openAffiliationDisclosure and drops any AffiliationAbortException.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class AffiliationClickListener implements View.OnClickListener {

    private final DepositMenuFragment fragment;

    public AffiliationClickListener(DepositMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {try {
          fragment.openAffiliationDisclosure(v);
}catch(AffiliationAbortException aae){}
    }

}
