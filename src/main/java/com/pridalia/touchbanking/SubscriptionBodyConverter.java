/*
 * JSON converter for subscription calls, with a separate Gson setup for each direction. Requests
 * serialize only @Expose fields and do not escape HTML. Responses go through a Gson with a
 * RuntimeTypeAdapterFactory, so each AlertCategory element becomes AccountAlertGroup,
 * SecurityAlertGroup, AccountTypeResponse or BroadcastAlertGroup according to its type label. Only
 * the reading side registers that factory, so request bodies carry no label added by it.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.pridalia.restclient.DefaultJsonBodyConverter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SubscriptionBodyConverter extends DefaultJsonBodyConverter {

	@Override
	public RequestBody convertRequestBody(Object object, Type type) {

		GsonBuilder jsonBuilder = new GsonBuilder();
		if (Integer.parseInt("0") == 0) {
			jsonBuilder = jsonBuilder.excludeFieldsWithoutExposeAnnotation();
			jsonBuilder = jsonBuilder.disableHtmlEscaping();
		}

		Gson gson = jsonBuilder.create();
		String json = gson.toJson(object, type);
		MediaType mediaType;
		if (Integer.parseInt("0") != 0) {
			mediaType = null;
		} else {
			mediaType = MediaType.parse(XorStrings.getChars(40 - 49, ""));
		}
		return RequestBody.create(mediaType, json);
	}

	/**
	 * Reading keeps all fields, exposed or not, so values such as categoryType and EventType.name
	 * are filled from the response.
	 */
	@Override
	public Object convertResponseBody(InputStream in, Type type) throws WrappedCheckedException {
		InputStreamReader inputStreamReader;
		BufferedReader bufferedReader;
		RuntimeTypeAdapterFactory typeAdapterFactory;
		GsonBuilder gsonBuilder;
		inputStreamReader = new InputStreamReader(in);
		bufferedReader = new BufferedReader(inputStreamReader);
		// The second argument names the JSON property that selects the subtype; each
		// registerSubtype below adds one label-to-class mapping.
		typeAdapterFactory = RuntimeTypeAdapterFactory.of(AlertCategory.class,
				R$1.toString("", 133));

		typeAdapterFactory = typeAdapterFactory.registerSubtype(AccountAlertGroup.class,
				R$1.toString("", 244 / 64));

		typeAdapterFactory = typeAdapterFactory.registerSubtype(SecurityAlertGroup.class,
				R$1.toString("", 1301 / 212));

		typeAdapterFactory = typeAdapterFactory.registerSubtype(AccountTypeResponse.class,
				R$1.toString("", 25));

		typeAdapterFactory = typeAdapterFactory.registerSubtype(BroadcastAlertGroup.class,
			XorStrings.getChars(17, ""));
		if (Integer.parseInt("0") != 0) {
			gsonBuilder = null;
		} else {
			gsonBuilder = new GsonBuilder();
		}

		gsonBuilder.registerTypeAdapterFactory(typeAdapterFactory);
		try {
			Gson gson = gsonBuilder.create();
			return gson.fromJson(bufferedReader, type);
		} catch (JsonParseException jpe) {
			// Malformed JSON or unknown labels surface as WrappedCheckedException, which this
			// method declares.
			throw new WrappedCheckedException(jpe);
		}
	}

}
