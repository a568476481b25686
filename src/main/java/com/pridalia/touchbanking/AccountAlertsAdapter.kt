/*
 * Shows each CategoryAccount's category name in a RecyclerView row and forwards taps and long
 * presses to a Listener by position. The adapter never removes or changes rows itself, so after a
 * delete the owner has to update alerts and notify it.
 */
package com.pridalia.touchbanking

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pridalia.notifi.R

/**
 * Stand-in: the alerts set up on one account. Tapping a row edits the alert (or reports an error when the
 * alert can't be acted on); a long press asks to delete it.
 */
class AccountAlertsAdapter(
    private val alerts: List<CategoryAccount>,
    private val context: Context,
    private val listener: Listener,
    private val accountName: String?
) : RecyclerView.Adapter<AccountAlertsAdapter.ViewHolder>() {

    interface Listener {
        fun showError()
        fun onAlertClicked(position: Int)
        fun onDeleteRequested(position: Int)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.alert_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.notifi_account_alert_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = alerts[position].category
        holder.nameView.text = category.name
        // With an account name, the spoken label adds it after a comma: "Overdraft" and "Savings"
        // give "Overdraft, Savings". With a null name, only the category name is read.
        holder.itemView.contentDescription = if (accountName == null) category.name else category.name + ", " + accountName
        holder.itemView.setOnClickListener {
            // adapterPosition is read at tap time rather than captured at bind, so the listener
            // gets the row's current position. It can be RecyclerView.NO_POSITION while the row is
            // being removed.
            if (category.isActionableValue) listener.onAlertClicked(holder.adapterPosition) else listener.showError()
        }
        holder.itemView.setOnLongClickListener {
            listener.onDeleteRequested(holder.adapterPosition)
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    override fun getItemCount() = alerts.size
}
