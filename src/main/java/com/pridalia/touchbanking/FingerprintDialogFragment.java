/*
 * Shows a fingerprint login dialog and reports its outcome to a target fragment. onStart creates a
 * FingerprintTokenAuthenticator and starts it, and onStop cancels it. The authenticator reports
 * back through the FingerprintCallback methods. Warning callbacks show an error state, and
 * hintRunnable resets it after 1600 ms. Success waits 1000 ms before closing. Each outcome that
 * closes the dialog goes through dismissWithResult, which writes the result and data into the host
 * activity's intent and calls the target's onActivityResult.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.fingerprint.R;

import nz.co.lorvario.toolkit.ui.views.OnBackListener;

public class FingerprintDialogFragment extends DialogFragment implements FingerprintHost.FingerprintCallback, OnBackListener {

    private FingerprintTokenAuthenticator authenticator;
    private ImageView iconView;
    /**
     * Shared by the warning callbacks and the back and cancel handlers. Each of them removes any
     * pending run before posting again or dismissing, so at most one reset is queued.
     */
    private Runnable hintRunnable = new ResetHintTask(this);
    private TextView statusView;

    private final View createView(LayoutInflater inflater) {
        // The parent is null because the view is handed to the AlertDialog through setView. The
        // description then gets a value from the arguments substituted into the touch-fingerprint
        // string.
        View view = inflater.inflate(R.layout.fragment_fingerprint_login_dialog, null);

        ((TextView) view.findViewById(R.id.fingerprint_description)).setText(
                getString(R.string.fingerprint_lblTouchFingerprint).replaceAll(
                        R$1.toString("", 77), getArguments().getString(
                                R$1.toString("", 85))));

        iconView = (ImageView) view.findViewById(R.id.fingerprint_icon);

        // When this boolean argument is set, a long press on the icon calls onSucceeded directly,
        // so the success path runs without the sensor.
        if (getArguments().getBoolean(R$1.toString("", 475))) {
            iconView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onSucceeded(c.getChars(5, ""));
                    return true;
                }
            });
        }

        statusView = (TextView) view.findViewById(R.id.fingerprint_status);

        return view;
    }

    /**
     * Both values go into the arguments bundle, so they survive re-creation of the fragment.
     */
    public static FingerprintDialogFragment newInstance(String maskedUserName, boolean supportCardWalletMockFingerprint) {
        FingerprintDialogFragment fragment = new FingerprintDialogFragment();

        Bundle args = new Bundle();
        args.putString(c.getChars(165, ""), maskedUserName);
        args.putBoolean(c.getChars(289, ""), supportCardWalletMockFingerprint);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * These static accessors let ResetHintTask and the inner classes reach the private views and
     * runnable.
     */
    public static Runnable getHintRunnable(FingerprintDialogFragment fragment) {
        return fragment.hintRunnable;
    }

    public static void dismissWithResult(FingerprintDialogFragment fragment, int result, String data) {
        try {
            fragment.dismissWithResult(result, data);
        } catch (FingerprintException x) {
        }
    }

    public static TextView getStatusView(FingerprintDialogFragment fragment) {
        return fragment.statusView;
    }

    public static ImageView getIconView(FingerprintDialogFragment fragment) {
        return fragment.iconView;
    }

    /**
     * Delegates with the second flag set to false.
     */
    public static FingerprintDialogFragment newInstance(String maskedUserName) {

        try {
            return newInstance(maskedUserName, false);
        } catch (FingerprintException x) {
            return null;
        }
    }

    @Override
    public void onCancelled() {
        try {
            authenticator.deleteToken();
            // -5 is not CODE_SUCCESS, so the target receives Activity.RESULT_CANCELED with -5 in
            // the extras. The token is deleted first, as onAuthenticated, onLockout and onDisabled
            // also do.
            dismissWithResult(FingerprintConstants.RESULT_CANCELLED, null);
        } catch (FingerprintException x) {
        }
    }

    @Override
    public void onAuthenticated(Intent response) {
        try {
            authenticator.deleteToken();
            // RESULT_AUTHENTICATED is -1, not CODE_SUCCESS (1), so dismissWithResult reports
            // Activity.RESULT_CANCELED. The response intent is not passed on.
            dismissWithResult(FingerprintConstants.RESULT_AUTHENTICATED, null);
        } catch (FingerprintException x) {
        }
    }

    @Override
    public void onMessage(String message) {
        iconView.setImageResource(R.drawable.icon_fingerprint_error);
        statusView.setText(message);
        statusView.setTextColor(ContextCompat.getColor(getContext(), R.color.warning_color));
        // Removing first keeps a single pending reset. A second message within 1600 ms therefore
        // restarts the delay rather than resetting early.
        statusView.removeCallbacks(hintRunnable);
        statusView.postDelayed(hintRunnable, 1600);
    }

    @Override
    public void onHelp(String message, Intent response) {
        iconView.setImageResource(R.drawable.icon_fingerprint_error);
        statusView.setText(message);
        statusView.setTextColor(ContextCompat.getColor(getContext(), R.color.warning_color));
        // Any pending reset is cancelled and none is posted, so the help text stays until another
        // callback replaces it.
        statusView.removeCallbacks(hintRunnable);
    }

    @Override
    public void onLockout() {
        try {
            authenticator.deleteToken();
            dismissWithResult(FingerprintConstants.RESULT_LOCKOUT, null);
        } catch (FingerprintException x) {
        }
    }

    @Override
    public void onSucceeded(final String exitData) {
        iconView.setImageResource(R.drawable.icon_fingerprint_success);
        statusView.removeCallbacks(hintRunnable);
        statusView.setTextColor(ContextCompat.getColor(getContext(), R.color.success_color));
        statusView.setText(statusView.getResources().getString(R.string.fingerprint_lblFingerprintRecognized));
        // The 1000 ms delay keeps the recognised state visible before the dialog closes.
        // CODE_SUCCESS maps to RESULT_OK, and exitData becomes the data extra.
        iconView.postDelayed(new Runnable() {
            public void run() {
                try {
                    FingerprintDialogFragment.dismissWithResult(FingerprintDialogFragment.this, FingerprintConstants.CODE_SUCCESS, exitData);
                } catch (FingerprintException x) {
                }
            }
        }, 1000);
    }

    @Override
    public void onDisabled() {
        authenticator.deleteToken();
        // The disabled-fingerprint instructions go out as the data extra, so the target can show
        // them.
        dismissWithResult(FingerprintConstants.RESULT_DISABLED, getResources().getString(R.string.fingerprint_lblDisabledFingerprintInstructions));
    }

    @Override
    public void onFailed() {
        iconView.setImageResource(R.drawable.icon_fingerprint_error);
        statusView.setText(getString(R.string.fingerprint_lblFingerprintNotRecognized));
        statusView.setTextColor(ContextCompat.getColor(getContext(), R.color.warning_color));
        statusView.removeCallbacks(hintRunnable);
        statusView.postDelayed(hintRunnable, 1600);
    }

    @Override
    public boolean onBackButtonClicked() {
        statusView.removeCallbacks(hintRunnable);
        // Returning true marks the back press as consumed.
        dismissWithResult(Activity.RESULT_CANCELED, null);
        return true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder creator = new AlertDialog.Builder(getContext());

        creator.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                try {
                    // Only ACTION_UP is handled. A back press delivers both a down and an up
                    // event, so this way it dismisses once.
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                        return onBackButtonClicked();
                    }
                } catch (FingerprintException x) {
                }
                return false;
            }
        });

        // The current user id from BrandingSettings is substituted into the title string.
        creator.setTitle(
                getString(R.string.fingerprint_titleFingerprintLoginForBank).replaceAll(
                        R$1.toString("", 78), BrandingSettings.getCurrentUserId()));

        creator.setNegativeButton(R.string.shared_btnCancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getStatusView(FingerprintDialogFragment.this).removeCallbacks(getHintRunnable(FingerprintDialogFragment.this));
                dismissWithResult(Activity.RESULT_CANCELED, null);
            }
        });

        AlertDialog dialog = creator.create();
        // An outside tap would close the dialog without calling dismissWithResult, which would
        // leave the target without a result.
        dialog.setCanceledOnTouchOutside(false);

        // The view is set after create so that it can use the dialog's own inflater.
        dialog.setView(createView(dialog.getLayoutInflater()));

        return dialog;
    }

    /**
     * Does nothing once the fragment is detached from an activity. dismissAllowingStateLoss lets
     * this run after state has been saved, as the delayed success runnable may. The outcome goes
     * into the activity's existing intent, and the result code is RESULT_OK only when result
     * equals CODE_SUCCESS.
     */
    private void dismissWithResult(int result, String data) {

        try {

            if (getActivity() != null) {
                dismissAllowingStateLoss();

                if (getTargetFragment() != null) {
                    Intent intent = getActivity().getIntent();

                    intent.putExtra(c.getChars(225, ""), result);
                    intent.putExtra(R$1.toString("", 119), data);

                    getTargetFragment().onActivityResult(getTargetRequestCode(), (FingerprintConstants.CODE_SUCCESS == result) ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
                }
            }
        } catch (FingerprintException x) {
        }
    }

    @Override
    public void onStart() {
        try {
            super.onStart();

            // An analytics state is logged on every start, including a return from the background.
            TrackingEvent trackingEvent = new TrackingEvent(getString(R.string.analytics_state_fingerprint_login), null);
            EventTracker.track(trackingEvent);

            // A new authenticator is created on each start. The callbacks that call deleteToken
            // read this field, so they rely on onStart having run.
            authenticator = new FingerprintTokenAuthenticator(this);
            authenticator.authenticate();
        } catch (FingerprintException x) {
        }
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            // Stops the sensor while the dialog is not visible. The next onStart begins a fresh
            // authentication.
            authenticator.cancelAuthentication();
        } catch (FingerprintException x) {
        }
    }
}
