/*
 * Binds one row's delete icon to the adapter position captured in getView, so a tap asks the
 * adapter to confirm removing that row; a RemoveClickException from that call is swallowed.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class RemoveClickListener implements View.OnClickListener {

  private final ManageFiFragment.BankListAdapter adapter;

  private final int position;

  public RemoveClickListener(ManageFiFragment.BankListAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    try {
      adapter.onRemoveClick(position, v);
    } catch (RemoveClickException e) {
    }
  }
}
