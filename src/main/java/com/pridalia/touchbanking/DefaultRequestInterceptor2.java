/*
 * Rest-client interceptor shared through one static instance; PaymentsApiModule installs it so
 * each outgoing request builder is passed back to that module.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.RequestInterceptor;

import okhttp3.Request;

/**
 * Rest client request interceptor that delegates to
 * PaymentsApiModule.applyRequestHeaders(builder).
 *
 */
public final class DefaultRequestInterceptor2 implements RequestInterceptor {
    public static final RequestInterceptor INSTANCE = new DefaultRequestInterceptor2();

    /**
     * Private constructor leaves INSTANCE as the only object of this class.
     */
    private DefaultRequestInterceptor2() { }

    @Override
    public void intercept(Request.Builder builder) {
        PaymentsApiModule.applyRequestHeaders(builder);
    }
}
