/*
 * Runnable that calls the fragment's openPayBills each time it runs and discards any
 * ScreenRefreshException from it.
 */
package com.pridalia.touchbanking;

public final class ScreenRefreshTask implements Runnable {

    private final AccountsLandingFragment fragment;

    public ScreenRefreshTask(AccountsLandingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.openPayBills();
        } catch (ScreenRefreshException e) {
        }
    }
}
