/*
 * A selectable row showing a title and an icon. Selectability comes from ListItem's default of
 * true, and ViewHolder hides the icon when primaryIconResId is 0.
 */
package com.pridalia.touchbanking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

internal class IconTitleItem(
		override val itemId: Int,
		override var primaryTitle: String,
		override val primaryIconResId: Int
) : ListItem, ViewHolder.PrimaryTextItem, ViewHolder.PrimaryIconSource {

	override val itemType = ListItemType.ICON_TITLE
	override val isSelectable: Boolean get() = super.isSelectable
	/**
	 * Copied from primaryTitle once at construction, so later title changes leave it unchanged.
	 */
	override var contentDescription: String = primaryTitle

	override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
		return super.createView(inflater, parent)
	}

	override fun bind(context: Context, view: View, position: Int) {
		super.bind(context, view, position)
	}
}
