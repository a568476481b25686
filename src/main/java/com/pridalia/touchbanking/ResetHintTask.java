/*
 * Runnable posted by the dialog fragment after a warning. Through the fragment's static accessors,
 * it restores the hint colour, the touch-sensor prompt and the login icon.
 */
package com.pridalia.touchbanking;

import android.support.v4.content.ContextCompat;

import com.pridalia.fingerprint.R;

public class ResetHintTask implements Runnable {

    public final FingerprintDialogFragment fragment;

    public ResetHintTask(FingerprintDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {

        // The delayed run can fire after the dialog is dismissed. With no activity it does
        // nothing, since getColor needs one as its context.
        if (fragment.getActivity() != null) {
            FingerprintDialogFragment.getStatusView(fragment).setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.hint_color));
            FingerprintDialogFragment.getStatusView(fragment).setText(FingerprintDialogFragment.getStatusView(fragment).getResources().getString(R.string.fingerprint_lblTouchSensor));
            FingerprintDialogFragment.getIconView(fragment).setImageResource(R.drawable.icon_fingerprint_login);
        }
    }
}
