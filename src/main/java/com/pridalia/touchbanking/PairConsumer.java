/*
 * RxJava Action1 that hands each frequency-option and integer pair to the presenter's
 * onOptionIndexChanged; a ReportingException from the presenter is caught and ignored, so it never
 * propagates to the subscription that emitted the pair.
 */
package com.pridalia.touchbanking;

import android.support.v4.util.Pair;

import rx.functions.Action1;

/**
 * Forwards frequency option pairs to the presenter.
 */
public final class PairConsumer implements Action1<Pair<FrequencyOption, Integer>>
{
    private final TransferPresenter target;

    public PairConsumer(TransferPresenter target)
    {
        this.target = target;
    }

    @Override
    public void call(Pair<FrequencyOption, Integer> event)
    {
        try {
            target.onOptionIndexChanged(event);
        } catch (ReportingException ex) {
        }
    }
}
