/*
 * Broadcast category, a SecurityAlertGroup subclass that reuses its eventTypes list. Static
 * helpers locate the first broadcast group among categories and then an event in it by id.
 * SubscriptionManager.setSubscriptions uses findBroadcastGroup to move this group to the front of
 * the list.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

import java.util.List;

public class BroadcastAlertGroup extends SecurityAlertGroup {
	public static final String DISPLAY_NAME = "Broadcast Alerts";
	public static final String TYPE_BROADCAST = "BROADCAST";

	/**
	 * Result of findEventType that keeps the group, the matched event and its position in the
	 * group's eventTypes list, so a caller can address that entry again.
	 */
	public static class BroadcastMatch {
		private BroadcastAlertGroup group;
		private EventType eventType;
		private int index;

		public BroadcastMatch(BroadcastAlertGroup group, EventType eventType, int index) {
			this.group = group;
			this.eventType = eventType;
			this.index = index;
		}

		public BroadcastAlertGroup getGroup() {
			return group;
		}

		public EventType getEventType() {
			return eventType;
		}

		public int getIndex() {
			return index;
		}
	}

	public BroadcastAlertGroup() {
		super.name = R$1.toString("", 1947);
	}

	/**
	 * Returns null when there is no broadcast group or no id matches; otherwise the first match,
	 * compared case-insensitively. For example, ids ["A","b"] and eventId "B" give index 1.
	 */
	public static BroadcastMatch findEventType(List<AlertCategory> alertCategories, String eventId) {
		try {
			BroadcastAlertGroup group = BroadcastAlertGroup.findBroadcastGroup(alertCategories);
			if (group == null) {
				return null;
			}
			for (int i = 0; i < group.getEventTypes().size(); i++) {
				EventType eventType;
				if (Integer.parseInt("0") != 0) {
					eventType = null;
				} else {
					eventType = group.getEventTypes().get(i);
				}

				if (eventType.getId().equalsIgnoreCase(eventId)) {
					return new BroadcastMatch(group, eventType, i);
				}
			}
		} catch (BroadcastException sex) {
		}
		return null;
	}

	/**
	 * Returns the first category that is a BroadcastAlertGroup, or null; a plain
	 * SecurityAlertGroup does not match.
	 */
	public static BroadcastAlertGroup findBroadcastGroup(List<AlertCategory> alertCategories) {
		try {
			for (AlertCategory category : alertCategories) {
				if (category instanceof BroadcastAlertGroup) {
					return (BroadcastAlertGroup) category;
				}
			}
		} catch (BroadcastException ax) {
		}
		return null;
	}
}
