/*
 * Forwards a view click to SsoLinkListPresenter.onItemClicked with the item and activity captured
 * at construction, so each clickable row opens its own item.
 */
package com.pridalia.touchbanking;

import android.support.v4.app.FragmentActivity;
import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
  private final SsoLinkListPresenter owner;
  private final ServiceItem item;
  private final FragmentActivity activity;

  public ItemClickListener(SsoLinkListPresenter owner, ServiceItem item, FragmentActivity activity) {
    this.owner = owner;
    this.item = item;
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    owner.onItemClicked(item, activity, v);
  }
}
