/*
 * Base view holder for chat rows that registers itself to build its row's long-press context menu,
 * adding a single copy entry. The entry's item id is the holder's layout position, which
 * identifies the pressed row when the selection is handled.
 */
package com.pridalia.touchbanking

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ContextMenu
import android.view.Menu
import android.view.View

internal abstract class ContextMenuViewHolder(
    val context: Context,
    itemView: View
) : RecyclerView.ViewHolder(itemView),
    View.OnCreateContextMenuListener {
    lateinit var item: ChatWidget

    init {
        itemView.setOnCreateContextMenuListener(this)
    }

    abstract fun bind(position: Int)

    override fun onCreateContextMenu(menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
        if (v != null && menu != null) {
            menu.add(Menu.NONE, layoutPosition, Menu.NONE, context.getString(
                R.string.securechat_lblCopyMenu))
        }
    }
}
