package com.pridalia.touchbanking;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the bank's external app named by R.string.external_app_package_name, or its store page
 * when it isn't installed.
 */
public class ExternalAppLauncher {

    public void launch(Activity activity) {
        String packageName = activity.getString(R.string.external_app_package_name);
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MintLogger.INSTANCE.logException(e);
        }
    }
}
