package com.pridalia.touchbanking;

import com.pridalia.restclient.RestClientAdapter;
import com.pridalia.restclient.ServiceApiCallHandler;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/**
 * Guice module for the access-token (login/logout/device registration) API.
 */
public class ApiServiceModule extends AbstractModule {

    @Override
    public void configure() {
        // One shared handler: presenters register on it and the login APIs report through it.
        bind(ResponseFilterHandler.class).in(Singleton.class);
    }

    @Provides
    public final AccessTokenApi provideAccessTokenApi() {
        ServiceApiCallHandler.Configuration configuration = ServiceLocator
                .getInstance(RestClientConfigurationProvider.class).createConfiguration();
        configuration.restClientCallback(ServiceLocator.getInstance(ResponseFilterHandler.class));
        return ServiceLocator.getInstance(RestClientAdapter.class).createService(AccessTokenApi.class, configuration);
    }
}
