/*
 * Routes view clicks to CreditScoreTilePresenter.onCreditScoreClick, which may log an analytics
 * action and open the credit score or a not-available message. ClickActionException is ignored.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class CreditScoreClickListener implements View.OnClickListener {
    private final CreditScoreTilePresenter presenter;

    public CreditScoreClickListener(CreditScoreTilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        try {
            presenter.onCreditScoreClick(view);
        } catch (ClickActionException unused) {
        }
    }
}
