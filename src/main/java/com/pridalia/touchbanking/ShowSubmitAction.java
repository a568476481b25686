/*
 * Subscriber on the all-fields-filled stream. It forwards each Boolean to the presenter's
 * setSubmitEnabled and ignores a CallbackException.
 */
package com.pridalia.touchbanking;

import rx.functions.Action1;

public final class ShowSubmitAction implements Action1 {

    private final PaymentPresenter presenter;

    public ShowSubmitAction(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object enabled) {
        try {
            this.presenter.setSubmitEnabled((Boolean) enabled);
        } catch (CallbackException e) {
        }
    }
}
