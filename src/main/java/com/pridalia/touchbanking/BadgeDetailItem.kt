/*
 * A list row model for an item with an id, a title, an icon resource id, badge text, detail text
 * and a separate accessibility text. It always reports the BADGE_DETAIL type. The title, badge,
 * detail and description texts can be replaced after construction, but the id, icon and type
 * cannot.
 */
package com.pridalia.touchbanking

class BadgeDetailItem(
        private val id: Int,
        primaryTitle: String,
        private val primaryIconRedId: Int,
        badgeContent: String,
        detail: String,
        itemContentDescription: String)
  : ListItem, ViewHolder.PrimaryTextItem, ViewHolder.PrimaryIconSource, ViewHolder.BadgeSource,
  ViewHolder.DetailSource, ViewHolder.ContentDescriptionSource {

  private val type: ListItemType = ListItemType.BADGE_DETAIL

  override var primaryTitle: String = primaryTitle
    set(title) {
      try{
        field = title
      } catch(e: PaymentException13){}
    }

  /**
   * This starts empty only until the init block below sets it to the title. Initializers run in
   * declaration order, so moving init above this property would leave the value empty.
   */
  override var contentDescription: String = ""
    set(description) {
      try{
        field = description
      } catch(e: PaymentException13){}
    }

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
      } catch(e: PaymentException13){}
    }

  override var detailText: String = detail
    set(detailText) {
      try{
        field = detailText
      } catch(e: PaymentException13){}
    }

  override val primaryIconResId: Int
    get() {
      return primaryIconRedId
    }

  override var contentDescriptionText: String = itemContentDescription
    set(description) {
      try{
        field = description
      } catch(e: PaymentException13){}
    }
}
