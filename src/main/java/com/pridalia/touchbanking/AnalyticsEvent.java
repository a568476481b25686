package com.pridalia.touchbanking;

import java.util.Map;

/**
 * An analytics state or action, as the screens name it; the same event the {@link EventTracker} sends.
 */
public class AnalyticsEvent extends TrackingEvent {

    public AnalyticsEvent(String eventName) {
        super(eventName);
    }

    public AnalyticsEvent(String eventName, Map<String, Object> parameters) {
        super(eventName, parameters);
    }
}
