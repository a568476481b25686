/*
 * Guice module for the SSO feature. provideApiService obtains a configuration from
 * RestClientConfigurationProvider, sets SsoResponseHandler as its REST callback, then has
 * RestClientAdapter build the SsoService; with no scope annotation Guice calls it on every
 * injection.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.RestClientAdapter;
import com.pridalia.restclient.ServiceApiCallHandler;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class SsoApiModule extends AbstractModule {

  @Provides
  public final SsoService provideApiService() {
    final ServiceApiCallHandler.Configuration configuration =
        ServiceLocator.getInstance(RestClientConfigurationProvider.class)
            .createConfiguration();
    configuration.restClientCallback(ServiceLocator.getInstance(SsoResponseHandler.class));

    return ServiceLocator.getInstance(RestClientAdapter.class).createService(SsoService.class, configuration);
  }

  @Override public void configure() {
    // Singleton scope gives one shared PageLauncher, presenter, response handler and registry per
    // injector.
    bind(PageLauncher.class).in(Singleton.class);
    bind(SsoLinkListPresenter.class).in(Singleton.class);
    bind(SsoResponseHandler.class).in(Singleton.class);
    bind(AreaRegistry.class).in(Singleton.class);
  }
}
