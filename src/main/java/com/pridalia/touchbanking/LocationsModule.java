/*
 * Guice module that binds the presenter and event handler as singletons and provides LocationsApi.
 * The provider takes a configuration from RestClientConfigurationProvider, sets
 * LocationsEventHandler as its callback, and has RestClientAdapter build the service from the
 * interface.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.RestClientAdapter;
import com.pridalia.restclient.ServiceApiCallHandler;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class LocationsModule extends AbstractModule {

    /**
     * This provider has no scope annotation, so each injection runs it again and builds a new
     * service.
     */
    @Provides
    public final LocationsApi provideLocationsApi() {
        String i = "0";
        ServiceApiCallHandler.Configuration config = ServiceLocator.getInstance(RestClientConfigurationProvider.class).createConfiguration();
        config.restClientCallback(ServiceLocator.getInstance(LocationsEventHandler.class));
        // Integer.parseInt("0") is zero, so the adapter from ServiceLocator is always the one
        // used.
        return (Integer.parseInt(i) == 0 ? ServiceLocator.getInstance(RestClientAdapter.class) : null).createService(LocationsApi.class, config);
    }

    @Override
    public void configure() {
        if (Integer.parseInt("0") == 0) {
            bind(LocationsPresenter.class).in(Singleton.class);
        }
        bind(LocationsEventHandler.class).in(Singleton.class);
    }
}
