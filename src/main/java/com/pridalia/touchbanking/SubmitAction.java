/*
 * Subscriber on submit clicks joined with the latest draft. It passes each PersonName to the
 * presenter's submit and ignores a ResultException.
 */
package com.pridalia.touchbanking;

import rx.functions.Action1;

public final class SubmitAction implements Action1 {

    private final PaymentPresenter presenter;

    public SubmitAction(PaymentPresenter paymentPresenter) {
        this.presenter = paymentPresenter;
    }

    @Override
    public void call(Object draft) {
        try {
            this.presenter.submit((PersonName)draft);
        } catch (ResultException e) {
        }
    }
}
