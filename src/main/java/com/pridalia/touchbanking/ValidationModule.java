/*
 * Guice module for the challenge feature. It binds the feature contract to ChallengePresenter and
 * ApiSession as a singleton. It provides a ChallengeService built from the shared REST
 * configuration, with the ApiSession singleton passed as the REST client callback.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.RestClientAdapter;
import com.pridalia.restclient.ServiceApiCallHandler;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class ValidationModule extends AbstractModule {

    @Provides
    public final ChallengeService provideDataService() {
        final RestClientConfigurationProvider configProvider = ServiceLocator.getInstance(RestClientConfigurationProvider.class);
        final ServiceApiCallHandler.Configuration config = configProvider.createConfiguration();

        config.restClientCallback(ServiceLocator.getInstance(ApiSession.class));

        final RestClientAdapter serviceProvider = ServiceLocator.getInstance(RestClientAdapter.class);
        return serviceProvider.createService(ChallengeService.class, config);
    }

    @Override
    public void configure() {
        // Unscoped, so each injection of the feature contract gets a new ChallengePresenter.
        bind(ChallengeContract2.FeatureContract.class).to(ChallengePresenter.class);
        // One ApiSession serves every ChallengeService created by provideDataService.
        bind(ApiSession.class).in(Singleton.class);
    }
}
