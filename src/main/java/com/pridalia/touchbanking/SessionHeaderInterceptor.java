/*
 * Request interceptor that adds a header built from the current session's token type and token,
 * but only when HeartbeatScheduler holds a session. It then always runs the base interceptor's
 * behaviour.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.DefaultRequestInterceptor;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import okhttp3.Request;

public class SessionHeaderInterceptor extends DefaultRequestInterceptor {
    @Override
    public void intercept(Request.Builder builder) {

        HeartbeatScheduler conManager = ServiceLocator.getInstance(HeartbeatScheduler.class);
        TokenResponse session = conManager.getConfig();

        if(session != null) {
            // The format string takes two arguments, filled in order: token type first, then
            // token.
            final String authHeaderFormat = XorStrings.getChars(901, "");
            final Object[] authHeaderValues = new Object[2];

            authHeaderValues[0] = session.getTokenType();
            authHeaderValues[1] = session.getToken();

            final String headerValue =  String.format(authHeaderFormat, authHeaderValues);
            builder.addHeader(XorStrings.getChars(-6, ""), headerValue);
        }

        // Runs whether or not a session header was added, so the base interceptor's work happens
        // on every request.
        super.intercept(builder);
    }
}
