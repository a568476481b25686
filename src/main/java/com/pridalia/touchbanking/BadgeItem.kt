/*
 * A list row model with an id, a title, an icon resource id, badge text and a separate
 * accessibility text, reporting the fixed BADGE type. Unlike the detail variants, it has no detail
 * text.
 */
package com.pridalia.touchbanking

class BadgeItem(
        private val id: Int,
        primaryTitle: String,
        private val primaryIconRedId: Int,
        badgeContent: String,
        itemContentDescription: String)
  : ListItem, ViewHolder.PrimaryTextItem, ViewHolder.PrimaryIconSource, ViewHolder.BadgeSource, ViewHolder.ContentDescriptionSource {

  private val type: ListItemType = ListItemType.BADGE

  override var primaryTitle: String = primaryTitle
    set(title) {
      try{
        field = title
      } catch(e: AccountException6){}
    }

  override var contentDescription: String = ""
    set(description) {
      try{
        field = description
      } catch(e: AccountException6){}
    }

  /**
   * This runs after the property initializers above it, so it overwrites the empty default of
   * contentDescription with the constructor's title. The constructor's description argument goes
   * to contentDescriptionText instead.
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

  override var badgeText: String = badgeContent
    set(content) {
      try{
        field = content
      } catch(e: AccountException6){}
    }

  override val primaryIconResId: Int
    get() {
      return primaryIconRedId
    }

  override var contentDescriptionText: String = itemContentDescription
    set(description) {
      try{
        field = description
      } catch(e: AccountException6){}
    }
}
