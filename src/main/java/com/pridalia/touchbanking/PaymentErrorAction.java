/*
 * Rx action subscribed to paymentStream: it casts each emitted object to PaymentRequest and passes
 * it to the presenter's showPaymentDetails, which shows that request's line items as payment
 * speeds.
 */
package com.pridalia.touchbanking;

import rx.functions.Action1;

public final class PaymentErrorAction implements Action1 {
    private final PaymentPresenterImpl paymentPresenterImpl;

    public PaymentErrorAction(PaymentPresenterImpl paymentPresenterImpl) {
        this.paymentPresenterImpl = paymentPresenterImpl;
    }

    @Override
    public void call(Object paymentObject) {
        try {
            PaymentRequest paymentRequest = (PaymentRequest) paymentObject;
            paymentPresenterImpl.showPaymentDetails(paymentRequest);
        } catch (PaymentErrorException e) {
        }
    }
}
