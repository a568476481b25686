/*
 * RxJava action that casts each emitted value to Boolean and passes it to onValidityChanged on the
 * TransferPresenter given to the constructor.
 */
package com.pridalia.touchbanking;

import rx.functions.Action1;

public final class BooleanForwarder implements Action1 {
    private final TransferPresenter delegate;

    public BooleanForwarder(TransferPresenter delegate) {
        this.delegate = delegate;
    }

    @Override
    public void call(Object valid) {
        try {
            delegate.onValidityChanged((Boolean) valid);
        } catch (BooleanForwarderException e) {
        }
    }
}
