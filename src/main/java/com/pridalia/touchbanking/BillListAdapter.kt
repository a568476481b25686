/*
 * Shows a list of bill payments in a RecyclerView, one row per bill, built from a single row
 * layout. Each row gets a bill icon, name, masked payee account and amount due. A date header
 * appears only where a bill's formatted date differs from the bill just above it, so neighbouring
 * bills with the same date share one header. Tapping a row pushes that bill into the subject
 * passed in, for whoever is listening.
 */
package com.pridalia.touchbanking

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.pridalia.coremodule.ui.components.views.AmountTextField
import com.pridalia.payments.R
import rx.subjects.PublishSubject

class BillListAdapter(private val context: Context, private val bills: List<BillPayment>,
                      private val billSelectedSubject: PublishSubject<BillPayment>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Looks up every child view of the row once, so each rebind only sets values.
     */
    class BillViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val amountField: AmountTextField = itemView.findViewById(R.id.BillPaymentsAmountText) as AmountTextField
        val nameText: TextView = itemView.findViewById(R.id.BillNameText) as TextView
        val maskedAccountText: TextView = itemView.findViewById(R.id.BillPaymentsMaskedAccountNumber) as TextView
        val billIcon: ImageView = itemView.findViewById(R.id.BillPaymentsBillIcon) as ImageView
        val divider: View = itemView.findViewById(R.id.ListItemDivider)
        val container: View = itemView.findViewById(R.id.ListItemContainer)
        val primaryTitle: TextView = itemView.findViewById(R.id.ListItemPrimaryTitle) as TextView
        val listItem: View = itemView.findViewById(R.id.BillPaymentsListItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return try {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_billpayments, parent, false)
            BillListAdapter.BillViewHolder(view)
        } catch (exception: ListDataException) {
            throw exception
        }
    }

    override fun getItemCount(): Int {
        return try {
            bills.size
        } catch (exception: ListDataException) {
            0
        }
    }

    /**
     * Every holder comes from onCreateViewHolder, which only ever builds a BillViewHolder, so the
     * cast matches.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            val vh = holder as BillViewHolder
            bindItem(vh, position)
        } catch(ex: ListDataException) {
            // Do nothing
        }
    }

    fun bindItem(holder: BillViewHolder, index: Int) {
        if (bills.isNotEmpty()) {
            val bill = bills[index]
            bindBill(holder, bill, index)
            // Setting a new listener on each bind replaces the one left on a recycled row, so a
            // tap always sends the bill now shown there.
            holder.listItem.setOnClickListener {
                try {
                    billSelectedSubject.onNext(bill)
                } catch (exception: ClickHandlerException) {
                    // Do nothing
                }
            }
        }
    }

    private fun bindBill(holder: BillViewHolder, item: BillPayment, position: Int) {
        bindDateHeader(holder, item, position)

        // Both branches set the icon, its tint and its content description, so a recycled row
        // never keeps the overdue look of the bill it showed before.
        if(item.isImmediatePayment) {
            holder.billIcon.setImageResource(R.drawable.icon_billoverdue)
            holder.billIcon.setColorFilter(ContextCompat.getColor(context, R.color.negative))
            holder.billIcon.contentDescription = item.paymentDueText
        } else {
            holder.billIcon.setImageResource(R.drawable.icon_bill)
            holder.billIcon.setColorFilter(ContextCompat.getColor(context, R.color.text_secondary))
            holder.billIcon.contentDescription = ""
        }

        holder.nameText.text = item.name
        holder.maskedAccountText.text = item.payee.maskedPayeeAccountNumber
        // Screen readers get a spoken form of the masked number, not the raw text on screen.
        holder.maskedAccountText.contentDescription = AccessibilityUtils.buildMaskedAccountNumber(context, item.payee.maskedPayeeAccountNumber)

        val amount = item.effectiveAmountDue
        val amountFormatted = LimitFormatter.formatAmount(amount.amount)
        holder.amountField.text = amountFormatted
        // The spoken amount gets a negative prefix, while the visible text stays as the formatter
        // returns it.
        holder.amountField.contentDescription = AccessibilityUtils.withNegativePrefix(context, amountFormatted)
    }

    private fun bindDateHeader(holder: BillViewHolder, item: BillPayment, index: Int) {
        try {
            val paymentDate = item.paymentDate
            val dateHelperText = DateFormatter.formatDate(paymentDate)

            holder.primaryTitle.text = dateHelperText
            // Compares formatted strings, not raw dates, so two payment dates that format to the
            // same text share a header. For example, if rows 1 and 2 show the same text, row 2's
            // header is hidden, and row 1 keeps its header only if row 0's text differs.
            if (index >= 1) {
                val previousPaymentDate = bills[index - 1].paymentDate
                val previousDateHelperText = DateFormatter.formatDate(previousPaymentDate)

                if (previousDateHelperText != dateHelperText) {
                    holder.container.visibility = View.VISIBLE
                    holder.divider.visibility = View.VISIBLE
                } else {
                    holder.container.visibility = View.GONE
                }
            } else {
                // The first row always shows its header, with no divider above it.
                holder.container.visibility = View.VISIBLE
                holder.divider.visibility = View.GONE
            }
        } catch (exception: ListDataException) {
            // Do nothing
        }
    }
}
