package com.pridalia.touchbanking

class PlainItem(private val id: Int) : ListItem, ViewHolder.SpinnerSource {

  private val type: ListItemType = ListItemType.PLAIN

  override fun getItemType(): ListItemType {
    return type
  }

  override fun getItemId(): Int {
    return id
  }

  override fun isSelectable(): Boolean {
    return false
  }
}
