/*
 * Action bar menu listener that passes each visibility change to its activity's applyMenuState,
 * which attaches or detaches the footer helper.
 */
package com.pridalia.touchbanking;

import android.support.v7.app.ActionBar;

public final class MenuVisibilityForwarder implements ActionBar.OnMenuVisibilityListener {
    private final BaseBrandedActivity activity;

    public MenuVisibilityForwarder(BaseBrandedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuVisibilityChanged(boolean isVisible) {
        activity.applyMenuState(isVisible);
    }
}
