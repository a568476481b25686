/*
 * A non-selectable title row whose view creation and binding fall through to ListItem's defaults.
 * contentDescription is copied from primaryTitle once, so later title changes leave it unchanged.
 */
package com.pridalia.touchbanking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

internal class TitleItem(
		override val itemId: Int,
		override var primaryTitle: String
) : ListItem, ViewHolder.PrimaryTextItem {

	override val itemType = ListItemType.TITLE
	override val isSelectable = false
	override var contentDescription: String = primaryTitle

	override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
		return super.createView(inflater, parent)
	}

	override fun bind(context: Context, view: View, position: Int) {
		super.bind(context, view, position)
	}
}
