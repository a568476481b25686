/*
 * A list row model with an id, a title, an icon resource id and detail text, reporting the fixed
 * DETAIL_ALT type. It has the same members as DetailItem and differs only in that type value.
 */
package com.pridalia.touchbanking

class DetailAltItem(private val id: Int,
         primaryTitle: String,
         private val primaryIconRedId: Int,
         detail: String)
  : ListItem, ViewHolder.PrimaryTextItem, ViewHolder.PrimaryIconSource, ViewHolder.DetailSource {

  private val type: ListItemType = ListItemType.DETAIL_ALT

  override var primaryTitle: String = primaryTitle
    set(title) {
      try{
        field = title
      } catch(e: ActionException4){}
    }

  override var contentDescription: String = ""
    set(description) {
      try{
        field = description
      } catch(e: ActionException4){}
    }

  /**
   * Copies the title into contentDescription, replacing the empty default set above. Later title
   * changes do not update it.
   */
  init {
    contentDescription = primaryTitle
  }

  override val itemType: ListItemType
    get() {
      return type
    }

  override val itemId: Int
    get() {
      return id
    }

  override var detailText: String = detail
    set(detailText) {
      try{
        field = detailText
      } catch(e: ActionException4){}
    }

  override val primaryIconResId: Int
    get() {
      return primaryIconRedId
    }
}
