/*
 * Guice module that makes three helper types singletons and supplies two REST-client services.
 * Each provider builds a fresh configuration from RestClientConfigurationProvider, attaches a
 * singleton callback, and has RestClientAdapter create the service interface. The provider methods
 * carry no scope, so Guice runs them again for every injection, and each injection point gets its
 * own service instance.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.RestClientAdapter;
import com.pridalia.restclient.ServiceApiCallHandler;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class ServiceModule3 extends AbstractModule {
    @Override
    public void configure() {
        // Because these are singletons, the callbacks fetched in the providers below are shared by
        // every service built with them.
        bind(PayeeCache.class).in(Singleton.class);
        bind(BusRegistrar.class).in(Singleton.class);
        bind(FallbackResponseCallback.class).in(Singleton.class);
    }

    @Provides
    public final SsoTicketApi provideSecondaryService() {
        ServiceApiCallHandler.Configuration configuration = ServiceLocator.getInstance(RestClientConfigurationProvider.class).createConfiguration();
        configuration.restClientCallback(ServiceLocator.getInstance(FallbackResponseCallback.class));
        return ServiceLocator.getInstance(RestClientAdapter.class).createService(SsoTicketApi.class, configuration);
    }

    @Provides
    public final FeatureRequester provideTransactionService() {
        ServiceApiCallHandler.Configuration configuration = ServiceLocator.getInstance(RestClientConfigurationProvider.class).createConfiguration();
        configuration.restClientCallback(ServiceLocator.getInstance(BusRegistrar.class));
        return ServiceLocator.getInstance(RestClientAdapter.class).createService(FeatureRequester.class, configuration);
    }
}
