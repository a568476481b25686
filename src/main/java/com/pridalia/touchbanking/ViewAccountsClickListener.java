/*
 * Click listener that passes each click, with its view, to ResultFragment.onViewAccountsClicked.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class ViewAccountsClickListener implements View.OnClickListener {
    private final ResultFragment fragment;

    public ViewAccountsClickListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            fragment.onViewAccountsClicked(v);
        } catch (ViewAccountsException ignored) {
        }
    }
}
