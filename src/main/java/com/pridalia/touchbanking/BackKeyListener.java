/*
 * Single shared dialog key listener whose onKey returns true for the back key, consuming it so the
 * dialog is not cancelled by back.
 */
package com.pridalia.touchbanking;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public static final DialogInterface.OnKeyListener backKeyListener = new BackKeyListener();

    // ensures having a singleton
    private BackKeyListener() {
    }

    @Override
    public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
        try {
            return TimeoutDialogs.TimeoutDialogFragment.isBackKey(arg0, keyCode, event);
        } catch (SettingsAccessException e) {
            // A settings access failure leaves the key unconsumed.
            return false;
        }
    }

}
