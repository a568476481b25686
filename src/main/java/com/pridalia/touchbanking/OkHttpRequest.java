/*
 * An ApiResponse2 for OkHttp Responses, with raw resource id 0 and empty client id.
 */
package com.pridalia.touchbanking;

import okhttp3.Response;

public class OkHttpRequest<T> extends ApiResponse2<Response> {

	@Override
	public int getRawResourceId() {
		return 0;
	}

	@Override
	public String getClientId() {
		return "";
	}

}
