/*
 * Guice module that builds the UrlFetchService rest client. providePaymentsApi takes a new
 * configuration from RestClientConfigurationProvider, sets the HTTP client, SSL pinning settings,
 * response callback and request interceptor, then has RestClientAdapter create the service.
 * configure binds ResponseEventHandler as a singleton, and that same type is looked up as the
 * callback.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.RestClientAdapter;
import com.pridalia.restclient.RestSSLPinningConfiguration;
import com.pridalia.restclient.ServiceApiCallHandler;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import okhttp3.Request;

public class PaymentsApiModule extends AbstractModule {

    @Override
    public void configure() {
        bind(ResponseEventHandler.class).in(Singleton.class);
    }

    /**
     * Has no scope annotation, so Guice calls this for each injection, building a new
     * configuration and service each time.
     */
    @Provides
    public UrlFetchService providePaymentsApi() {
        RestClientConfigurationProvider configProvider = ServiceLocator.getInstance(RestClientConfigurationProvider.class);
        ServiceApiCallHandler.Configuration configuration = configProvider.createConfiguration();

        // The HTTP client is set to null here, before any other setting is applied.
        configuration.okHttpClient(null);
        // Anonymous pinning configuration that reports itself empty and not defined-and-valid,
        // with a null pinning type and a newly created empty key list on each call.
        configuration.sslPinningConfiguration(new RestSSLPinningConfiguration() {
            @Override
            public boolean isEmpty() {
                return true;
            }

            @Override
            public boolean isDefinedAndValid() {
                return false;
            }

            @Override
            public RestPinningType getRestPinningType() {
                return null;
            }

            @Override
            public List<String> getPublicKeyList() {
                return new ArrayList<>();
            }

        });
        configuration.restClientCallback(ServiceLocator.getInstance(ResponseEventHandler.class));
        // The interceptor sends each request builder to applyRequestHeaders below.
        configuration.requestInterceptor(DefaultRequestInterceptor2.INSTANCE);
        RestClientAdapter restClientAdapter = ServiceLocator.getInstance(RestClientAdapter.class);
        return restClientAdapter.createService(UrlFetchService.class, configuration);

    }

    /**
     * Called by DefaultRequestInterceptor2.intercept once for each request builder.
     */
    public static final void applyRequestHeaders(Request.Builder builder) {

    }
}
