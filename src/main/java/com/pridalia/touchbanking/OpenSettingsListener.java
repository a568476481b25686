/*
 * Dialog button listener that hands each click, with the context captured at construction, to
 * PermissionUtils.openAppSettings, which starts an activity for this app's package.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.DialogInterface;

public final class OpenSettingsListener implements DialogInterface.OnClickListener {

    private final Context context;

    public OpenSettingsListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            PermissionUtils.openAppSettings(context, dialog, which);
        } catch (ClickException5 e) {}
    }

}
