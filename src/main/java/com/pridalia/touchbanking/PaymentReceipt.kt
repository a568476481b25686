/*
 * Holds a payment receipt that Gson fills from the receiptNumber, processDate and postingDate
 * keys. The fields are private and are read through the public getter properties, and any of them
 * may be null.
 */
package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PaymentReceipt(
        @SerializedName("receiptNumber")
        private val receiptNumber: String?,
        @SerializedName("processDate")
        private val processDate: Date?,
        @SerializedName("postingDate")
        private val postingDate: Date?
) {
    val receiptNumberValue: String? get() = this.receiptNumber
    val processDateValue: Date? get() = this.processDate
    val postingDateValue: Date? get() = this.postingDate
}
