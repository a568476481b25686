/*
 * Guice module that supplies two REST service interfaces and binds three handler types as
 * singletons. Each provider gets a new configuration from RestClientConfigurationProvider through
 * ServiceLocator, attaches a callback, and then asks the RestClientAdapter to build the interface
 * from that configuration, so the callback must be set before createService runs. CreditScoreApi
 * gets the RestCallbackHandler and ScoreApi gets the ServiceApiCallback. configure makes those two
 * handlers, plus SessionEventHandler, singletons.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.RestClientAdapter;
import com.pridalia.restclient.ServiceApiCallHandler;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class ServiceModule7 extends AbstractModule {


    /**
     * The method is not scoped, so Guice runs it and builds a new configuration each time
     * CreditScoreApi is injected.
     */
    @Provides
    public final CreditScoreApi provideCoreService() {
        ServiceApiCallHandler.Configuration configuration = null;
        // Integer.parseInt("0") is always 0, so each guard in this class always takes the same
        // branch and no variable here is left null.
        if (Integer.parseInt("0") == 0) {
            configuration = ServiceLocator.getInstance(RestClientConfigurationProvider.class).createConfiguration();
        }
        if (Integer.parseInt("0") == 0) {
            configuration.restClientCallback(ServiceLocator.getInstance(RestCallbackHandler.class));
        }
        RestClientAdapter instance;
        if (Integer.parseInt("0") != 0) {
            instance = null;
        } else {
            instance = ServiceLocator.getInstance(RestClientAdapter.class);
        }
        return instance.createService(CreditScoreApi.class, configuration);
    }

    @Provides
    public final ScoreApi provideAccountService() {
        ServiceApiCallHandler.Configuration configuration;

        if (Integer.parseInt("0") != 0) {
            configuration = null;
        } else {
            configuration = ServiceLocator.getInstance(RestClientConfigurationProvider.class).createConfiguration();
        }
        if (Integer.parseInt("0") == 0) {
            configuration.restClientCallback(ServiceLocator.getInstance(ServiceApiCallback.class));


        }
        RestClientAdapter instance = null;
        if (Integer.parseInt("0") == 0) {
            instance = ServiceLocator.getInstance(RestClientAdapter.class);
        }
        return instance.createService(ScoreApi.class, configuration);
    }

    /**
     * Binding the api services way to configure.
     */
    @Override
    public void configure() {
        if (Integer.parseInt("0") == 0) {
            bind(RestCallbackHandler.class).in(Singleton.class);
        }
        ServiceModule7 serviceModule7;
        if (Integer.parseInt("0") != 0) {
            serviceModule7 = null;
        } else {
            bind(ServiceApiCallback.class).in(Singleton.class);
            serviceModule7 = this;


        }
        serviceModule7.bind(SessionEventHandler.class).in(Singleton.class);
    }
}
