/*
 * Casts each emitted value to Pair<Boolean, String> and passes it to the presenter's
 * onAmountChanged. Because the generic cast is unchecked, wrong element types fail only inside the
 * presenter.
 */
package com.pridalia.touchbanking;

import android.support.v4.util.Pair;

import rx.functions.Action1;

public final class PairCompleteConsumer implements Action1 {

    private final PaymentPresenter2 presenter;

    public PairCompleteConsumer(PaymentPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override public void call(Object completeObs) {
        try {
            presenter.onAmountChanged((Pair<Boolean, String>) completeObs);
        }
        catch (PairCallbackException e) {
            // Ignored
        }
    }

}
