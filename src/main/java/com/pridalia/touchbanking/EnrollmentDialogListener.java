package com.pridalia.touchbanking;

import android.support.v4.app.FragmentManager;

public class EnrollmentDialogListener implements ActionCallbacks {
    public final EnrollmentNotificationFragment enrollmentFragment;

    public EnrollmentDialogListener(EnrollmentNotificationFragment enrollmentNotificationFragment) {
        this.enrollmentFragment = enrollmentNotificationFragment;
    }

    @Override
    public void onConfirm() {
        EnrollmentNotificationFragment.getDialogRef(this.enrollmentFragment).dismiss();
        FragmentManager fragmentManager = this.enrollmentFragment.getActivity().getSupportFragmentManager();
        String string = EnrollmentNotificationFragment.class.getName();
        // 1 pops the named entry inclusively
        fragmentManager.popBackStack(string, 1);
        this.enrollmentFragment.getActivity().getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void onCancel() {
        EnrollmentNotificationFragment.getDialogForCancel(this.enrollmentFragment).dismiss();
        if (!BillPayUtils.isNull(EnrollmentNotificationFragment.getAccessibilityManager(this.enrollmentFragment))
                && EnrollmentNotificationFragment.isAccessibilityEnabled(this.enrollmentFragment)) {
            // 8: focus event, moves the accessibility focus back to the left button
            EnrollmentNotificationFragment.getLeftButton(this.enrollmentFragment).sendAccessibilityEvent(8);
        }
    }
}
