/*
 * Hands each emitted Pair<Void, ContactRecord>, the shape VoidPaymentPairFunc produces, to the
 * presenter's handleMultipleAccounts. Any PairInputException thrown there is caught and dropped.
 */
package com.pridalia.touchbanking;

import android.support.v4.util.Pair;

import rx.functions.Action1;

public final class PairInputConsumer implements Action1 {

    private final PaymentPresenter2 presenter;

    public PairInputConsumer(PaymentPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override public void call(Object nullsObs) {
        try {
            presenter.handleMultipleAccounts((Pair<Void, ContactRecord>) nullsObs);
        }
        catch (PairInputException e) {
            // Ignored
        }
    }

}
