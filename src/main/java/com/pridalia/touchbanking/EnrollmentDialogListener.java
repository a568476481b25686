/*
 * Handles the two actions of the enrollment-cancel ConfirmDialog shown by
 * EnrollmentNotificationFragment. Confirm closes the dialog and removes the fragment from the back
 * stack; cancel closes it and, when touch exploration is on, sends accessibility focus back to the
 * fragment's left button.
 */
package com.pridalia.touchbanking;

import android.support.v4.app.FragmentManager;
import android.view.accessibility.AccessibilityEvent;

public class EnrollmentDialogListener implements ActionCallbacks {
    /**
     * The fragment whose dialog, accessibility state and buttons are reached through its static
     * accessors.
     */
    public final EnrollmentNotificationFragment enrollmentFragment;

    public EnrollmentDialogListener(EnrollmentNotificationFragment enrollmentNotificationFragment) {
        this.enrollmentFragment = enrollmentNotificationFragment;
    }

    @Override
    public void onConfirm() {
        EnrollmentNotificationFragment.getDialogRef(this.enrollmentFragment).dismiss();
        FragmentManager fragmentManager = this.enrollmentFragment.getActivity().getSupportFragmentManager();
        String string = EnrollmentNotificationFragment.class.getName();
        // Inclusive pop removes the entry named with the class name and every entry above it; if
        // no entry has that name, nothing is popped.
        fragmentManager.popBackStack(string, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Runs the pop now rather than later, so the fragment is gone when onConfirm returns.
        this.enrollmentFragment.getActivity().getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void onCancel() {
        EnrollmentNotificationFragment.getDialogForCancel(this.enrollmentFragment).dismiss();
        // Focus is moved only when the fragment has an accessibility manager and its
        // touch-exploration flag is set.
        if (!BillPayUtils.isNull(EnrollmentNotificationFragment.getAccessibilityManager(this.enrollmentFragment))
                && EnrollmentNotificationFragment.isAccessibilityEnabled(this.enrollmentFragment)) {
            // Moves the accessibility focus back to the left button
            EnrollmentNotificationFragment.getLeftButton(this.enrollmentFragment).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }
}
