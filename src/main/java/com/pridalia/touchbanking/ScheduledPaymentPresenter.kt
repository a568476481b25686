/*
 * Presents one scheduled payment. confirmPayment and updatePayment show progress and send a
 * request through BillInteractor. The replies arrive at the @Subscribe handlers through
 * ServiceCallbackHandler, which the presenter joins in onStart2 and leaves in onPrimary. A
 * successful reply refreshes the stored payment and shows it; a session-expired error with a valid
 * parsed body goes to the view's onResult, and any other error to showError. attachView must come
 * before any request or reply, since view is lateinit.
 */
package com.pridalia.touchbanking

import com.pridalia.restclient.Endpoint
import com.google.inject.Inject
import nz.co.lorvario.toolkit.core.module.ServiceLocator
import org.greenrobot.eventbus.Subscribe
import java.util.Date

class ScheduledPaymentPresenter : PaymentContract.PaymentPresenter {


    private lateinit var payment: ScheduledPayment
    private lateinit var view: PaymentContract.PaymentView
    @Inject
    private lateinit var paymentService: BillInteractor

    @Inject
    private lateinit var eventBus: ServiceCallbackHandler

    override fun setPayment(payment: ScheduledPayment) {
        this.payment = payment
    }

    override fun attachView(view: PaymentContract.PaymentView) {
        this.view = view
    }

    /**
     * Returns the current [ScheduledPayment].
     */
    fun getPayment(): ScheduledPayment {
        return payment
    }


    override fun onResult(serviceId: String, response: AuthChallenge) {

        // A substring check: the challenge is submitted when serviceId appears anywhere in this
        // text, otherwise it is rejected with its response.
        if (c.getChars(595, "").contains(serviceId)) {
            paymentService.submitChallenge(serviceId, response)
            return
        }
        paymentService.rejectWithError(serviceId, response)

    }

    override fun onStart2() {
        eventBus.register(this)
    }

    override fun onPrimary() {
        eventBus.unregister(this)
    }

    override fun confirmPayment(payment: ScheduledPayment) {
        this.payment = payment
        view.showProgress()
        // Title, account, amount and end date must be non-null, or this throws before any request
        // is sent.
        val paymentRequest = BillPaymentRequest(payment.title!!, payment.account!!.id, payment.amount!!, payment.endDate!!, payment.status)
        paymentService.submitPayment(paymentRequest)
    }

    override fun updatePayment(payment: ScheduledPayment) {
        this.payment = payment
        view.showProgress()
        val payment2 = PaymentDetails2(payment.amount!!, payment.endDate!!, payment.note!!)
        // description holds the payment id that onPaymentResult stores, so it names the payment to
        // update.
        paymentService.updatePaymentDetails(payment.description!!, payment2)
    }

    @Subscribe
    fun onPaymentResult(response: PaymentErrorsResource) {
        if (response.isSuccessful) {
            val confirmation = response.result
            if (confirmation != null) {
                // The id and reference stored here are what updatePayment later reads from
                // description and note.
                payment = resolvePayment(confirmation.processDate, confirmation.postingDate)
                payment.description = confirmation.paymentId
                payment.note = confirmation.bankingTransactionReference
                view.showPayment(payment)
            }
        } else {
            val apiResponse2 = response as ApiResponse2<*>
            if (ResponseErrors.isSessionExpired(apiResponse2)) {
                val res = ResponseErrors.parseErrorBody(apiResponse2)
                if (ResponseErrors.isValidResponse(res)) {
                    val uri = ServiceLocator.getInstance(Endpoint::class.java).url()
                    val requestUrl = response.getRawHttpResponse().request().url().toString()
                    // Returns before hideProgress, so progress is not hidden on this path.
                    view.onResult(ResponseErrors.removeAndTrim(requestUrl, uri), res)
                    return
                }
            }
            view.showError(response.buildResult())
        }
        // Reached after a success, including one with no result, and after showError.
        view.hideProgress()
    }

    @Subscribe
    fun onPaymentUpdateResult(response: PaymentReceiptDescriptor) {
        if (response.isSuccessful) {
            val confirmation = response.result
            if (confirmation != null) {
                payment = resolvePayment(confirmation.processDateValue, confirmation.postingDateValue)
                // An update reply replaces only note; description keeps the payment id.
                payment.note = confirmation.receiptNumberValue
                view.showPayment(payment)
            }
        } else {

            val apiResponse2 = response as ApiResponse2<*>
            if (ResponseErrors.isSessionExpired(apiResponse2)) {
                val res = ResponseErrors.parseErrorBody(apiResponse2)
                if (ResponseErrors.isValidResponse(res)) {
                    val uri = ServiceLocator.getInstance(Endpoint::class.java).url()
                    val requestUrl = response.getRawHttpResponse().request().url().toString()
                    view.onResult(ResponseErrors.removeAndTrim(requestUrl, uri), res)

                    return
                }
            }
            view.showError(response.buildResult())
        }
        view.hideProgress()
    }

    /**
     * Mutates and returns the stored payment. For (p, q), endDate becomes p and startDate becomes
     * q; for (null, q), endDate becomes q and startDate null; with both null, nothing changes.
     */
    private fun resolvePayment(startDate: Date?, endDate: Date?): ScheduledPayment {
        startDate?.let {
            payment.endDate = it
            payment.startDate = endDate
        } ?: run {
            endDate?.let {
                payment.endDate = it
                payment.startDate = startDate
            }
        }
        return payment
    }
}
