/*
 * Guice module that builds an AccountsApi service and makes TouchBankingBaseException and
 * AccountsRepository singletons.
 */
package com.pridalia.touchbanking;

import com.pridalia.accounts.AccountsRepository;
import com.pridalia.restclient.RestClientAdapter;
import com.pridalia.restclient.ServiceApiCallHandler;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class CardControlsServiceModule extends AbstractModule {

    @Provides
    public final AccountsApi createCardControlsService() {

        try {

            RestClientConfigurationProvider configurationProvider = ServiceLocator.getInstance(RestClientConfigurationProvider.class);
            ServiceApiCallHandler.Configuration configuration = configurationProvider.createConfiguration();
            // The TouchBankingBaseException instance from ServiceLocator is set as the rest client
            // callback before the service is created.
            configuration.restClientCallback(ServiceLocator.getInstance(TouchBankingBaseException.class));

            RestClientAdapter adapter = ServiceLocator.getInstance(RestClientAdapter.class);

            return adapter.createService(AccountsApi.class, configuration);
        } catch (CardSettingsFailure cardSettingsFailure) {

        }
        // Reached only after CardSettingsFailure is caught, and in that case no service is built.
        return null;
    }

    @Override
    public void configure() {

        bind(TouchBankingBaseException.class).in(Singleton.class);

        bind(AccountsRepository.class).in(Singleton.class);

    }
}
