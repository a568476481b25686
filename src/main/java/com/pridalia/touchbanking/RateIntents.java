package com.pridalia.touchbanking;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents that open this app's store listing so the user can rate it: the store app's page first, the web page of the
 * listing when no store app handles it.
 */
public final class RateIntents {

    private RateIntents() {
    }

    public static Intent rateIntent(Context context) {
        return IntentFactory.createPackageViewIntent(context);
    }

    public static Intent fallbackRateIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
