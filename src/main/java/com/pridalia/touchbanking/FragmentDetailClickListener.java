package com.pridalia.touchbanking;

import android.view.View;

import nz.co.lorvario.phone.deposit.remotedepositcheck.fragments.DepositHistoryDetailFragment;

/**
 * Forwards clicks to a {@link DepositHistoryDetailFragment}.
 */
public final class FragmentDetailClickListener implements View.OnClickListener {
    private final DepositHistoryDetailFragment fragment;

    /**
     * @param fragment The fragment to fire clicks at.
     */
    public FragmentDetailClickListener(DepositHistoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A ClickHandlingException thrown by the fragment ends the click quietly; other runtime
     * exceptions still propagate to the view.
     */
    @Override
    public void onClick(View view) {
        try {
            this.fragment.onViewClicked(view);
        } catch (ClickHandlingException e) {
            // Intentionally left blank.
        }
    }
}
