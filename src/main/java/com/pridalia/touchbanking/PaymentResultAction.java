/*
 * Rx action subscribed to the combined speed-and-request stream: it casts each emitted object to
 * PaymentRequest and passes it to showPaymentOrError, which chooses between the result view and
 * the details view.
 */
package com.pridalia.touchbanking;

import rx.functions.Action1;

public final class PaymentResultAction implements Action1 {
    private final PaymentPresenterImpl paymentPresenterImpl;

    public PaymentResultAction(PaymentPresenterImpl paymentPresenterImpl) {
        this.paymentPresenterImpl = paymentPresenterImpl;
    }

    @Override
    public void call(Object paymentObject) {
        try {
            PaymentRequest paymentRequest = (PaymentRequest) paymentObject;
            paymentPresenterImpl.showPaymentOrError(paymentRequest);
        } catch (PaymentResultException e) {
        }
    }
}
