package com.lanlazo.misnap.params;

import android.content.Intent;

/**
 * Stand-in for the capture SDK's intent parameter helpers.
 */
public final class ParamsHelper {
    public static final String KEY_ALLOW_SCREENSHOTS = "AllowScreenshots";

    private ParamsHelper() {
    }

    /**
     * @return true only when the starting intent explicitly allows screenshots.
     */
    public static boolean areScreenshotsAllowed(Intent intent) {
        return intent != null && intent.getBooleanExtra(KEY_ALLOW_SCREENSHOTS, false);
    }
}
