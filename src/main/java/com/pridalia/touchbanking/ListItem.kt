/*
 * Rows inflate the layout named by their itemType in createView, which stores a ViewHolder in the
 * view's tag. bind casts that tag, so a view not made by createView would throw.
 */
package com.pridalia.touchbanking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface ListItem {

	val itemId: Int
	val itemType: ListItemType
	val isSelectable: Boolean
		get() = true

	fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
		return inflater.inflate(itemType.layoutResId, parent, false)
				.also { it.tag = ViewHolder(it) }
				.also { it.id = itemId }
	}

	fun bind(context: Context, view: View, position: Int) {
		(view.tag as ViewHolder).bind(view, this)
	}
}
