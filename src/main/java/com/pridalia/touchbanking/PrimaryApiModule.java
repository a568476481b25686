/*
 * Guice module whose configure binds nothing; its single provider builds the DowntimeApi REST
 * service. The provider takes a configuration from ServiceConfigProvider, sets
 * ResponseFilterHandler as the callback and a client from HttpClientFactory, and supplies an empty
 * pinning set. It then passes the configuration to RestClientAdapter.createService.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.RestClientAdapter;
import com.pridalia.restclient.RestSSLPinningConfiguration;
import com.pridalia.restclient.ServiceApiCallHandler;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class PrimaryApiModule extends AbstractModule {

    @Override
    public void configure() {
        //deliberately blank
    }

    /**
     * Unscoped, so Guice runs this method on each injection of DowntimeApi and builds a new HTTP
     * client and service each time.
     */
    @Provides
    public final DowntimeApi provideApiService() {

        ServiceApiCallHandler.Configuration configuration = ServiceLocator
                .getInstance(ServiceConfigProvider.class)
                .createConfiguration();

        configuration.restClientCallback(ServiceLocator.getInstance(ResponseFilterHandler.class));
        configuration.okHttpClient(HttpClientFactory.createClient());

        // No public keys are pinned for this service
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
            public List<String> getPublicKeyList() {
                return new ArrayList<>();
            }

            // Returns null for the pinning type, alongside isEmpty true, isDefinedAndValid false
            // and an empty key list.
            @Override
            public RestPinningType getRestPinningType() {
                return null;
            }
        });

        return ServiceLocator.getInstance(RestClientAdapter.class)
                .createService(DowntimeApi.class, configuration);
    }

}
