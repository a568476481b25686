/*
 * RxJava action that casts each emitted value to Pair and forwards it to onFieldsChanged on the
 * TransferPresenter given at construction.
 */
package com.pridalia.touchbanking;

import android.support.v4.util.Pair;

import rx.functions.Action1;

public final class PairSink implements Action1 {
    private final TransferPresenter delegate;

    public PairSink(TransferPresenter delegate) {
        this.delegate = delegate;
    }

    @Override
    public void call(Object pair) {
        try {
            delegate.onFieldsChanged((Pair) pair);
        } catch (PairSinkException e) {
        }
    }
}
