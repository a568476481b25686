/*
 * Binds recurring and one-off transfers to RecyclerView rows, showing the formatted amount,
 * labelled from and to accounts resolved through AccountsRepository, and a date line.
 * onCreateViewHolder inflates a row and caches its four text views in TransferViewHolder.
 * onBindViewHolder casts the holder and hands it to bindTransfer. Row taps go to the listener
 * given to setClickListener, which needs to run before the first tap because clickListener is
 * lateinit.
 */
package com.pridalia.touchbanking

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pridalia.accounts.AccountsRepository

class TransferListAdapter(
        private val accountsRepository: AccountsRepository,
        private val transfers: List<RecurringTransfer>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface TransferClickListener {
        fun onTransferClick(transfer: RecurringTransfer)
    }

    private lateinit var clickListener: TransferClickListener
    fun setClickListener(listener: TransferClickListener) {
        try {
            this.clickListener = listener
        } catch (e: ValidationException29) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransferViewHolder {
        val current = LayoutInflater.from(parent.context).inflate(R.layout.list_item_transfer, parent, false)
        return TransferViewHolder(current)
    }

    /**
     * The cast relies on onCreateViewHolder producing only TransferViewHolder. If
     * ValidationException29 is thrown, the row is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            bindTransfer(holder as TransferViewHolder, position)
        } catch (e: ValidationException29) {
        }
    }

    override fun getItemCount(): Int {
        return try {
            transfers.size
        } catch (e: ValidationException29) {
            0
        }
    }

    /**
     * Display values come from the bind-time position. The click handler rereads the list with
     * adapterPosition at tap time, so it reports the transfer at the row's current position.
     */
    fun bindTransfer(holder: TransferViewHolder, position: Int) {
        val transfer: RecurringTransfer = this.transfers.get(position)
        val ctx = holder.itemView.context

        holder.itemView.setOnClickListener {
            try {
                this.clickListener?.onTransferClick(transfers[holder.adapterPosition])
            } catch (e: ListenerException) {
            }
        }

        // Either lookup may return null. That account line is then set empty rather than showing a
        // bare label.
        val fromAccount = accountsRepository.getAccountByAccountId(transfer.fromAccountId)
        val toAccount = accountsRepository.getAccountByAccountId(transfer.toAccountId)
        val amount = transfer.amount

        holder.balanceText.text = LimitFormatter.formatPlainAmount(amount.amount)
        // Each account line is the label, the name and the number joined by single spaces.
        holder.fromAccountText.text = if (fromAccount != null) StringBuilder().append(ctx.getString(R.string.transfers_lblFromAccount)).append(" ").append(fromAccount.displayAccountName).append(" ").append(fromAccount.displayAccountNumber).toString() else ""
        holder.toAccountText.text = if (toAccount != null) StringBuilder().append(ctx.getString(R.string.transfers_lblToAccount)).append(" ").append(toAccount.displayAccountName).append(" ").append(toAccount.displayAccountNumber).toString() else ""
        // Recurring transfers get the next-date text with a frequency part. Others fill the
        // one-off date string with the formatted process date only.
        holder.dateText.text = if (transfer.isRecurring) buildNextDateText(transfer, ctx) else ctx.resources.getString(R.string.scheduledtransfers_onScheduledTransferDate, DateFormatter.formatDate(transfer.processDateDisplay))
    }

    /**
     * Formats the process date and looks up the recurrence in FrequencyRules. A null lookup leaves
     * the ending text empty, otherwise its string form is used. Both values fill the next-date
     * string resource.
     */
    private fun buildNextDateText(transfer: RecurringTransfer, context: Context): String {
        var endingText = ""

        val contents = DateFormatter.formatDate(transfer.processDateDisplay)

        val freqRules = FrequencyRules.getInstance(context)
        val endingVal = freqRules.lookupValue(transfer.recurrence)

        if (endingVal != null) {
            endingText = "" + endingVal + ""
        }

        return context.resources.getString(R.string.scheduledtransfers_nextOnScheduledTransferDate, contents, endingText)
    }

    /**
     * Looks up the four text views once per inflated row, so binding does no view searches.
     */
    class TransferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val balanceText: TextView = itemView.findViewById(R.id.AccountBalanceText)
        val fromAccountText: TextView = itemView.findViewById(R.id.FromAccount)
        val toAccountText: TextView = itemView.findViewById(R.id.ToAccount)
        val dateText: TextView = itemView.findViewById(R.id.TransferDateText)
    }
}
