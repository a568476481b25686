/*
 * RxJava action that casts each emitted value to FrequencyOption and forwards it to
 * onOptionSelected on the TransferPresenter given at construction.
 */
package com.pridalia.touchbanking;

import rx.functions.Action1;

public final class ResultForwarder implements Action1 {
    private final TransferPresenter delegate;

    public ResultForwarder(TransferPresenter delegate) {
        this.delegate = delegate;
    }

    @Override
    public void call(Object option) {
        try {
            delegate.onOptionSelected((FrequencyOption) option);
        } catch (ResultForwarderException e) {
        }
    }
}
