/*
 * Shows payees as a list with letter section headers and a bill indicator. Each row shows the
 * payee name and masked account number, and the account number gets an accessibility description.
 * A header appears only where a name's first letter differs, ignoring case, from the row above, so
 * grouping depends on the list's order. Tapping a row passes its payee to the listener. The bill
 * icon appears only when the payee has bills and the user session has bills enabled.
 */
package com.pridalia.touchbanking

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pridalia.payments.R
import nz.co.lorvario.toolkit.core.module.ServiceLocator

/**
 * payees is read by position, and bindHeader also reads the previous position, so indexes must
 * match getItemCount.
 */
class PayeeListAdapter(private val context: Context, private val payees: List<PayeeBills>, private val listener: PayeeSelectionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Payee item view holder
     */
    class PayeeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val payeeName: TextView = itemView.findViewById(R.id.PayeeNameText)
        val maskedAccount: TextView = itemView.findViewById(R.id.PayeeMaskedAccountNumber)
        val divider: View = itemView.findViewById(R.id.ListItemDivider)
        /**
         * Holds the letter header; it is hidden on rows that continue the previous row's letter.
         */
        var container: LinearLayout = itemView.findViewById(R.id.ListItemContainer)
        val primaryTitle: TextView = itemView.findViewById(R.id.ListItemPrimaryTitle)
        val listItem: LinearLayout = itemView.findViewById(R.id.PayeeListItem)
        val billIcon: ImageView = itemView.findViewById(R.id.PayeeBillIcon)
    }

    /**
     * Click listener interface
     */
    interface PayeeSelectionListener {
        fun onPayeeSelected(payee: PayeeBills)
    }

    override fun getItemCount(): Int {
        try {
            return payees.size
        } catch (ex: PayeeListException) {
            return 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        try {
            bindPayee(holder as PayeeViewHolder, i)
        } catch (ex: PayeeListException) {
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        try {
            return createPayeeViewHolder(viewGroup, i)!!
        } catch (ex: PayeeListException) {
            return null!!
        }
    }

    fun createPayeeViewHolder(viewGroup: ViewGroup, i: Int): PayeeViewHolder? {
        try {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_companies, viewGroup, false)
            return PayeeViewHolder(view)
        } catch (ex: PayeeListException) {
            return null
        }
    }

    fun bindPayee(holder: PayeeViewHolder, position: Int) {
        if (payees.isNotEmpty()) {
            bindPayeeItem(holder, payees[position], position)
            // The lambda captures the position at bind time, so it reports the payee that was
            // shown when the row was bound.
            holder.listItem.setOnClickListener { listener.onPayeeSelected(payees[position]) }
        }
    }

    /**
     * Utility method for binding a single payee item to the adapter
     */
    private fun bindPayeeItem(holder: PayeeViewHolder, payeeBills: PayeeBills, position: Int) {
        // Add the header based on the first character of the payee name
        bindHeader(holder, payeeBills.payee, position)
        // Populate the payee name, account details
        holder.payeeName.text = payeeBills.payee.name
        holder.maskedAccount.text = payeeBills.payee.maskedPayeeAccountNumber
        // Accessibility content description for the masked account number
        holder.maskedAccount.contentDescription = AccessibilityUtils.buildMaskedAccountNumber(context, payeeBills.payee.maskedPayeeAccountNumber)
        // Show an indicator to denote that this payee has been billed
        val bills = payeeBills.bills
        val userSession = ServiceLocator.getInstance(UserSession::class.java)
        // Both conditions are needed: a payee with bills still shows no icon when the session has
        // bills turned off.
        if (!bills.isEmpty() && userSession.isBillsEnabled()) {
            holder.billIcon.visibility = View.VISIBLE
            // Bill count followed by the text for unpaid bills
            holder.billIcon.contentDescription = bills.size.toString() + context.getString(R.string.payments_accessibilityUnpaidBills)

            var hasImmediatePayment = false
            // The first immediate-payment bill wins, and its due text replaces the count
            // description.
            for (bill in bills) {
                if (bill.isImmediatePayment) {
                    hasImmediatePayment = true
                    holder.billIcon.contentDescription = bill.paymentDueText
                    break
                }
            }
            // Any immediate bill gives the overdue icon tinted negative; otherwise the plain bill
            // icon is tinted secondary.
            holder.billIcon.setImageResource(if (hasImmediatePayment) R.drawable.icon_billoverdue else R.drawable.icon_bill)
            val colorRes = if (hasImmediatePayment) R.color.negative else R.color.text_secondary
            holder.billIcon.setColorFilter(ContextCompat.getColor(context, colorRes))
        } else {
            // Both values are reset because view holders are reused, and a row without bills would
            // otherwise keep the icon of an earlier payee.
            holder.billIcon.visibility = View.GONE
            holder.billIcon.contentDescription = ""
        }

    }

    /**
     * Binds the section header from the first letter of the payee name
     */
    private fun bindHeader(holder: PayeeViewHolder, payee: Payee2, position: Int) {
        // Needs a non-empty name. The letter is lowercased and then shown in caps, so "acme" shows
        // "A".
        holder.primaryTitle.text = java.lang.Character.toString(payee.name[0]).lowercase()
        holder.primaryTitle.isAllCaps = true
        // Item section divider line
        if (position >= 1) {
            val currentString = java.lang.Character.toString(payee.name[0])
            val previousString = java.lang.Character.toString(payees[position - 1].payee.name[0])
            // For example, "Apple" after "avis" matches ignoring case, so its header is hidden.
            if (currentString.equals(previousString, ignoreCase = true)) {
                holder.container.visibility = View.GONE
            } else {
                holder.container.visibility = View.VISIBLE
                holder.divider.visibility = View.VISIBLE
            }
        } else {
            // The first row always shows its header, with no divider above it.
            holder.container.visibility = View.VISIBLE
            holder.divider.visibility = View.GONE
        }
    }
}
