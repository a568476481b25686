/*
 * Shows scheduled bill payments in a RecyclerView and groups rows under a date header that appears
 * only where the payment date changes from the previous row. onCreateViewHolder inflates a row and
 * wraps its views in ScheduledPaymentViewHolder. onBindViewHolder fills the row with the trimmed
 * payee name, the masked account number, the formatted amount and spoken descriptions. Tapping a
 * row passes its BillPayment2 to the ItemClickListener given to the constructor. The items list is
 * read by position and is never changed here.
 */
package com.pridalia.touchbanking

import android.os.Build
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pridalia.coremodule.ui.components.views.AmountTextField
import com.pridalia.payments.R

class ScheduledPaymentsAdapter(private val listener: ItemClickListener, private val items: List<BillPayment2>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Takes the payee name only when it is non-empty, then trims characters at or below ' ' from
     * both ends. For example, "  Power Co " gives start 2 and end 9, so the result is "Power Co".
     * An empty or missing name gives end -1, so the loop is skipped and the result is "".
     */
    private fun getTrimmedDescription(billPayment: BillPayment2): String {
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(billPayment.payee.name)) {
            sb.append(billPayment.payee.name)
        }
        val descriptionValue = sb.toString()
        var start = 0
        // 0 while leading whitespace is skipped, 1 once trailing whitespace is trimmed
        var startFound = 0
        var end = descriptionValue.length - 1
        while (start <= end) {
            // The left edge is scanned until the first non-whitespace character, then the scan
            // switches to the right edge.
            val charAt = descriptionValue[if (startFound == 0) start else end]
            // Treats the space and every control character below it as whitespace.
            val isWhitespace = charAt <= ' '
            if (startFound == 0) {
                if (isWhitespace) {
                    start++
                } else {
                    startFound = 1
                }
            } else if (!isWhitespace) {
                break
            } else {
                end--
            }
        }
        return descriptionValue.subSequence(start, end + 1).toString()
    }

    /**
     * Looks up each row's child views once when the holder is built, so binding does not search
     * the view tree again.
     */
    class ScheduledPaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val amountField = itemView.findViewById<AmountTextField>(R.id.BillPaymentsAmountText)
        val nameText = itemView.findViewById<TextView>(R.id.BillNameText)
        val maskedAccountText = itemView.findViewById<TextView>(R.id.BillPaymentsMaskedAccountNumber)
        val divider = itemView.findViewById<View>(R.id.ListItemDivider)
        val container = itemView.findViewById<View>(R.id.ListItemContainer)
        val primaryTitle = itemView.findViewById<TextView>(R.id.ListItemPrimaryTitle)
        val listItem = itemView.findViewById<View>(R.id.BillPaymentsListItem)
    }

    interface ItemClickListener {
        fun onItemClick(billPayment: BillPayment2)
    }

    /**
     * The date header and divider are hidden when this item's paymentDate equals the previous
     * item's. This means grouping only works when equal dates sit next to each other in the list.
     * The first row always shows its header but never a divider.
     */
    fun internal_bindItem(holder: ScheduledPaymentViewHolder, position: Int) {
        val billPayment = items[position]
        holder.primaryTitle.text = DateFormatter.formatDate(billPayment.paymentDate)
        if (position >= 1) {
            val doesDateMatch = items[position - 1].paymentDate == billPayment.paymentDate
            holder.container.visibility = if (doesDateMatch) View.GONE else View.VISIBLE
            holder.divider.visibility = if (doesDateMatch) View.GONE else View.VISIBLE
        } else {
            holder.container.visibility = View.VISIBLE
            holder.divider.visibility = View.GONE
        }
        // A new listener replaces the old one on every bind, so a recycled row always reports the
        // payment it currently shows. A ClickHandlingException from the callback is swallowed.
        holder.listItem.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                try {
                    listener.onItemClick(billPayment)
                } catch (e: ClickHandlingException) {
                }
            }
        })
        holder.nameText.text = getTrimmedDescription(billPayment)
        holder.maskedAccountText.text = billPayment.payee.maskedPayeeAccountNumber
        // Visibility is decided from the text after it is set, so an empty masked number hides the
        // field.
        holder.maskedAccountText.visibility = if (holder.maskedAccountText.text.isEmpty()) View.GONE else View.VISIBLE
        holder.maskedAccountText.contentDescription = AccessibilityUtils.buildMaskedAccountNumber(holder.maskedAccountText.context, holder.maskedAccountText.text.toString())

        holder.amountField.setText(LimitFormatter.formatAmount(billPayment.amount.amount))
        // The spoken description is the amount hint, a space, and the displayed amount text passed
        // through withNegativePrefix.
        holder.amountField.contentDescription = holder.amountField.context.getString(R.string.payments_accessibility_amount_hint) + " " +
                AccessibilityUtils.withNegativePrefix(holder.amountField.context, holder.amountField.text.toString())
        val typedValue = TypedValue()
        // The single-argument setTextAppearance exists only from API 23, so older devices use the
        // overload that takes a Context.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            holder.amountField.setTextAppearance(typedValue.data)
        } else {
            holder.amountField.setTextAppearance(holder.amountField.context, typedValue.data)
        }
    }

    override fun getItemCount(): Int {
        return try {
            items.size
        } catch (e: AdapterException) {
            0
        }
    }

    /**
     * The cast assumes every holder came from onCreateViewHolder. Any other holder type throws a
     * ClassCastException, which is not caught here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            internal_bindItem(holder as ScheduledPaymentViewHolder, position)
        } catch (e: AdapterException) {
        }
    }

    /**
     * If creation throws AdapterException or returns null, the !! throws a NullPointerException
     * instead of returning null to RecyclerView.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return (try {
            internal_createViewHolder(viewGroup, viewType)
        } catch (e: AdapterException) {
            null
        })!!
    }

    fun internal_createViewHolder(parent: ViewGroup, viewType: Int): ScheduledPaymentViewHolder? {
        return try {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.list_item_scheduledpayments, parent, false)
            ScheduledPaymentViewHolder(view)
        } catch (e: AdapterException) {
            null
        }
    }
}
