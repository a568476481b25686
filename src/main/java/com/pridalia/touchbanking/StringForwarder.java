/*
 * RxJava action that casts each emitted value to String and forwards it to onAmountChanged on the
 * given TransferPresenter.
 */
package com.pridalia.touchbanking;

import rx.functions.Action1;

public final class StringForwarder implements Action1 {
    private final TransferPresenter delegate;

    public StringForwarder(TransferPresenter delegate) {
        this.delegate = delegate;
    }

    @Override
    public void call(Object s) {
        try {
            delegate.onAmountChanged((String) s);
        } catch (StringForwarderException e) {
        }
    }
}
