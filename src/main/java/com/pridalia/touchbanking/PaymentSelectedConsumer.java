/*
 * Passes each emitted value, cast to ContactRecord, to the presenter's showSummary. A
 * PaymentCallbackException thrown there is caught and ignored.
 */
package com.pridalia.touchbanking;

import rx.functions.Action1;

public final class PaymentSelectedConsumer implements Action1 {

    private final PaymentPresenter2 presenter;

    public PaymentSelectedConsumer(PaymentPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override public void call(Object contactObs) {
        try {
            presenter.showSummary((ContactRecord) contactObs);
        }
        catch (PaymentCallbackException e) {
            // Ignored
        }
    }

}
