/*
 * Routes each emitted Pair<Boolean, String> to the presenter's handleAccountError. A
 * PairFlowException thrown there is ignored, and other runtime exceptions still propagate.
 */
package com.pridalia.touchbanking;

import android.support.v4.util.Pair;

import rx.functions.Action1;

public final class PairFlowConsumer implements Action1 {

    private final PaymentPresenter2 presenter;

    public PairFlowConsumer(PaymentPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override public void call(Object errorObs) {
        try {
            presenter.handleAccountError((Pair<Boolean, String>) errorObs);
        }
        catch (PairFlowException e) {
            // Ignored
        }
    }

}
