package com.pridalia.touchbanking;

/**
 * The screens' name for the {@link EventTracker} calls with an analytics state or action.
 */
public class AnalyticsTracker extends EventTracker {

    public static void track(TrackingEvent event) {
        EventTracker.track(event);
    }

    public static void trackAsync(TrackingEvent event) {
        EventTracker.trackAsync(event);
    }
}
