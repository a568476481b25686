/*
 * Holds an event name plus an optional parameter map, the argument EventTracker's tracking methods
 * take.
 */
package com.pridalia.touchbanking;

import java.util.Map;

public class TrackingEvent {

    private final String eventName;

    private final Map<String, Object> parameters;

    public TrackingEvent(String eventName) {
        // The one-argument form leaves parameters null, so callers of getParameters must handle
        // null.
        this(eventName, null);
    }

    public TrackingEvent(String eventName, Map<String, Object> parameters) {
        this.eventName = eventName;
        // Stores the caller's map itself, not a copy, so later changes to it show through
        // getParameters.
        this.parameters = parameters;
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

}
