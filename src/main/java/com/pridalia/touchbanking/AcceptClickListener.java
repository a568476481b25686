/*
 * Click listener that hands every click on its view to the terms screen's accept handler.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class AcceptClickListener implements View.OnClickListener {

    /**
     * Screen that receives the click, fixed at construction.
     */
    private final TermsAndConditionsFragment target;

    public AcceptClickListener(TermsAndConditionsFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onAcceptClicked(v);
    }
}
