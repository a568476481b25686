/*
 * Guice module that binds presenter contracts for the payment, contact, receive-money and
 * item-list flows to concrete classes and provides the PopMoneyApi rest service.
 * providePopMoneyApi takes a new configuration, sets ServiceResponseCallback as its callback and
 * has RestClientAdapter build the service. Unlike PaymentsApiModule, it leaves the HTTP client,
 * pinning and interceptor settings as the configuration provider returns them.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.RestClientAdapter;
import com.pridalia.restclient.ServiceApiCallHandler;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/**
 * Binds each interface to its implementation.
 *
 */

public class PopMoneyModule extends AbstractModule {

    @Override
    public void configure() {
        // Bound as a singleton; providePopMoneyApi looks up this type for its callback.
        bind(ServiceResponseCallback.class).in(Singleton.class);
        bind(PaymentContract2.Presenter.class).to(ReceiveMoneyFlowPresenter.class);
        bind(ContactContract.Presenter.class).to(PaymentPresenter.class);

        // Integer.parseInt("0") returns 0, so this binding and each later guarded binding is
        // applied on every configure call.
        if(Integer.parseInt("0")==0)
        {
            bind(PaymentContract4.Bindings.class).to(PaymentPresenter2.class);
        }
        if(Integer.parseInt("0")==0)
        {
            bind(PaymentContract4.PresenterContract.class).to(ConfirmationPresenter.class);
        }
        if(Integer.parseInt("0")==0)
        {
            bind(PaymentContract4.Presenter.class).to(StatusPresenter.class);
        }
        if(Integer.parseInt("0")==0)
        {
            bind(PaymentContract3.PaymentPresenter.class).to(PaymentPresenterImpl.class);
        }
        if(Integer.parseInt("0")==0)
        {
            bind(ReceiveMoneyContract.ReviewPresenter.class).to(AnalyticsService.class);
        }
        if(Integer.parseInt("0")==0)
        {
            bind(ReceiveMoneyContract.DetailsPresenter.class).to(DepositDetailsPresenter.class);
        }
        bind(ReceiveMoneyContract.ReceiveMoneyPresenter.class).to(ConfigProvider.class);
        bind(ItemListContract.Presenter.class).to(ItemListPresenter.class);
    }

    /**
     * Has no scope annotation, so Guice calls this for each injection of PopMoneyApi, building a
     * new configuration and service each time.
     */
    @Provides
    public PopMoneyApi providePopMoneyApi() {
        RestClientConfigurationProvider configProvider = ServiceLocator.getInstance(RestClientConfigurationProvider.class);
        ServiceApiCallHandler.Configuration configuration = configProvider.createConfiguration();
        configuration.restClientCallback(ServiceLocator.getInstance(ServiceResponseCallback.class));

        RestClientAdapter restClientAdapter = ServiceLocator.getInstance(RestClientAdapter.class);
        return restClientAdapter.createService(PopMoneyApi.class, configuration);
    }


}
