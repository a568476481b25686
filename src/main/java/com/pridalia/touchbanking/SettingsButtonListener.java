/*
 * Dialog button listener that forwards the dialog and button index to
 * FingerprintSettingsDialog.onSettingsClicked, dropping SettingsAbortException so the click ends
 * quietly.
 */
package com.pridalia.touchbanking;

import android.content.DialogInterface;

public final class SettingsButtonListener implements DialogInterface.OnClickListener {

    private final FingerprintSettingsDialog dialog;

    public SettingsButtonListener(FingerprintSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int whichButton) {try {
          dialog.onSettingsClicked(dialogInterface, whichButton);
}catch(SettingsAbortException sae){}
    }

}
