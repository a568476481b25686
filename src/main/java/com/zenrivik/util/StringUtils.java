package com.zenrivik.util;

import android.content.Context;

/**
 * Resolves the capture screen texts by their resource name.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * @param key The name of a string resource.
     * @return The string, or the key itself when the app has no such resource.
     */
    public static String dynamicString(Context context, String key) {
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? key : context.getString(id);
    }
}
