/*
 * A non-selectable switch row with a title and a divider whose visibility depends on list
 * position. It keeps ListItem's default view creation.
 */
package com.pridalia.touchbanking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

internal class SwitchItem(
		override val itemId: Int,
		override var primaryTitle: String
) : ListItem, ViewHolder.PrimaryTextItem, ViewHolder.DividerSource {

	override val itemType = ListItemType.SWITCH
	override val isSelectable = false
	override var contentDescription: String = primaryTitle
	override var isDividerVisible: Boolean = false

	/**
	 * isDividerVisible must be set before delegating, because ViewHolder.bind reads it: position 0
	 * hides the divider, position 3 shows it.
	 */
	override fun bind(context: Context, view: View, position: Int) {
		isDividerVisible = position > 0 // Show divider on items after the first only
		super.bind(context, view, position)
	}

	override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
		return super.createView(inflater, parent)
	}
}
