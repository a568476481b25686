/*
 * Delivers each emitted Pair<Endpoint2, String>, the shape AccountPairFunc produces, to the
 * presenter's onDetailsChanged. A PairResultException is swallowed, and anything else propagates.
 */
package com.pridalia.touchbanking;

import android.support.v4.util.Pair;

import rx.functions.Action1;

public final class PairResultConsumer implements Action1 {

    private final PaymentPresenter2 presenter;

    public PairResultConsumer(PaymentPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override public void call(Object typeObs) {
        try {
            presenter.onDetailsChanged((Pair<Endpoint2, String>) typeObs);
        }
        catch (PairResultException e) {
            // Ignored
        }
    }

}
