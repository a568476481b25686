/*
 * A list row model with only an id and the fixed PLAIN type, which always reports itself as not
 * selectable.
 */
package com.pridalia.touchbanking

class PlainItem(private val id: Int) : ListItem, ViewHolder.SpinnerSource {

  private val type: ListItemType = ListItemType.PLAIN

  override val itemType: ListItemType
    get() {
      return type
    }

  override val itemId: Int
    get() {
      return id
    }

  override val isSelectable: Boolean
    get() {
      return false
    }
}
