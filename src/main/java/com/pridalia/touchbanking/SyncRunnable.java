package com.pridalia.touchbanking;

public final class SyncRunnable implements Runnable {
    private final MainTabsFragment presenter;

    public SyncRunnable(MainTabsFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        try {
            this.presenter.showContentIfPermitted();
        } catch (RunnerException e) {
        }
    }
}
