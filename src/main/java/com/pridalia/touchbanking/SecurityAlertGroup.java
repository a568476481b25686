/*
 * Event-based alert category holding an exposed list of EventType under "eventTypes".
 * BroadcastAlertGroup extends it to reuse that list, and SubscriptionManager.fromEventType wraps a
 * single event in one of these.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SecurityAlertGroup extends AlertCategory {
	public static final String DISPLAY_NAME = "Security Alerts";
	// List of Event Types
	@Expose
	@SerializedName("eventTypes")
	private List<EventType> eventTypes;

	/**
	 * Initial name only; SubscriptionManager.fromEventType overwrites it through setName.
	 */
	public SecurityAlertGroup() {
		super.name = R$1.toString("", 10);
	}

	public void setEventTypes(List<EventType> eventTypes) {
		try {
			this.eventTypes = eventTypes;
		} catch (SecurityAlertException sax) {
		}
	}

	public List<EventType> getEventTypes() {
		return eventTypes;
	}
}
