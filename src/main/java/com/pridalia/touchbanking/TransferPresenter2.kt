/*
 * Submits a payment or a session challenge through the interactor and reports the outcome, which
 * arrives as an event, to a status view. onStatus must set the view before any other call, and
 * onStart2 and onPrimary register and unregister for bus events. Each submission calls
 * setReady(true), and each response calls setReady(false) before it shows success, a challenge or
 * a fault.
 */
package com.pridalia.touchbanking

import com.pridalia.restclient.Endpoint
import com.google.inject.Inject
import nz.co.lorvario.toolkit.core.module.ServiceLocator
import org.greenrobot.eventbus.Subscribe

class TransferPresenter2 @Inject
constructor(private val service: BillInteractor) : PaymentCallbacks.PaymentListener {

    @Inject
    private lateinit var eventBus: ServiceCallbackHandler
    private lateinit var view: PaymentCallbacks.StatusListener

    override fun onStart2() {
        eventBus.register(this)
    }

    @Subscribe
    fun onResponse(response: EmptyErrorsDescriptor) {
        view.setReady(false)
        if (response.isSuccessful) {
            view.onReady()
        } else {
            // The cast and !! require every failed response to be a non-null RestResponseHandler2.
            // Other failures, including an expired session whose parsed body does not validate,
            // reach onFault.
            val restResponse = response as RestResponseHandler2<*>?
            // An expired session with a valid challenge is handed to the view with the path relative to the endpoint
            if (SessionResponses.isSessionExpired(restResponse!!)) {
                val userName = SessionResponses.parseErrorBody(restResponse)
                if (SessionResponses.isValidResponse(userName)) {
                    val endpoint = ServiceLocator.getInstance(Endpoint::class.java)
                    var url = restResponse.rawHttpResponse.request().url().toString()
                    url = SessionResponses.removeAndTrim(url, endpoint.url())
                    view.onResult(url, userName)
                    return
                }
            }
            view.onFault(response.buildResult())
        }
    }

    override fun onResult(response: BillPayment2) {
        view.setReady(true)
        service.processPayment(response.paymentId)
    }

    override fun onStatus(view: PaymentCallbacks.StatusListener?) {
        try {
            this.view = view!!
        } catch (e: StatusException) {
        }
    }

    override fun onResult(path: String, userName: AuthChallenge) {
        view.setReady(true)
        service.processChallenge(path, userName)
    }

    override fun onPrimary() {
        eventBus.unregister(this)
    }
}
