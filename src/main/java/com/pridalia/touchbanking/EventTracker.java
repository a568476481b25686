/*
 * Static tracking facade: constants name custom event variables, and the entry points accept an
 * activity, a context or a TrackingEvent. Every method body shown is empty, so these calls record
 * nothing and need no prior initialize call.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.content.Context;

public class EventTracker {

    private static final String TAG = EventTracker.class.getSimpleName();

    public static final String EVENT_SSO_LINK_ORDER = "mobiliti.rasp.evar.ssolinkorder";

    public static final String EVENT_FUTURE_DATED_TRANSFER = "mobiliti.rasp.evar.futureDatedTransfer";

    public static final String EVENT_SECURE_NOW_STATUS = "mobiliti.rasp.evar.secureNowStatus";

    public static void initialize() {

    }

    public static void trackActivity(Activity activity) {
    }

    public static void trackSecure(TrackingEvent trackingEvent) {
    }

    public static void trackContext(Context context) {
    }

    public static void trackAsync(TrackingEvent trackingEvent) {
    }

    public static void track(TrackingEvent trackingEvent) {
    }

    public static void trackOnce(TrackingEvent trackingEvent) {
    }
}
