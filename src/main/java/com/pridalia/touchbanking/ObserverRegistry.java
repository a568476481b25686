package com.pridalia.touchbanking;

/**
 * Response callback of the deposit REST service: posts each response on the bus, where the
 * registered deposit presenters receive it.
 */
public class ObserverRegistry extends ThreadedResponseHandler {

    public void addObserver(Object observer) {
        register(observer);
    }

    public void removeObserver(Object observer) {
        unregister(observer);
    }

    /**
     * Registers a history page presenter; the pages of all statuses share the deposit responses
     * and each keeps only those for its own status, so the tracked flag needs no separate route.
     */
    public void addTracked(Object observer, boolean tracked) {
        register(observer);
    }
}
