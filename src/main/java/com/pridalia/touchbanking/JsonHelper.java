/*
 * Deserializes JSON into the runtime class of a sample object, returning null when
 * JsonParseFailureException is caught.
 */
package com.pridalia.touchbanking;

import com.google.gson.Gson;

public class JsonHelper {
	public static Object fromJson2(String json, Object className) {
		try {
			Gson gson = new Gson();
			// The target type is the class of the passed instance, so the argument must be a
			// non-null object of the wanted type, not a Class.
			return gson.fromJson(json, className.getClass());
		} catch (JsonParseFailureException ex) {

		}
		return null;
	}
}
