/*
 * Sets up a Guice module that binds AppBaseException as a singleton and provides TermsService. The
 * service is built by RestClientAdapter from the shared client configuration, with its callback
 * replaced.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.RestClientAdapter;
import com.pridalia.restclient.ServiceApiCallHandler;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class ServiceModule6 extends AbstractModule {

    @Provides
    public final TermsService provideTermsService() {
        final ServiceApiCallHandler.Configuration configuration =
                ServiceLocator.getInstance(RestClientConfigurationProvider.class).createConfiguration();
        // Overrides the callback that createConfiguration set. The return value is ignored, so
        // this relies on the builder changing the configuration in place.
        configuration.restClientCallback(ServiceLocator.getInstance(AppBaseException.class));
        final RestClientAdapter adapter = ServiceLocator.getInstance(RestClientAdapter.class);
        return adapter.createService(TermsService.class, configuration);
    }

    @Override
    public void configure() {
        try {
            bind(AppBaseException.class).in(Singleton.class);
        } catch( ModuleException5 e) {

        }
    }
}
