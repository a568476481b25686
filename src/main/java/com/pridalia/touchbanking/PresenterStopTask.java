/*
 * Runnable that calls stop on the held ClickHandler when run, discarding any
 * PresenterStopException it throws.
 */
package com.pridalia.touchbanking;

public final class PresenterStopTask implements Runnable {

    private final ClickHandler presenter;

    public PresenterStopTask(ClickHandler presenter) {
        this.presenter = presenter;
    }


    @Override
    public void run() {
        try {
            presenter.stop();
        } catch (PresenterStopException e) {
        }
    }
}
