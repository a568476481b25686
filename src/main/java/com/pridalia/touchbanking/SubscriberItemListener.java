/*
 * Adapts an Rx Subscriber to the adapter's ItemListener, so each selected deposit record is
 * emitted to the subscriber through onNext. Instances come only from create, since the constructor
 * is private. The shown code never signals completion or an error to the subscriber.
 */
package com.pridalia.touchbanking;

import rx.Subscriber;

public final class SubscriberItemListener implements DepositHistoryFragment.DepositHistoryAdapter.ItemListener {

    private final Subscriber subscriber;

    private SubscriberItemListener(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DepositHistoryFragment.DepositHistoryAdapter.ItemListener create(Subscriber subscriber) {
        try {
            return new SubscriberItemListener(subscriber);
        } catch (BridgeException ignored) {
            return null;
        }
    }

    @Override
    public void onDepositSelected(DepositRecord item) {
        try {
            subscriber.onNext(item);
        } catch (BridgeException ignored) {
        }
    }
}
