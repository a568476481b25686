/*
 * RxJava Action1 that passes each emitted date to the presenter's onDateSelected, catching and
 * discarding any DateCallbackException so it does not reach the subscription.
 */
package com.pridalia.touchbanking;

import java.util.Date;

import rx.functions.Action1;

/**
 * Wrapper for calling presenter on Date callbacks.
 */
public final class DateConsumer implements Action1<Date>
{
    private final TransferPresenter target;

    public DateConsumer(TransferPresenter target)
    {
        this.target = target;
    }

    @Override
    public void call(Date event)
    {
        try {
            target.onDateSelected(event);
        } catch (DateCallbackException ex) {
        }
    }
}
