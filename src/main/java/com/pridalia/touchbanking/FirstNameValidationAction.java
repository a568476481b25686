/*
 * Subscriber on the first-name focus stream. It hands each Pair2 of focus flag and text to
 * onFirstNameChanged, which validates once focus is lost.
 */
package com.pridalia.touchbanking;

import rx.functions.Action1;

public final class FirstNameValidationAction implements Action1 {

    private final PaymentPresenter presenter;

    public FirstNameValidationAction(PaymentPresenter paymentPresenter) {
        this.presenter = paymentPresenter;
    }

    @Override
    public void call(Object result) {
        try {
            this.presenter.onFirstNameChanged((Pair2)result);
        } catch (ObserverException e) {
        }
    }
}
