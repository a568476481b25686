/*
 * RxJava action that casts each emitted value to Pair and forwards it to onAmountFormatted on the
 * TransferPresenter given at construction.
 */
package com.pridalia.touchbanking;

import android.support.v4.util.Pair;

import rx.functions.Action1;

public final class PairDispatcher implements Action1 {
    private final TransferPresenter delegate;

    public PairDispatcher(TransferPresenter delegate) {
        this.delegate = delegate;
    }

    @Override
    public void call(Object tuPair) {
        try {
            delegate.onAmountFormatted((Pair) tuPair);
        } catch (PairDispatcherException e) {
        }
    }
}
