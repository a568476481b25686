/*
 * Guice module that makes the card store, callback and manager singletons and builds the card
 * controls REST service from a shared configuration.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.RestClientAdapter;
import com.pridalia.restclient.ServiceApiCallHandler;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class CardControlsApiModule extends AbstractModule {
    @Override
    public void configure() {
        this.bind(CardControlsStore.class).in(Singleton.class);
        this.bind(CardControlsCallback.class).in(Singleton.class);
        this.bind(CardControlsManager.class).in(Singleton.class);
    }

    /**
     * This method has no scope, so Guice runs it for each injection and each call builds a new
     * service proxy.
     */
    @Provides
    public final CardControlsApi provideCardControlsApi() {
        RestClientConfigurationProvider configurationProvider = ServiceLocator.getInstance(RestClientConfigurationProvider.class);
        ServiceApiCallHandler.Configuration configuration = configurationProvider.createConfiguration();
        // The callback is attached before createService so that the service is created with it.
        configuration.restClientCallback(ServiceLocator.getInstance(CardControlsCallback.class));
        RestClientAdapter adapter = ServiceLocator.getInstance(RestClientAdapter.class);
        return adapter.createService(CardControlsApi.class, configuration);
    }
}
