/*
 * Runnable that calls refresh on the held ClickHandler when run, discarding any RefreshException2
 * it throws.
 */
package com.pridalia.touchbanking;

public final class PresenterRefreshTask implements Runnable {

    private final ClickHandler presenter;

    public PresenterRefreshTask(ClickHandler presenter) {
        this.presenter = presenter;
    }


    @Override
    public void run() {
        try {
            presenter.refresh();
        } catch (RefreshException2 e) {
        }
    }
}
