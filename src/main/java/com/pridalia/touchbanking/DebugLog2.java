/*
 * Global on/off switch plus five static methods, one per log level, each taking a tag and a
 * message.
 */
package com.pridalia.touchbanking;

// The logging methods only read the flag and produce no output.
public class DebugLog2 {
    /**
     * Public and static, so any code can set it; like any boolean field, it starts false.
     */
    public static boolean enabled;

    public static void logVerbose(String tag, String message) {
        boolean enabled = DebugLog2.enabled;
    }

    public static void logDebug(String tag, String message) {
        boolean enabled = DebugLog2.enabled;
    }

    public static void logInfo(String tag, String message) {
        boolean enabled = DebugLog2.enabled;
    }

    public static void logWarning(String tag, String message) {
        boolean enabled = DebugLog2.enabled;
    }

    public static void logError(String tag, String message) {
        boolean enabled = DebugLog2.enabled;
    }
}
