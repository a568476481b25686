/*
 * Builds a view intent for a URL and checks whether any installed activity can handle it. Starting
 * the intent only after the check returns true avoids ActivityNotFoundException.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intent helpers for opening links.
 */
public final class AndroidFacade {

    private AndroidFacade() {
    }

    public static Intent createViewUriIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    public static boolean isIntentResolvable(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
