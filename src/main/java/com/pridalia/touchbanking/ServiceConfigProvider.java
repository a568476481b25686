/*
 * Builds a ServiceApiCallHandler.Configuration from three ServiceLocator lookups: the OkHttp
 * client, the endpoint and the REST client callback. Each call creates a new configuration.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.Endpoint;
import com.pridalia.restclient.RestClientCallback;
import com.pridalia.restclient.ServiceApiCallHandler;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import okhttp3.OkHttpClient;

public class ServiceConfigProvider {

    public ServiceApiCallHandler.Configuration createConfiguration() {

        ServiceApiCallHandler.Configuration config = new ServiceApiCallHandler.Configuration()
                .okHttpClient(ServiceLocator.getInstance(OkHttpClient.class));

        final Endpoint endpoint = ServiceLocator.getInstance(Endpoint.class);
        // The configuration returned by each builder call is the one carried forward.
        config = config.endpoint(endpoint);

        final RestClientCallback callback = ServiceLocator.getInstance(RestClientCallback.class);
        return config.restClientCallback(callback);
    }
}
