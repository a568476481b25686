/*
 * Subscription action for the Observable built in onViewCreated: each time something subscribes,
 * its Subscriber is passed to the fragment, which installs it as the adapter's tap listener.
 */
package com.pridalia.touchbanking;

import rx.Observable;
import rx.Subscriber;

public final class SubscribeAction implements Observable.OnSubscribe {

    private final DepositHistoryFragment fragment;

    public SubscribeAction(DepositHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object subscriber) {
        try {
            fragment.subscribeDeposits((Subscriber) subscriber);
        } catch (SubscribeException ignored) {
        }
    }
}
