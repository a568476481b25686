/*
 * Casts each value emitted by an RxJava stream to Endpoint2 and passes it to the presenter's
 * showPaymentState.
 */
package com.pridalia.touchbanking;

import rx.functions.Action1;

public final class PaymentResultAction2 implements Action1 {
    private final PaymentPresenter2 presenter;

    public PaymentResultAction2(PaymentPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object status) {
        try {
            this.presenter.showPaymentState((Endpoint2) status);
        } catch(LimitException limitException) {
        }
    }

}
