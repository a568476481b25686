/*
 * Show listener that, when the dialog appears, hands the owning AlertDialogConfig the link flag
 * and the AlertDialog it built, so onShowDialog can wire up the contact-number link.
 */
package com.pridalia.touchbanking;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public final class ShowListener implements DialogInterface.OnShowListener {
    private final AlertDialogConfig fragment;
    private final boolean connected;
    private final AlertDialog dialog;

    public ShowListener(AlertDialogConfig fragment, boolean connected, AlertDialog dialog) {
        this.fragment = fragment;
        this.connected = connected;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        boolean linked = false;
        AlertDialog alertDialog = null;
        // The guard always holds, so both stored values pass through unchanged.
        if(Integer.parseInt("0") == 0) { linked = connected;
            alertDialog = this.dialog; }
        fragment.onShowDialog(linked, alertDialog, dialog);
    }
}
