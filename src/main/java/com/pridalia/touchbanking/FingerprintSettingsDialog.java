/*
 * Dialog fragment telling the user that no fingerprint is configured, with Cancel and Settings
 * buttons wired through CancelButtonListener and SettingsButtonListener back to its own handlers.
 * Settings tracks an analytics event, starts the intent from IntentFactory.createMainIntent and
 * dismisses; Cancel only dismisses.
 */
package com.pridalia.touchbanking;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

// Tells the user that no fingerprint is configured and offers to open the settings

public class FingerprintSettingsDialog extends DialogFragment {

    public static FingerprintSettingsDialog newInstance() {
        // Returns null only if construction throws FingerprintAbortException.
        try { return new FingerprintSettingsDialog(); } catch (FingerprintAbortException fae) { return null; }
    }

    public void onSettingsClicked(DialogInterface dialogInterface, int whichButton) {
        // The tracking event is recorded before the new activity starts, and its second argument
        // is null.
        EventTracker.track(new TrackingEvent(getString(R.string.analytics_state_fingerprint_security_settings), null));
        startActivity(IntentFactory.createMainIntent());
        dismiss();
    }

    public void onCancelClicked(DialogInterface dialogInterface, int whichButton) {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
            .setTitle(getString(R.string.fingerprint_errFingerprintNotConfiguredTitle))
            .setMessage(getString(R.string.fingerprint_errFingerprintNotConfiguredMessage))
            .setNegativeButton(getString(R.string.shared_btnCancel), new CancelButtonListener(this))
            .setPositiveButton(getString(R.string.shared_setting_button), new SettingsButtonListener(this));
        AlertDialog dialog = builder.create();
        // A touch outside the dialog does not close it, so the user must pick a button; this call
        // does not block the back key.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }


}
