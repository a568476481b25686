/*
 * RxJava action that casts each emitted value to Pair and forwards it to onAmountValidated on the
 * TransferPresenter given at construction.
 */
package com.pridalia.touchbanking;

import android.support.v4.util.Pair;

import rx.functions.Action1;

public final class PairRelay implements Action1 {
    private final TransferPresenter delegate;

    public PairRelay(TransferPresenter delegate) {
        this.delegate = delegate;
    }

    @Override
    public void call(Object tuPair) {
        try {
            delegate.onAmountValidated((Pair) tuPair);
        } catch (PairRelayException e) {
        }
    }
}
