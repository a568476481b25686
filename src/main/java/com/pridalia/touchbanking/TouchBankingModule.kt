/*
 * Sets up a Guice module that maps each presenter contract to its implementation and supplies a
 * BillInteractor REST service. configure binds the contract interfaces to presenter classes and
 * scopes ServiceCallbackHandler as a singleton. provideServiceApi builds a REST configuration,
 * attaches that handler as its callback, and has the RestClientAdapter create the service.
 */
package com.pridalia.touchbanking

import com.pridalia.restclient.RestClientAdapter
import com.google.inject.AbstractModule
import com.google.inject.Provides
import com.google.inject.Singleton
import nz.co.lorvario.toolkit.core.module.ServiceLocator

class TouchBankingModule : AbstractModule() {
    override fun configure() {
        bind(PayeeContract.Presenter::class.java).to(BillListPresenter::class.java)
        bind(DateRangeContract.DateRangePresenter::class.java).to(PaymentDatePresenter::class.java)
        bind(AccountListContract.Presenter::class.java).to(AccountListPresenter::class.java)
        bind(PaymentContract.PaymentPresenter::class.java).to(ScheduledPaymentPresenter::class.java)
        bind(PaymentCallbacks.PaymentListener::class.java).to(TransferPresenter2::class.java)
        // Within one injector, every request for ServiceCallbackHandler gets the same instance.
        bind(ServiceCallbackHandler::class.java).`in`(Singleton::class.java)
    }

    /**
     * This method has no scope annotation, so each injection of BillInteractor runs it again and
     * builds a new service.
     */
    @Provides
    fun provideServiceApi(): BillInteractor {
        val configurationProvider = ServiceLocator.getInstance(RestClientConfigurationProvider::class.java) as RestClientConfigurationProvider
        val configuration = configurationProvider.createConfiguration()
        // The callback must be set before createService so that the service is built with it
        // attached.
        configuration.restClientCallback(ServiceLocator.getInstance(ServiceCallbackHandler::class.java))
        val adapter = ServiceLocator.getInstance(RestClientAdapter::class.java) as RestClientAdapter
        return adapter.createService<BillInteractor>(BillInteractor::class.java, configuration)
    }
}
