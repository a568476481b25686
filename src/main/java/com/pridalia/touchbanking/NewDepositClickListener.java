/*
 * Click listener that passes each click, with its view, to ResultFragment.onNewDepositClicked.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class NewDepositClickListener implements View.OnClickListener {
    private final ResultFragment fragment;

    public NewDepositClickListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            fragment.onNewDepositClicked(v);
        } catch (NewDepositException ignored) {
        }
    }
}
