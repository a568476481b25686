/*
 * Drives a payment confirmation step: it builds and submits a payment request, then waits for the
 * bus response and shows the result or an error on its navigator. setNavigator must run before
 * setAccount, onResponse or refresh, because view is lateinit and reading it unset throws.
 * onStart2 registers the presenter on the bus and onPrimary unregisters it, so responses reach
 * onResponse only between those two calls.
 */
package com.pridalia.touchbanking

import com.pridalia.restclient.Endpoint
import com.google.inject.Inject

import nz.co.lorvario.toolkit.core.module.ServiceLocator

import org.greenrobot.eventbus.Subscribe

class ConfirmationPresenter @Inject constructor(
        private val busRegistry: ServiceResponseCallback,
        private val repository: PopMoneyApi
) : PaymentContract4.PresenterContract {

    private lateinit var view: PaymentContract4.Navigator

    override fun onStart2() {
        try {
            busRegistry.register(this)
        } catch (error: ConfirmationPresenterException) {
        }

    }

    /**
     * Notifies the view before anything else, then copies payee contact, endpoint, fee, memo,
     * account id, note and amount into PaymentRequest2, with fee and amount wrapped in
     * MonetaryAmount. The outcome arrives later through onResponse.
     */
    override fun setAccount(account: PaymentRequest) {
        view.onPrimary()

        val body = PaymentRequest2(account.payee.contactId, account.endpoint.endpointId, MonetaryAmount(account.fee), account.memo,
                account.account.id,
                account.note, MonetaryAmount(account.amount))

        repository.submitPayment(body)
    }

    /**
     * A success with a null result shows nothing but still reaches goHome. A session-expired error
     * with a valid body shows an alert with the request URL, minus the endpoint base URL, and
     * returns before goHome. Every other path reaches goHome.
     */
    @Subscribe
    fun onResponse(error: PopmoneyErrorCatalog) {
        if (error.isSuccessful) {
            if (error.result != null) {
                view.showTransferResult(error.result)

                view.openSettings()
            }
        } else {
            if (ResponseErrors.isSessionExpired(error)) {
                val errorBody = ResponseErrors.parseErrorBody(error)

                if (ResponseErrors.isValidResponse(errorBody)) {
                    val endpoint = ServiceLocator.getInstance(Endpoint::class.java)

                    view.showAlert(ResponseErrors.removeAndTrim(error.rawHttpResponse.request().url().toString(),
                            endpoint.url()), errorBody)

                    return
                } else {
                    view.showErrorDialog(error.buildResult())
                }
            } else {
                view.showErrorDialog(error.buildResult())
            }
        }

        view.goHome()
    }

    override fun setNavigator(value: PaymentContract4.Navigator) {
        try {
            this.view = value
        } catch (error: ConfirmationPresenterException) {
        }

    }

    override fun showMessage(uri: String, details: AuthChallenge) {
        repository.postToUrl(uri, details)
    }

    override fun onPrimary() {
        try {
            busRegistry.unregister(this)
        } catch (error: ConfirmationPresenterException) {
        }

    }

    override fun refresh() {
        view.finishFlow()
    }
}
