/*
 * Dialog button listener that hands the dialog and button index to
 * FingerprintSettingsDialog.onCancelClicked, discarding CancelAbortException while other
 * exceptions still pass through.
 */
package com.pridalia.touchbanking;

import android.content.DialogInterface;

public final class CancelButtonListener implements DialogInterface.OnClickListener {

    private final FingerprintSettingsDialog dialog;

    public CancelButtonListener(FingerprintSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int whichButton) {try {
          dialog.onCancelClicked(dialogInterface, whichButton);
      }catch(CancelAbortException cae){}
}

}
