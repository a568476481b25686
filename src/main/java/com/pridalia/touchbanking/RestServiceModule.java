/*
 * Guice module that binds BaseAlertHost as a singleton and supplies two REST service proxies,
 * AlertRequestApi and AccountRepository. Both providers follow the same steps: get a fresh
 * configuration from RestClientConfigurationProvider, attach the BaseAlertHost from ServiceLocator
 * as the rest-client callback, and have RestClientAdapter create the service for the interface.
 * Neither provider is scoped, so its method runs for each injection.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.RestClientAdapter;
import com.pridalia.restclient.ServiceApiCallHandler;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class RestServiceModule extends AbstractModule {

    @Override public void configure() {
        try {
            // Singleton scope gives every injection of BaseAlertHost one shared instance.
            bind(BaseAlertHost.class).in(Singleton.class);
        } catch (BindingException e) {
        }
    }

    @Provides public final AlertRequestApi provideAlertRequestApi() {
        ServiceApiCallHandler.Configuration configuration =
                ServiceLocator.getInstance(RestClientConfigurationProvider.class).createConfiguration();
        configuration.restClientCallback(ServiceLocator.getInstance(BaseAlertHost.class));
        return ServiceLocator.getInstance(RestClientAdapter.class).createService(AlertRequestApi.class, configuration);
    }

    @Provides public final AccountRepository provideAlertService() {
        ServiceApiCallHandler.Configuration configuration =
                ServiceLocator.getInstance(RestClientConfigurationProvider.class).createConfiguration();
        configuration.restClientCallback(ServiceLocator.getInstance(BaseAlertHost.class));
        return ServiceLocator.getInstance(RestClientAdapter.class).createService(AccountRepository.class,
                configuration);
    }
}
