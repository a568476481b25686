/*
 * Request body for submitting a bill payment. Gson writes each property under its @SerializedName
 * key. billId defaults to null, which Gson leaves out of the JSON unless nulls are serialized.
 */
package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName
import java.util.Date

data class BillPaymentRequest(

    @SerializedName("payerAccountNumber")
    var payerAccountNumber: String,

    @SerializedName("paymentPayeeIdentifier")
    var payeeIdentifier: String,

    @SerializedName("amount")
    var amount: MonetaryAmount,

    @SerializedName("paymentDate")
    var paymentDate: Date,

    @SerializedName("billId")
    var billId: String? = null
)
