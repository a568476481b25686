/*
 * Keeps one lazily created instance that, when constructed, reads the raw configuration resource
 * and parses its JSON into a UiConfiguration. The parsed value is kept in a static field, so
 * getConfig returns whatever the most recent loadConfig call stored.
 */
package com.pridalia.touchbanking;

import android.content.Context;

public class ConfigManager {

    private static String TAG = ConfigManager.class.getCanonicalName();
    private static ConfigManager instance;
    private static final int CONFIG_RESOURCE_ID = com.pridalia.fsvframework.R.raw.fsvconfiguration;
    private static UiConfiguration config;

    private ConfigManager(final Context ctx) {
        loadConfig(ctx);
    }

    /**
     * Only the context from the first call is used; later calls return the existing instance
     * without reloading.
     */
    public static ConfigManager getInstance(final Context context) {
        if (instance == null) {
            instance = new ConfigManager(context);
        }
        return instance;
    }

    public UiConfiguration getConfig() {
        return config;
    }

    public UiConfiguration loadConfig(final Context ctx) {
        String contents = ResourceReader.readRawResource(ctx, CONFIG_RESOURCE_ID);
        // Holds the result of fromJsonOrNull, which every later getConfig returns.
        config = (UiConfiguration) JsonHelper3.fromJsonOrNull(contents, UiConfiguration.class);

        return config;
    }
}
