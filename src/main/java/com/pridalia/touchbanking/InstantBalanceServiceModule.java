/*
 * Guice module that scopes InstantBalanceModule as a singleton and supplies InstantBalanceService
 * instances. Each one is created by RestClientAdapter from a fresh configuration whose callback is
 * InstantBalanceModule.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.RestClientAdapter;
import com.pridalia.restclient.ServiceApiCallHandler;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class InstantBalanceServiceModule extends AbstractModule
{


	@Override
	public void configure() {
		try {
			// Only TouchBankingFailure9 is caught and ignored here; other exceptions leave
			// configure.
			bind(InstantBalanceModule.class).in(Singleton.class);
		} catch (TouchBankingFailure9 ignored) {
		}
	}

	/**
	 * Unscoped provider method, so Guice calls it again for each injection, creating a new
	 * configuration and service.
	 */
	@Provides
	public final InstantBalanceService provideInstantBalanceService() {

		final ServiceApiCallHandler.Configuration configuration =
				ServiceLocator.getInstance(RestClientConfigurationProvider.class)
						.createConfiguration();
		configuration.restClientCallback(ServiceLocator.getInstance(InstantBalanceModule.class));

        	return ServiceLocator.getInstance(RestClientAdapter.class)
            .createService(InstantBalanceService.class, configuration);


	}
}
