/*
 * A list row model with an id, a title, an icon resource id and detail text, reporting the fixed
 * DETAIL type.
 */
package com.pridalia.touchbanking

class DetailItem(private val id: Int,
         primaryTitle: String,
         private val primaryIconRedId: Int,
         detail: String)
  : ListItem, ViewHolder.PrimaryTextItem, ViewHolder.PrimaryIconSource, ViewHolder.DetailSource {

  private val type: ListItemType = ListItemType.DETAIL

  override var primaryTitle: String = primaryTitle
    set(title) {
      try{
        field = title
      } catch(e: StatementException3){}
    }

  override var contentDescription: String = ""
    set(description) {
      try{
        field = description
      } catch(e: StatementException3){}
    }

  /**
   * Gives contentDescription the constructor title. This must stay below the contentDescription
   * declaration, or that property's initializer would reset the value to empty. Later title
   * changes leave it unchanged.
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
      } catch(e: StatementException3){}
    }

  override val primaryIconResId: Int
    get() {
      return primaryIconRedId
    }
}
