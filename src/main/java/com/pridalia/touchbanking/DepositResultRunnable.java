/*
 * Runnable holding one view that, when run, passes it to the static
 * DepositResultFragment.focusAndAnnounce and swallows a ResultRunAbortException.
 */
package com.pridalia.touchbanking;

import android.view.View;

import nz.co.lorvario.phone.deposit.remotedepositcheck.fragments.DepositResultFragment;

public final class DepositResultRunnable implements Runnable {
    private final View view;

    public DepositResultRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        try {
            DepositResultFragment.focusAndAnnounce(this.view);
        } catch (ResultRunAbortException ignored) {
        }
    }
}
