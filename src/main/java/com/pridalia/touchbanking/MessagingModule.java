/*
 * A Guice module for push and messaging that marks six classes as singletons and provides two REST
 * services. Each provider builds a fresh client configuration, attaches a bus as the response
 * callback, and asks RestClientAdapter to create the service. All of these are resolved through
 * ServiceLocator rather than through provider parameters.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.RestClientAdapter;
import com.pridalia.restclient.ServiceApiCallHandler;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class MessagingModule extends AbstractModule {

    @Override
    public void configure() {
        // Singleton scope gives one shared instance of each bound class per injector.
        bind(PushBus.class).in(Singleton.class);
        bind(LocalPushBus.class).in(Singleton.class);
        bind(PushRegistrationManager.class).in(Singleton.class);
        bind(SubscriptionManager.class).in(Singleton.class);
        bind(SelectedItemHolder.class).in(Singleton.class);
        bind(CurrentItemHolder.class).in(Singleton.class);
    }

    @Provides
    public final NotifiApi provideMessagingService() {
        ServiceApiCallHandler.Configuration config = ServiceLocator.getInstance(RestClientConfigurationProvider.class).createConfiguration();
        // Responses from NotifiApi go to PushBus, while RegistrationApi below reports to
        // LocalPushBus; both providers are unscoped, so each injection builds a new service.
        config.restClientCallback(ServiceLocator.getInstance(PushBus.class));

        return ServiceLocator.getInstance(RestClientAdapter.class).createService(NotifiApi.class, config);
    }

    @Provides public final RegistrationApi provideRegistrationApi() {
        ServiceApiCallHandler.Configuration configuration = ServiceLocator.getInstance(RestClientConfigurationProvider.class).createConfiguration();
        configuration.restClientCallback(ServiceLocator.getInstance(LocalPushBus.class));

        return ServiceLocator.getInstance(RestClientAdapter.class).createService(RegistrationApi.class, configuration);
    }
}
