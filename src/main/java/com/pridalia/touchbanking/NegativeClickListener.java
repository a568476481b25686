/*
 * Button listener that passes negative-button clicks to the owning AlertDialogConfig's
 * onNegativeClick, along with the argument Bundle given at construction, so the handler can find
 * the negative event.
 */
package com.pridalia.touchbanking;

import android.content.DialogInterface;
import android.os.Bundle;

public final class NegativeClickListener implements DialogInterface.OnClickListener {

    private final AlertDialogConfig fragment;
    private final Bundle arguments;

    public NegativeClickListener(AlertDialogConfig fragment, Bundle arguments) {
        this.fragment = fragment;
        this.arguments = arguments;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            fragment.onNegativeClick(arguments, dialog, which);
        } catch (SettingsException7 e) {}
    }

}
