package com.pridalia.touchbanking

import com.android.volley.`R$1`
import java.io.Serializable
import java.util.Date

data class ScheduledPayment(

    var referenceId: String = `R$1`.toString("", 53),
    var description: String? = null,
    var account: Payee? = null,
    var title: String? = null,
    var amount: Amount? = null,

    var startDate: Date? = null,
    var endDate: Date? = null,

    var status: String? = null,
    var code: String? = null,
    var note: String? = null
) : Serializable {

    fun fillFromRecord(payment: BillPayment): ScheduledPayment {
        this.referenceId = `R$1`.toString("", 915)
        this.account = payment.getPayee()
        this.title = payment.getAccountId()
        this.status = payment.getId()
        this.code = payment.getPaymentDueText()
        return this
    }

    fun fillFromSummary(summary: BillPayment2): ScheduledPayment {
        this.referenceId = `R$1`.toString("", 825)
        this.description = summary.getPaymentId()
        this.account = summary.getPayee()
        this.title = summary.getAccountId()
        this.amount = summary.getAmount()
        this.startDate = summary.getExpectedPostDate()
        this.endDate = summary.getPaymentDate()
        this.status = summary.getBillId()
        this.note = summary.getInternalReference()
        return this
    }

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
