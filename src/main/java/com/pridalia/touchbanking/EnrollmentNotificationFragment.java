/*
 * Screen inviting the user to enroll in bill pay, with a Cancel left button and an Activate right
 * button. The left button opens a ConfirmDialog whose actions go to EnrollmentDialogListener; the
 * right button adds a BillPayFragment. The view is inflated once and reused. The static accessors
 * let the listener reach the dialog, the inherited accessibility fields and the left button.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.fsvframework.R;

public class EnrollmentNotificationFragment extends BaseFragment2 implements View.OnClickListener {
    private View rootView;

    private PridaliaCustomButton leftButton;
    private PridaliaCustomButton rightButton;

    /**
     * Returns the dialog held in the inherited layoutHelper field, which showEnrollmentDialog
     * sets.
     */
    public static ConfirmDialog getDialogRef(EnrollmentNotificationFragment fragment) {
        return fragment.layoutHelper;
    }

    /**
     * Looks up views through rootView rather than the parameter, so rootView must be assigned
     * first, as onCreateView does.
     */
    private void setupButtons(View view) {
        this.leftButton = (PridaliaCustomButton) this.rootView.findViewById(R.id.leftBtn);
        this.rightButton = (PridaliaCustomButton) this.rootView.findViewById(R.id.rightBtn);
        ValidationUtils2.resetButton(this.rightButton);
        ValidationUtils2.clearButton(this.leftButton);
        PridaliaCustomTextview pridaliaCustomTextview = (PridaliaCustomTextview) this.rootView.findViewById(R.id.txtInviteMessageThree);
        this.leftButton.setText(this.getResources().getString(R.string.cancel_txt));
        this.rightButton.setText(this.getResources().getString(R.string.activate_txt));
        // The invite text joins a base message, a lookup string, the Activate label and another
        // lookup string, then parses the whole as HTML.
        pridaliaCustomTextview.setText(ValidationUtils2.fromHtml(this.getResources().getString(R.string.pop_enrollment_invite_message_sub_one) + R$1.toString("", 85) + this.getResources().getString(R.string.activate_txt) + R$1.toString("", 5)));
        this.leftButton.setOnClickListener(this);
        this.rightButton.setOnClickListener(this);
    }

    /**
     * The message is passed before the flags and the title last, in the order the ConfirmDialog
     * constructor takes them.
     */
    private void showEnrollmentDialog(String string, String string2) {
        this.layoutHelper = new ConfirmDialog(getActivity(), string2, true, true, string);
        this.layoutHelper.setPositiveText(getString(R.string.cancel_enroll_txt));
        this.layoutHelper.setNegativeText(getString(R.string.ok_enroll_txt));
        this.layoutHelper.show();
        // The listener gets this fragment so its callbacks can reach the dialog through the static
        // getters.
        this.layoutHelper.setActionHandler(new EnrollmentDialogListener(this));
    }

    /**
     * Returns the same layoutHelper dialog as getDialogRef.
     */
    public static ConfirmDialog getDialogForCancel(EnrollmentNotificationFragment fragment) {
        return fragment.layoutHelper;
    }

    public static AccessibilityManager getAccessibilityManager(EnrollmentNotificationFragment fragment) {
        return fragment.accessibilityManager;
    }

    public static boolean isAccessibilityEnabled(EnrollmentNotificationFragment fragment) {
        return fragment.touchExploration;
    }

    public static PridaliaCustomButton getLeftButton(EnrollmentNotificationFragment fragment) {
        return fragment.leftButton;
    }

    @Override
    public void onBackPress() {
        try {
            // Pops the top back-stack entry of the current activity before the base back handling;
            // a NotificationBackException from either step is ignored.
            BaseFragment2.currentActivity.getSupportFragmentManager().popBackStack();
            super.onBackPress();
        }
        catch (NotificationBackException e) {}
    }

    @Override
    public void onClick(View view) {
        try {
            // Left button asks for confirmation before leaving; right button moves on to bill pay
            // with the current session id.
            if (view == this.leftButton) {
                showEnrollmentDialog(this.getResources().getString(R.string.pop_enroll_cancel_title),
                        this.getResources().getString(R.string.pop_enroll_cancel_message));
                return;
            }
            if (view == this.rightButton) {
                addFragment(new BillPayFragment(), getSessionId(), true);
            }
        }
        catch (NotificationBackException e) {}
    }

    @Override
    public void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
        }
        catch (NotificationBackException e) {}
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflating only once keeps button state and listeners when the fragment's view is
        // requested again. With a null parent, the layout's root layout parameters are not
        // applied.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.bp_pop_enrollment_notification, null);
            setupButtons(this.rootView);
        }
        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the toolbar on every resume, using the cached rootView.
        setupToolbar(this.rootView, getResources().getString(R.string.pop_welcome_txt));
    }
}
