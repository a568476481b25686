/*
 * Passes each dialog button click to TimeoutDialogFragment.cancelDialog, along with the
 * AlertDialog captured at construction, and swallows any DialogClickException that call throws, so
 * a failing cancel never reaches the dialog framework.
 */
package com.pridalia.touchbanking;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Click listener for dialog button interactions
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    private final AlertDialog alertDialog;

    public DialogClickListener(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            TimeoutDialogs.TimeoutDialogFragment.cancelDialog(alertDialog, dialog, which);
        } catch (DialogClickException e) {
        }
    }
}
