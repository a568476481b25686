/*
 * Click listener bound to one PaymentSpeed: each click passes that speed and the clicked view to
 * the adapter's onSpeedClicked, and any ClickFault is discarded.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class ItemClickListener2 implements View.OnClickListener {
  private final PaymentSpeedAdapter adapter;
  private final PaymentSpeed speed;

  public ItemClickListener2(PaymentSpeedAdapter adapter, PaymentSpeed speed) {
    this.adapter = adapter;
    this.speed = speed;
  }

  @Override
  public void onClick(View view) {
    try {
      adapter.onSpeedClicked(speed, view);
    } catch (ClickFault ignored) {
    }
  }
}
