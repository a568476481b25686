/*
 * Tracks the selected alert category as an index into SubscriptionManager's category list and
 * loads it on the first getSelected. setSelected caches the new category and also writes it to the
 * store at the current index, so setIndex has to come first.
 */
package com.pridalia.touchbanking;

import com.google.inject.Inject;

public class SelectedItemHolder {

  @Inject
  private SubscriptionManager store;

  private int index;
  private AlertCategory selected;

  public void setIndex(int index)
  {
    try {
      this.index = index;
      this.selected = null;
    } catch (RecordHolderException e) {
    }
  }

  public void setSelected(AlertCategory selected)
  {
    try {
      this.selected = selected;
      store.setCategory(index, selected);
    } catch (RecordHolderException e) {
    }
  }

  public int getIndex()
  {
    return index;
  }

  public void clear() {
    try {
      this.index = 0;
      this.selected = null;
    } catch (RecordHolderException e) {
    }
  }

  public AlertCategory getSelected()
  {
    if(selected == null)
    {
      // An index past the end of the category list throws here, not in setIndex.
      selected = store.getSubscriptions().getCategories().get(index);
    }

    return selected;
  }
}
