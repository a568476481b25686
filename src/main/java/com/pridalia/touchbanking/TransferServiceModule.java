/*
 * Guice module that scopes TransferFormState and BusRegistrar as singletons and provides a
 * TransferService from the RestClientAdapter found through ServiceLocator.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.RestClientAdapter;
import com.pridalia.restclient.ServiceApiCallHandler;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class TransferServiceModule extends AbstractModule {

    @Override
    public void configure() {
        bind(TransferFormState.class).in(Singleton.class);
        bind(BusRegistrar.class).in(Singleton.class);
    }

    @Provides
    public final TransferService provideTransferService() {
        // This provider is unscoped, so each injection builds a new configuration and a new
        // service, with BusRegistrar set as the callback before createService runs.
        RestClientConfigurationProvider provider = ServiceLocator.getInstance(RestClientConfigurationProvider.class);
        ServiceApiCallHandler.Configuration configuration = provider.createConfiguration();
        configuration.restClientCallback(ServiceLocator.getInstance(BusRegistrar.class));
        RestClientAdapter client = ServiceLocator.getInstance(RestClientAdapter.class);
        return client.createService(TransferService.class, configuration);
    }
}
