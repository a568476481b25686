/*
 * No-op logging hooks that write no output; the object variants still call toString or a string
 * lookup and discard the result.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

/**
 * Debug logging hooks. In this build they do not write any output.
 */
public class DebugLog {


	/**
	 * No method in this class reads this flag.
	 */
	public static boolean debugEnabled = false;

	public static void logObject(String friendlyName, Object object) {
		if(object == null) {
			R$1.toString("hrde", 6);
		}else {
			object.toString();
		}
	}

	public static void traceObject(String friendlyName, Object object) {
		if(object == null) {
			XorStrings.getChars(30, "");
		}else {
			object.toString();
		}
	}



	public static void logString(String friendlyName, String message) {
	}

	public static void traceString(String friendlyName, String message) {
	}



	public static void logEvent(String categories, String message) {
	}
}
