/*
 * Guice module whose only binding is the EventReporter provider; configure adds nothing.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.RestClientAdapter;
import com.pridalia.restclient.ServiceApiCallHandler;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/**
 * Guice module for the tenant start-up API ({@link EventReporter}).
 */
public class ReportModule extends AbstractModule {

    @Override
    public void configure() {
    }

    /**
     * Unscoped, so each injection builds a new client. It takes a configuration from the locator's
     * provider and sets the ResponseFilterHandler as its callback before handing it to
     * createService. RestClientAdapter then creates the EventReporter service from it.
     */
    @Provides
    public final EventReporter provideEventReporter() {
        ServiceApiCallHandler.Configuration configuration = ServiceLocator
                .getInstance(RestClientConfigurationProvider.class).createConfiguration();
        configuration.restClientCallback(ServiceLocator.getInstance(ResponseFilterHandler.class));
        return ServiceLocator.getInstance(RestClientAdapter.class).createService(EventReporter.class, configuration);
    }
}
