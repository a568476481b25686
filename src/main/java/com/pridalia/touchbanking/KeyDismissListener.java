/*
 * Forwards dialog key events to the owning AlertDialogConfig, together with the argument Bundle
 * captured when the dialog was built.
 */
package com.pridalia.touchbanking;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

public final class KeyDismissListener implements DialogInterface.OnKeyListener {
    private final AlertDialogConfig fragment;
    private final Bundle arguments;

    public KeyDismissListener(AlertDialogConfig fragment, Bundle arguments) {
        this.fragment = fragment;
        this.arguments = arguments;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        try {
            // A true result consumes back-key releases; all other keys return false.
            return fragment.onKeyDismiss(arguments, dialog, keyCode, event);
        } catch (KeyException2 e) {
            return false;
        }
    }
}
