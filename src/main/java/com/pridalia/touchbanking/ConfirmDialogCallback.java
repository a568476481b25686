/*
 * Handles the confirm action of a dialog opened from BillPayCalendarAdapter. It notifies the
 * PaymentFragment found under its class name, pops the current activity's back stack and dismisses
 * the adapter's error dialog. Cancel does nothing.
 */
package com.pridalia.touchbanking;

import android.support.v4.app.FragmentActivity;

public class ConfirmDialogCallback implements ActionCallbacks {

    public final BillPayCalendarAdapter calendarAdapter;

    public ConfirmDialogCallback(BillPayCalendarAdapter billPayCalendarAdapter) {
        this.calendarAdapter = billPayCalendarAdapter;
    }

    @Override
    public void onConfirm() {
        BillPayCalendarAdapter adapter = this.calendarAdapter;
        int flag = Integer.parseInt("0");
        ConfirmDialogCallback callback = null;
        // The flag parsed from "0" is zero, so the lookup always uses the adapter's activity's
        // support fragment manager. When no fragment has that tag, the result call is skipped.
        PaymentFragment paymentFragment = (PaymentFragment) (flag != 0 ? null
                : ((FragmentActivity) BillPayCalendarAdapter.getActivity(adapter)).getSupportFragmentManager())
                .findFragmentByTag(PaymentFragment.class.getName());
        if (paymentFragment != null) {
            paymentFragment.onActivityResult(null);
        }
        FragmentActivity activity = ActivityProvider.getInstance().getActivity();
        if (Integer.parseInt("0") == 0) {
            activity.getSupportFragmentManager().popBackStack();
            // This branch always runs, so callback is this by the time the error dialog is
            // dismissed below.
            callback = this;
        }
        BillPayCalendarAdapter.getErrorDialog(callback.calendarAdapter).dismiss();
    }

    @Override
    public void onCancel() {

    }
}
