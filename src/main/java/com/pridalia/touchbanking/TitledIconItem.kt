/*
 * A list row model with an id, a title and primary and secondary icon resource ids, reporting the
 * fixed TITLED_ICON type. Its bind replaces the title-based contentDescription set in init with an
 * accessibility title, then delegates to the inherited binding.
 */
package com.pridalia.touchbanking

import android.content.Context
import android.view.View
import com.pridalia.coremodule.R

class TitledIconItem(
        private val id: Int,
        primaryTitle: String,
        private val primaryIconRedId: Int,
        override val secondaryIconResId: Int)
  : ListItem, ViewHolder.PrimaryTextItem, ViewHolder.PrimaryIconSource,
  ViewHolder.SecondaryIconSource{

  private val type: ListItemType = ListItemType.TITLED_ICON

  override var primaryTitle: String = primaryTitle
    set(title) {
      try{
        field = title
      } catch(e: ProfileException3){}
    }

  override var contentDescription: String = ""
    set(description) {
      try{
        field = description
      } catch(e: ProfileException3){}
    }

  init {
    contentDescription = primaryTitle
  }

  override val itemType: ListItemType
    get() {
      return type
    }

  override fun bind(context: Context, convertView: View, position: Int) {
    val text: String

    // Accessibility title depends on whether the affiliation shown is FDIC or NCUA
    if(primaryTitle == context.getString(R.string.login_bankAffiliationFDIC)){
      text = context.getString(R.string.accessibility_titleFdic)
    } else {
      // Any title other than an exact match of the FDIC label string, including an empty one, gets
      // the NCUA accessibility text.
      text = context.getString(R.string.accessibility_titleNcua)
    }
    // Assigned before super.bind, so the inherited binding sees the accessibility text. It is
    // reassigned on every bind.
    contentDescription = text
    super.bind(context, convertView, position)
  }

  override val itemId: Int
    get() {
      return id
    }

  override val primaryIconResId: Int
    get() {
      return primaryIconRedId
    }
}
