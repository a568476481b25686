/*
 * Guice module that scopes DeviceAuthModule as a singleton and supplies DeviceAuthService
 * instances. The provider method builds a configuration from RestClientConfigurationProvider,
 * attaches DeviceAuthModule as its callback, then has RestClientAdapter create the service from
 * that configuration.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.RestClientAdapter;
import com.pridalia.restclient.ServiceApiCallHandler;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class DeviceAuthServiceModule extends AbstractModule
{

	
	@Override
	public void configure() {
		try {
			// Only TouchBankingFailure13 is caught and dropped here; any other exception from
			// binding propagates out of configure.
			bind(DeviceAuthModule.class).in(Singleton.class);
		} catch (TouchBankingFailure13 ignored) {
		}
	}
	
	/**
	 * The method itself is unscoped, so Guice runs it, and builds a new configuration and service,
	 * for each injection.
	 */
	@Provides
	public final DeviceAuthService provideDeviceAuthService() {
		
		final ServiceApiCallHandler.Configuration configuration = 
				ServiceLocator.getInstance(RestClientConfigurationProvider.class)
						.createConfiguration();
		// The callback is set before createService receives the configuration.
		configuration.restClientCallback(ServiceLocator.getInstance(DeviceAuthModule.class));

        	return ServiceLocator.getInstance(RestClientAdapter.class)
            .createService(DeviceAuthService.class, configuration);


	}
}
