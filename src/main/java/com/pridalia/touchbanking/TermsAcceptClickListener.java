/*
 * Forwards a click on the terms accept button to the fragment's onAcceptClicked, which asks the
 * presenter to accept the terms.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class TermsAcceptClickListener implements View.OnClickListener {
    private final BillPayEnrollmentFragment fragment;

    public TermsAcceptClickListener(BillPayEnrollmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onAcceptClicked(view);
    }
}
