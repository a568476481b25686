package com.pridalia.touchbanking

class BadgeItem(
        private val id: Int,
        private var primaryTitle: String,
        private val primaryIconRedId: Int,
        private var badgeContent: String,
        private var itemContentDescription: String)
  : ListItem, ViewHolder.PrimaryTextItem, ViewHolder.PrimaryIconSource, ViewHolder.BadgeSource, ViewHolder.ContentDescriptionSource {

  private val type: ListItemType = ListItemType.BADGE
  private var contentDescription: String = ""

  init {
    contentDescription = getPrimaryTitle()
  }

  override fun getItemType(): ListItemType {
    return type
  }

  override fun setContentDescription(description: String) {
    try{
      contentDescription = description
    } catch(e: AccountException6){}
  }

  override fun getContentDescription(): String {
    return contentDescription
  }

  override fun setPrimaryTitle(title: String) {
    try{
      primaryTitle = title
    } catch(e: AccountException6){}
  }

  override fun getItemId(): Int {
    return id
  }

  override fun setBadgeContent(content: String) {
    try{
      badgeContent = content
    } catch(e: AccountException6){}
  }

  override fun getPrimaryTitle(): String {
    return primaryTitle
  }

  override fun getPrimaryIconResId(): Int {
    return primaryIconRedId
  }

  override fun setItemContentDescription(description: String) {
    try{
      itemContentDescription = description
    } catch(e: AccountException6){}
  }

  override fun getBadgeContent(): String {
    return badgeContent
  }

  override fun getItemContentDescription(): String {
    return itemContentDescription
  }
}
