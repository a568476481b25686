/*
 * Passes each emitted value, cast to String, to the presenter's setRecipientText. A
 * StringFlowException thrown there is caught and ignored.
 */
package com.pridalia.touchbanking;

import rx.functions.Action1;

public final class StringFlowConsumer implements Action1 {

    private final PaymentPresenter2 presenter;

    public StringFlowConsumer(PaymentPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override public void call(Object recipientObs) {
        try {
            presenter.setRecipientText((String) recipientObs);
        }
        catch (StringFlowException e) {
            // Ignored
        }
    }

}
