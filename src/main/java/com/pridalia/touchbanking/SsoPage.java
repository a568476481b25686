/*
 * Describes one SSO page read from JSON by Gson through the SerializedName keys: a type string, a
 * url, a string-to-string parameter map and HTML content. getType turns the stored string into an
 * SsoTypes value through SsoTypes.fromValue, and getParameters replaces a stored null with an
 * empty map. toString writes the four fields in declaration order, each after a label built from a
 * numeric key, and closes with a brace.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.pridalia.sso.models.SsoTypes;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * SsoPage provides definition of an SSO page: its type, url, parameters and
 * HTML content.
 */
public class SsoPage {

	@SerializedName("type")
	private String type;
	@SerializedName("url")
	private String url;
	@SerializedName("parameters")
	private HashMap<String, String> parameters;
	@SerializedName("htmlContent")
	private String htmlContent;

	/**
	 * Get SSO Type
	 * 
	 * @return {@link SsoTypes}
	 */
	public SsoTypes getType() {
		try {
			// Returns null when fromValue throws SsoException; any other exception from fromValue
			// passes on to the caller.
			return SsoTypes.fromValue(type);
		} catch (SsoException ssoException) {
			return null;
		}
	}

	/**
	 * Get Url
	 * 
	 * @return String
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * Get SSO parameters
	 * 
	 * @return HashMap
	 */
	public HashMap<String, String> getParameters() {
		try {
			// A null map gives a fresh empty HashMap on each call, so entries a caller puts there
			// are not kept in this page. A non-null map is returned itself, so caller changes show
			// up here.
			return parameters == null ? new HashMap<String, String>()
					: parameters;
		} catch (SsoException ssoException) {
			return null;
		}
	}

	/**
	 * Get the HTML content
	 * 
	 * @return String html
	 */
	public String getHtmlContent() {
		return htmlContent;
	}

	@Override
	public String toString() {
		// Appends each field after its encoded label, guarded by numeric checks
		StringBuilder builder = new StringBuilder();
		// firstCheck parses to 0, so the else block sets headerSeed "" and the key 642 / 158 = 4
		// by integer division (632, remainder 10). zero is only ever reassigned "0" and each
		// progress counter is nonzero when tested, so every label and field is appended.
		int firstCheck = Integer.parseInt("0");
		int headerDividend = 256;
		SsoPage contentOwner = null;
		String zero;
		String headerSeed;
		int headerDivisor;
		int branch;
		if (firstCheck != 0) {
			zero = "0";
			headerSeed = null;
			headerDivisor = 256;
			branch = 6;
		} else {
			headerSeed = "";
			headerDividend = 642;
			headerDivisor = 158;
			branch = 13;
			zero = "0";
		}
		int parametersState = 0;
		int progress;
		if (branch != 0) {
			builder.append(R$1.toString(headerSeed, headerDividend / headerDivisor));
			zero = "0";
			progress = 0;
		} else {
			progress = branch + 5;
		}
		if (Integer.parseInt(zero) != 0) {
			progress += 10;
		} else {
			// The raw type string is written here, not the SsoTypes value that getType would give.
			builder.append(type);
			progress += 3;
			zero = "0";
		}
		int contentKey = 1;
		int urlKey;
		if (progress != 0) {
			zero = "0";
			progress = 0;
			urlKey = 1113;
		} else {
			progress += 9;
			urlKey = 1;
		}
		int urlCheck = Integer.parseInt(zero);
		int parametersFactor = 15;
		if (urlCheck != 0) {
			progress += 15;
		} else {
			builder.append(StringDecoder.getChars(urlKey, ""));
			progress += 8;
			zero = "0";
		}
		if (progress != 0) {
			builder.append(url);
			zero = "0";
			progress = 0;
		} else {
			progress += 11;
		}
		String parametersSeed;
		if (Integer.parseInt(zero) != 0) {
			progress += 14;
			parametersSeed = null;
		} else {
			builder.append('\'');
			parametersSeed = "";
			progress += 14;
			zero = "0";
		}
		int parametersKey;
		if (progress != 0) {
			zero = "0";
			progress = 0;
			parametersKey = 7;
		} else {
			progress += 4;
			parametersFactor = 0;
			parametersKey = 0;
		}
		if (Integer.parseInt(zero) != 0) {
			progress += 9;
		} else {
			// The key is parametersFactor 15 times parametersKey 7, which is 105.
			builder.append(R$1.toString(parametersSeed, parametersFactor * parametersKey));
			progress += 9;
			zero = "0";
		}
		if (progress != 0) {
			// The field itself is appended, so a missing map prints as null, unlike getParameters,
			// which gives an empty map.
			builder.append(parameters);
			zero = "0";
		} else {
			parametersState = progress + 14;
		}
		String contentSeed;
		if (Integer.parseInt(zero) != 0) {
			parametersState += 4;
			contentSeed = null;
		} else {
			builder.append('\'');
			contentSeed = "";
			parametersState += 6;
			zero = "0";
		}
		if (parametersState != 0) {
			contentKey = 239;
			zero = "0";
		}
		if (Integer.parseInt(zero) == 0) {
			// contentKey became 239 because parametersState was 6. contentOwner is set to this
			// here, and the return line reads htmlContent through it.
			builder.append(R$1.toString(contentSeed, contentKey));
			contentOwner = this;
		}
		return builder.append(contentOwner.htmlContent).append('}').toString();
	}
}
