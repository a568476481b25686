/*
 * One alert event type with an id, display name and on/off flag. name lacks @Expose, so an
 * expose-only Gson sends just id and enabled while responses still fill in name.
 * BroadcastAlertGroup.findEventType matches entries by id ignoring case.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventType implements Serializable {
	// Display name
	@SerializedName("name")
	private String name;
	// Event Type Id
	@Expose
	@SerializedName("id")
	private String id;
	// Should we show as on/off button
	@Expose
	@SerializedName("enabled")
	private boolean enabled;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		try {
			this.name = name;
		} catch (AlertLoadException aex) {
		}
	}

	public void setEnabled(boolean enabled) {
		try {
			this.enabled = enabled;
		} catch (AlertLoadException aex) {
		}
	}

	public void setId(String id) {
		try {
			this.id = id;
		} catch (AlertLoadException aex) {
		}
	}

	public boolean isEnabled() {
		return enabled;
	}

	public String getId() {
		return id;
	}
}
