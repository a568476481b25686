/*
 * Runnable that calls refresh on the given PagingHost when run, ignoring any
 * DeferredRefreshException it throws.
 */
package com.pridalia.touchbanking;

public final class DeferredRefreshRunnable implements Runnable {
    private final PagingHost fragment;

    public DeferredRefreshRunnable(PagingHost fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.refresh();
        } catch (DeferredRefreshException ignored) { }
    }
}
