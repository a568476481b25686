package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

/** A representation of a bill payment.
 */
data class BillPayment(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("accountId") val accountId: String,
        @SerializedName("accountLink") val accountLink: String,
        @SerializedName("balance") val balance: MonetaryAmount,
        @SerializedName("minimumAmountDue") val minimumAmountDue: MonetaryAmount,
        @SerializedName("totalAmountDue") val totalAmountDue: MonetaryAmount,
        @SerializedName("debitDate") val debitDate: Date,
        @SerializedName("debitDisplayDate") val debitDisplayDate: String,
        @SerializedName("paymentDate") val paymentDate: Date,
        @SerializedName("paymentDisplayDate") val paymentDisplayDate: String,
        @SerializedName("paymentDueDateText") val paymentDueDateText: String,
        @SerializedName("payee") val payee: Payee2): Serializable {

    // The minimum amount is used only when the total is not positive and the minimum is not negative
    val effectiveAmountDue: MonetaryAmount get() {
        return if (totalAmountDue.amount > 0 || minimumAmountDue.amount < 0) {
            totalAmountDue
        } else minimumAmountDue
    }

    val isImmediatePayment: Boolean get() {
        // Compared against a fixed marker value for the display date
        return paymentDisplayDate == c.getChars(6, "")
    }

    val paymentDueText: String get() {
        return if (isImmediatePayment) {
            paymentDueDateText
        } else {
            DateFormatter.format(paymentDueDateText, DateFormatter.Format.MONTH_DAY_SHORTENED)!!
        }
    }
}
