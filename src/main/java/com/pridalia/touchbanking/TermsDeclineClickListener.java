/*
 * Routes clicks on the decline control to BillPayEnrollmentFragment.onDeclineClicked, passing the
 * clicked view along.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class TermsDeclineClickListener implements View.OnClickListener {
    private final BillPayEnrollmentFragment fragment;

    public TermsDeclineClickListener(BillPayEnrollmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onDeclineClicked(view);
    }
}
