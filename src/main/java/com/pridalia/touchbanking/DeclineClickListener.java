/*
 * Click listener that sends each click on its view to the terms screen's decline handler.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class DeclineClickListener implements View.OnClickListener {

    private final TermsAndConditionsFragment target;

    public DeclineClickListener(TermsAndConditionsFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onDeclineClicked(v);
    }
}
