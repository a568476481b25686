/*
 * Click listener bound to one FullScreenAlertFragment; each click goes to onSecondaryClick, and a
 * SecondaryButtonException thrown there is swallowed.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class SecondaryButtonClickListener implements View.OnClickListener {
  private final FullScreenAlertFragment fragment;
  
  public SecondaryButtonClickListener(FullScreenAlertFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View view) {
    try {
      this.fragment.onSecondaryClick(view);
    } catch (SecondaryButtonException secondaryButtonException) {
      return;
    } 
  }
}
