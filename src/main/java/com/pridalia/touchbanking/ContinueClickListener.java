/*
 * Forwards Continue button clicks, with the clicked view, to
 * DepositDetailsFragment.onContinueClicked. A ContinueFault thrown there is discarded; other
 * exceptions propagate.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class ContinueClickListener implements View.OnClickListener {
  private final DepositDetailsFragment fragment;

  public ContinueClickListener(DepositDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    try {
      fragment.onContinueClicked(view);
    } catch (ContinueFault ignored) {
    }
  }
}
