/*
 * Request interceptor that adds one fixed header name and value to every request builder it is
 * given.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.pridalia.restclient.RequestInterceptor;

import okhttp3.Request;

public class StaticHeaderInterceptor implements RequestInterceptor {

    @Override
    public void intercept(final Request.Builder builder) {

        try {
            builder.addHeader(R$1.toString("", 11), R$1.toString("", 85));
        } catch (final HeaderFailure ex) {
        }
    }
}
