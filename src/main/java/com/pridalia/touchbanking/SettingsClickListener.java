/*
 * Forwards clicks on a settings view to LoginFragment.onSettingsClick, passing the clicked view
 * along.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {

    private final LoginFragment target;

    public SettingsClickListener(LoginFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onSettingsClick(v);
    }
}
