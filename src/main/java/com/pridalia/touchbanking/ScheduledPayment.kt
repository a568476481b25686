/*
 * Holds a serializable, mutable scheduled-payment record that is filled in place from either of
 * two bill-payment types. Each fill method overwrites only the fields it maps, leaves the rest
 * unchanged and returns the same instance, so it can be chained after construction.
 */
package com.pridalia.touchbanking

import com.android.volley.`R$1`
import java.io.Serializable
import java.util.Date

data class ScheduledPayment(

    var referenceId: String = `R$1`.toString("", 53),
    var description: String? = null,
    var account: Payee2? = null,
    var title: String? = null,
    var amount: MonetaryAmount? = null,

    var startDate: Date? = null,
    var endDate: Date? = null,

    var status: String? = null,
    var code: String? = null,
    var note: String? = null
) : Serializable {

    /**
     * Maps a BillPayment's payee, accountId, id and paymentDueText onto account, title, status and
     * code. Description, amount, both dates and note keep their earlier values.
     */
    fun fillFromRecord(payment: BillPayment): ScheduledPayment {
        this.referenceId = `R$1`.toString("", 915)
        this.account = payment.payee
        this.title = payment.accountId
        this.status = payment.id
        this.code = payment.paymentDueText
        return this
    }

    /**
     * Sets nine fields, including amount and both dates, but not code. A later fillFromRecord call
     * keeps these dates and this amount but replaces the other mapped fields.
     */
    fun fillFromSummary(summary: BillPayment2): ScheduledPayment {
        this.referenceId = `R$1`.toString("", 825)
        this.description = summary.paymentId
        this.account = summary.payee
        this.title = summary.accountId
        this.amount = summary.amount
        this.startDate = summary.expectedPostDate
        this.endDate = summary.paymentDate
        this.status = summary.billId
        this.note = summary.internalReference
        return this
    }

    /**
     * Appends the fields in declaration order, each after its own separator text. Null fields
     * print as "null".
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(`R$1`.toString("", 38))
        builder.append(referenceId)
        builder.append(`R$1`.toString("", 6))
        builder.append(description)
        builder.append(StringDecoder.getChars(7, ""))
        builder.append(account)
        builder.append(StringDecoder.getChars(74, ""))
        builder.append(title)
        builder.append(StringDecoder.getChars(-73, ""))
        builder.append(amount)
        builder.append(StringDecoder.getChars(185, ""))
        builder.append(startDate)
        builder.append(StringDecoder.getChars(371, ""))
        builder.append(endDate)
        builder.append(StringDecoder.getChars(9, ""))
        builder.append(status)
        builder.append(`R$1`.toString("", 1215))
        builder.append(code)
        builder.append(StringDecoder.getChars(1767, ""))
        return builder.append(note).append("").toString()
    }

}
