/*
 * Offers five static log levels that share one signature, a tag and a message, so a caller can
 * switch levels without other changes; AmountFormatter sends its formatted result through
 * logWarning.
 */
package com.pridalia.touchbanking;

// Logging is a no-op; each method only reads the flag.
public class Logger3
{
    /**
     * Static and shared by all callers; its default value is false.
     */
    private static boolean loggingEnabled;
    
    public static void logVerbose(String tag,String message){
        boolean enabled = loggingEnabled;
    }
    public static void logDebug(String tag,String message){
        boolean enabled = loggingEnabled;
    }
    public static void logInfo(String tag, String message){
        boolean enabled = loggingEnabled;
    }
    public static void logWarning(String tag,String message){
        boolean enabled = loggingEnabled;
    }
    public static void logError(String tag, String message){
        boolean enabled = loggingEnabled;
    }
}
