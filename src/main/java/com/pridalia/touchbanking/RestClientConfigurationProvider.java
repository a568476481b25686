/*
 * Builds a fresh ServiceApiCallHandler.Configuration on each call. It fills the configuration with
 * five collaborators from ServiceLocator: OkHttpClient, Endpoint, RequestInterceptor,
 * RestClientCallback and RestSSLPinningConfiguration. Callers such as ServiceModule6 then adjust
 * their own copy before creating a service.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.Endpoint;
import com.pridalia.restclient.RequestInterceptor;
import com.pridalia.restclient.RestClientCallback;
import com.pridalia.restclient.RestSSLPinningConfiguration;
import com.pridalia.restclient.ServiceApiCallHandler;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import okhttp3.OkHttpClient;

public class RestClientConfigurationProvider {

    public ServiceApiCallHandler.Configuration createConfiguration() {
        ServiceApiCallHandler.Configuration configuration = new ServiceApiCallHandler.Configuration();
        // All five types must be resolvable when this runs. The chain's result is reassigned, so
        // it works whether each builder step returns this or a new object.
        configuration = configuration.okHttpClient(ServiceLocator.getInstance(OkHttpClient.class))
                .endpoint(ServiceLocator.getInstance(Endpoint.class))
                .requestInterceptor(ServiceLocator.getInstance(RequestInterceptor.class))
                .restClientCallback(ServiceLocator.getInstance(RestClientCallback.class))
                .sslPinningConfiguration(ServiceLocator.getInstance(RestSSLPinningConfiguration.class));
        return configuration;
    }
}
