// Stand-in for the Splunk MINT crash-reporting SDK, which no registry serves: the log levels that
// MintLogger.kt passes to Mint.logEvent, each tied to the android.util.Log priority it is written
// at.
package com.splunk.mint;

import android.util.Log;

public enum MintLogLevel {
    Info(Log.INFO),
    Error(Log.ERROR);

    final int priority;

    MintLogLevel(int priority) {
        this.priority = priority;
    }
}
