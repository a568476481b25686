/*
 * RxJava Action1 that passes each emitted reference string to the presenter's onReferenceChanged,
 * catching and discarding any AccountActionException.
 */
package com.pridalia.touchbanking;

import rx.functions.Action1;

/**
 * Forwards reference text updates to the presenter.
 */
public final class StringConsumer implements Action1<String>
{
    private final TransferPresenter target;

    public StringConsumer(TransferPresenter target)
    {
        this.target = target;
    }

    @Override
    public void call(String event)
    {
        try {
            target.onReferenceChanged(event);
        } catch (AccountActionException ex) {
        }
    }
}
