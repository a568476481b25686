/*
 * Callback for BillpayFragment2's SSO dialog: confirm pops that fragment's back-stack entry on the
 * app-wide activity, then dismisses the dialog; cancel does nothing.
 */
package com.pridalia.touchbanking;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public class PopupDismissListener implements ActionCallbacks {
    public final BillpayFragment2 billpayFragment;

    public PopupDismissListener(BillpayFragment2 billpayFragment2) {
        this.billpayFragment = billpayFragment2;
    }

    @Override
    public void onConfirm() {
        FragmentActivity fragmentActivity = AppState.getInstance().getActivity();
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        String string = BillpayFragment2.class.getName();
        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the named entry and everything
        // above it are removed.
        fragmentManager.popBackStack(string, 1);
        BillpayFragment2.getSsoDialog(this.billpayFragment).dismiss();
    }

    @Override
    public void onCancel() {
    }
}
