/*
 * Forwards each emitted value, cast to PaymentRequest, to the presenter's submitTransfer. An
 * AccountCallbackException thrown there is swallowed instead of reaching the stream.
 */
package com.pridalia.touchbanking;

import rx.functions.Action1;

public final class AccountConsumer implements Action1 {

    private final PaymentPresenter2 presenter;

    public AccountConsumer(PaymentPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override public void call(Object transferObs) {
        try {
            presenter.submitTransfer((PaymentRequest) transferObs);
        }
        catch (AccountCallbackException e) {
            // Ignored
        }
    }

}
