/*
 * Feeds each emitted value, cast to Boolean, into the presenter's setProgressVisible. A
 * BooleanCallbackException from that call is caught and dropped.
 */
package com.pridalia.touchbanking;

import rx.functions.Action1;

public final class BooleanConsumer implements Action1 {

    private final PaymentPresenter2 presenter;

    public BooleanConsumer(PaymentPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override public void call(Object toggleEvents) {
        try {
            presenter.setProgressVisible((Boolean) toggleEvents);
        }
        catch (BooleanCallbackException e) {
            // Ignored
        }
    }
}
