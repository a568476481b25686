/*
 * Base JSON category that the subscription converter picks a subtype for on reading. categoryType
 * has no @Expose, so it is read from responses but left out of request bodies that are built with
 * expose-only Gson.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AlertCategory implements Serializable {
	public static final String NAME = "name";
	// Alert group name
	@Expose
	@SerializedName(NAME)
	public String name;

	// Alert category type
	@SerializedName("categoryType")
	private String categoryType;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		try {
			this.name = name;
		} catch (AlertCategoryException cax) {
		}
	}

	public String getCategoryType() {
		return categoryType;
	}
}
