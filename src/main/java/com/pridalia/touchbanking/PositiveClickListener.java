/*
 * Button listener that passes positive-button clicks to the owning AlertDialogConfig's
 * onPositiveClick, with the argument Bundle captured at construction, so the positive event can be
 * looked up.
 */
package com.pridalia.touchbanking;

import android.content.DialogInterface;
import android.os.Bundle;

public final class PositiveClickListener implements DialogInterface.OnClickListener {

    private final AlertDialogConfig fragment;
    private final Bundle arguments;

    public PositiveClickListener(AlertDialogConfig fragment, Bundle arguments) {
        this.fragment = fragment;
        this.arguments = arguments;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            fragment.onPositiveClick(arguments, dialog, which);
        } catch (DismissException e) {}
    }

}
