package com.pridalia.touchbanking;

import com.pridalia.restclient.RequestInterceptor;

import java.io.IOException;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * okhttp interceptor for clients built outside the REST adapter: applies the app's
 * RequestInterceptor (the session header) to each request.
 */
public class SessionHeaderHttpInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        ServiceLocator.getInstance(RequestInterceptor.class).intercept(builder);
        return chain.proceed(builder.build());
    }
}
