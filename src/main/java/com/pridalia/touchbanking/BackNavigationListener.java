/*
 * Click listener that configureToolbar installs on the toolbar's navigation icon when a back
 * button is shown.
 */
package com.pridalia.touchbanking;

import android.view.View;

/**
 * Navigates back when the toolbar's navigation icon is clicked.
 */
public final class BackNavigationListener implements View.OnClickListener {
    private final BaseToolbarFragment toolbarFragment;

    public BackNavigationListener(BaseToolbarFragment toolbarFragment) {
        this.toolbarFragment = toolbarFragment;
    }

    @Override
    public void onClick(View view) {
        try {
            // A ClickException6 thrown while navigating is discarded, so the click has no further
            // effect.
            toolbarFragment.navigateBack(view);
        } catch (ClickException6 ignored) {
        }
    }
}
