/*
 * Guice module that provides DepositApi and makes ObserverRegistry a singleton. The provider takes
 * a fresh configuration from the service locator's RestClientConfigurationProvider and sets
 * ObserverRegistry as its rest client callback. It then asks RestClientAdapter to build the
 * service from that configuration.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.RestClientAdapter;
import com.pridalia.restclient.ServiceApiCallHandler;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class DepositApiModule extends AbstractModule
{
    @Provides
    public final DepositApi provideDepositApi()
    {
        RestClientConfigurationProvider clientConfigurationProvider = ServiceLocator.getInstance(RestClientConfigurationProvider.class);
        ServiceApiCallHandler.Configuration clientConfiguration = clientConfigurationProvider.createConfiguration();
        // Set before createService so the service is built with this callback in its
        // configuration.
        clientConfiguration.restClientCallback(ServiceLocator.getInstance(ObserverRegistry.class));
        return ServiceLocator.getInstance(RestClientAdapter.class).createService(DepositApi.class, clientConfiguration);
    }

    @Override
    public void configure()
    {
        try {
            bind(ObserverRegistry.class).in(Singleton.class);
        }catch (BindingException2 bindingException2){

        }

    }
}
