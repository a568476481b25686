/*
 * Prefixes log tags and passes messages to android.util.Log at debug, info or error level.
 */
package com.zenrivik.util;

import android.util.Log;

/**
 * Log helper of the capture code.
 */
public final class Logger {
    private static final String PREFIX = "MobiFlow_";

    private Logger() {
    }

    /**
     * For example, makeLogTag("FileUtils") gives "MobiFlow_FileUtils".
     */
    public static String makeLogTag(String name) {
        return PREFIX + name;
    }

    public static void d(String tag, String message) {
        // String.valueOf passes a null message on as the text "null".
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
