/*
 * Forwards each click to the given ClickHandler and discards any ActionException3 it throws, so
 * that failure never reaches the view.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
    private final ClickHandler target;

    public DelegatingClickListener(final ClickHandler target) {
        this.target = target;
    }

    @Override
    public void onClick(final View v) {
        try {
            target.handleClick(v);
        } catch (ActionException3 ignored) {
        }
    }
}
