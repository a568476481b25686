/*
 * Keeps an index into SubscriptionManager's account list and fetches that Account3 on the first
 * getCurrent, then caches it. setIndex and clear drop the cache, so the next read fetches again.
 */
package com.pridalia.touchbanking;

import com.google.inject.Inject;

public class CurrentItemHolder {

  @Inject
  private SubscriptionManager store;

  private int index;
  private Account3 current;

  public void setIndex(int index)
  {
    try {
      this.index = index;
      this.current = null;
    } catch (ItemHolderException e) {
    }
  }

  public void clear() {
    try {
      this.index = 0;
      this.current = null;
    } catch (ItemHolderException e) {
    }
  }

  public Account3 getCurrent()
  {
    if(current == null)
    {
      current = store.getSubscriptions().getAccountInfo().get(index);
    }

    return current;
  }
}
