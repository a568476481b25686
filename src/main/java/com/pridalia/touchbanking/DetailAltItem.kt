package com.pridalia.touchbanking

class DetailAltItem(private val id: Int,
                    private var primaryTitle: String,
                    private val primaryIconRedId: Int,
                    private var detail: String)
  : ListItem, ViewHolder.PrimaryTextItem, ViewHolder.PrimaryIconSource, ViewHolder.DetailSource {

  private val type: ListItemType = ListItemType.DETAIL_ALT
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
    } catch(e:ActionException4){}
  }

  override fun getContentDescription(): String {
    return contentDescription
  }

  override fun setPrimaryTitle(title: String) {
    try{
      primaryTitle = title
    } catch(e:ActionException4){}
  }

  override fun getItemId(): Int {
    return id
  }

  override fun getPrimaryTitle(): String {
    return primaryTitle
  }

  override fun setDetail(detailText: String) {
    try{
      detail = detailText
    } catch(e:ActionException4){}
  }

  override fun getPrimaryIconResId(): Int {
    return primaryIconRedId
  }

  override fun getDetail(): String {
    return detail
  }
}
