/*
 * Click listener bound to one FullScreenAlertFragment; each click goes to onPrimaryClick, and a
 * FullScreenAlertException thrown there is swallowed.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class PrimaryButtonClickListener implements View.OnClickListener {
  private final FullScreenAlertFragment fragment;
  
  public PrimaryButtonClickListener(FullScreenAlertFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View view) {
    try {
      this.fragment.onPrimaryClick(view);
    } catch (FullScreenAlertException fullScreenAlertException) {
      return;
    } 
  }
}
