/*
 * Subscriber on the last-name focus stream. It passes each Pair2 of focus flag and text to
 * onLastNameChanged and ignores an EventException.
 */
package com.pridalia.touchbanking;

import rx.functions.Action1;

public final class LastNameValidationAction implements Action1 {

    private final PaymentPresenter presenter;

    public LastNameValidationAction(PaymentPresenter paymentPresenter) {
        this.presenter = paymentPresenter;
    }

    @Override
    public void call(Object result) {
        try {
            this.presenter.onLastNameChanged((Pair2)result);
        } catch (EventException e) {
        }
    }
}
