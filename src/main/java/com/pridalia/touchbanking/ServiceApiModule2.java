/*
 * Guice module that wires the SsoTokenApi REST client. configure binds StorageException6 as a
 * singleton. provideRestService builds a fresh client configuration from ServiceLocator, sets the
 * StorageException6 instance from ServiceLocator as its callback, and asks RestClientAdapter to
 * create the SsoTokenApi service.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.RestClientAdapter;
import com.pridalia.restclient.ServiceApiCallHandler;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class ServiceApiModule2 extends AbstractModule {
    @Provides
    public final SsoTokenApi provideRestService() {
        try {
            ServiceApiCallHandler.Configuration<StorageException6> restClientConfig =
                    ServiceLocator.getInstance(RestClientConfigurationProvider.class)
                            .createConfiguration();

            restClientConfig.restClientCallback(
                    ServiceLocator.getInstance(StorageException6.class));

            return ServiceLocator.getInstance(RestClientAdapter.class).
                    createService(SsoTokenApi.class, restClientConfig);
        } catch (ServiceLookupException2 e) {
            return null;
        }
    }

    @Override
    public void configure() {
        try {
            bind(StorageException6.class).in(Singleton.class);
        } catch (ServiceLookupException2 e) {
        }
    }
}
