package com.pridalia.touchbanking

import android.content.Context
import android.view.View
import com.pridalia.coremodule.R

class TitledIconItem(
        private val id: Int,
        private var primaryTitle: String,
        private val primaryIconRedId: Int,
        private val secondaryIconResId: Int)
  : ListItem, ViewHolder.PrimaryTextItem, ViewHolder.PrimaryIconSource,
  ViewHolder.SecondaryIconSource{

  private val type: ListItemType = ListItemType.TITLED_ICON
  private var contentDescription: String = ""

  init {
    contentDescription = getPrimaryTitle()
  }

  override fun getItemType(): ListItemType {
    return type
  }

  override fun bind(context: Context, convertView: View, position: Int) {
    val text: String

    // Accessibility title depends on whether the affiliation shown is FDIC or NCUA
    if(getPrimaryTitle() == context.getString(R.string.login_bankAffiliationFDIC)){
      text = context.getString(R.string.accessibility_titleFdic)
    } else {
      text = context.getString(R.string.accessibility_titleNcua)
    }
    setContentDescription(text)
    super.bind(context, convertView, position)
  }

  override fun setContentDescription(description: String) {
    try{
      contentDescription = description
    } catch(e: ProfileException3){}
  }

  override fun getContentDescription(): String {
    return contentDescription
  }

  override fun setPrimaryTitle(title: String) {
    try{
      primaryTitle = title
    } catch(e: ProfileException3){}
  }

  override fun getItemId(): Int {
    return id
  }

  override fun getPrimaryTitle(): String {
    return primaryTitle
  }

  override fun getPrimaryIconResId(): Int {
    return primaryIconRedId
  }

  override fun getSecondaryIconResId(): Int {
    return secondaryIconResId
  }
}
