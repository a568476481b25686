/*
 * Passes each emitted value, cast to String, to the presenter's onInputChanged. A
 * StringInputException from that call is dropped.
 */
package com.pridalia.touchbanking;

import rx.functions.Action1;

public final class StringInputConsumer implements Action1 {

    private final PaymentPresenter2 presenter;

    public StringInputConsumer(PaymentPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override public void call(Object noteObs) {
        try {
            presenter.onInputChanged((String) noteObs);
        }
        catch (StringInputException e) {
            // Ignored
        }
    }

}
