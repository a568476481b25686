/*
 * Shows account categories as RecyclerView rows and groups consecutive rows that share a
 * subcategory under one visible container. Each row's holder fills in the name and subcategory
 * texts, and a tap sends the row's position to the listener.
 */
package com.pridalia.touchbanking

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pridalia.notifi.R

class AlertTypeAdapter2(
    private val items: List<CategoryAccount>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<AlertTypeAdapter2.AlertTypeViewHolder>() {

    class AlertTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.alert_type_name)
        val containerView: View = itemView.findViewById(R.id.ListItemContainer)
        val titleView: TextView = itemView.findViewById(R.id.ListItemPrimaryTitle)

        fun bind(accountCategory: AccountCategory, listener: ItemClickListener) {
            nameView.text = accountCategory.name
            titleView.text = accountCategory.subCategory
            // The position is read when the tap happens, not when the row is bound, so it reflects
            // any later moves in the list.
            itemView.setOnClickListener { listener.onItemClick(adapterPosition) }
        }
    }

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertTypeViewHolder =
        AlertTypeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.notifi_account_alert_type_item, parent, false))


    override fun onBindViewHolder(holder: AlertTypeViewHolder, position: Int) {
        val category = items[position].category
        holder.bind(category, listener)

        // Only the first row of each run shows the container. For subcategories A, A, B, rows 0
        // and 2 show it and row 1 hides it, so the grouping depends on items being ordered by
        // subcategory.
        val isDifferentFromPrevious = if(position > 0) {
            val previous = items[position-1]
            ! previous.category.subCategory.equals(category.subCategory)
        } else {
            true
        }

        holder.containerView.setVisible(isDifferentFromPrevious)

    }

    override fun getItemCount() = items.size
}
