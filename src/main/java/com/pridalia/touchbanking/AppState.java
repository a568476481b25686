package com.pridalia.touchbanking;

import android.support.v4.app.FragmentActivity;

/**
 * The current container activity, its layout mode and the screen it was asked to open. The state
 * lives in {@link ActivityProvider}, which the bill-pay screens write under their own names.
 */
public class AppState {
    private static final AppState INSTANCE = new AppState();

    public static AppState getInstance() {
        return INSTANCE;
    }

    private static ActivityProvider state() {
        return ActivityProvider.getInstance();
    }

    public FragmentActivity getActivity() {
        return state().getActivity();
    }

    public void setActivity(FragmentActivity activity) {
        state().setActivity(activity);
    }

    public int getLayoutMode() {
        return state().getLayoutMode();
    }

    public void setLayoutMode(int layoutMode) {
        state().setLayoutMode(layoutMode);
    }

    public void setOrientation(int orientation) {
        state().setOrientation(orientation);
    }

    public boolean isEnabled() {
        return state().isEnabled();
    }

    /** The class name of the screen to open next (ActivityProvider.setTitle). */
    public String getTitle() {
        return state().getTitle();
    }

    public String getCurrentFragmentName() {
        return state().getTitle();
    }

    public String getCurrentTag() {
        return state().getTitle();
    }
}
