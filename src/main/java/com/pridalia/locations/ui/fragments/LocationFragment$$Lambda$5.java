package com.pridalia.locations.ui.fragments;

/**
 * Runnable that calls the fragment's runPendingAction.
 */
public final class LocationFragment$$Lambda$5 implements Runnable {
    private final LocationFragment fragment;

    public LocationFragment$$Lambda$5(LocationFragment locationFragment) {
        this.fragment = locationFragment;
    }

    @Override
    public void run() {
        // Only this exception type is swallowed. Other runtime exceptions propagate.
        try {
            this.fragment.runPendingAction();
        } catch (LocationFragment$$Lambda$5$NullPointerException e) {
        }
    }
}
