/*
 * Gson-mapped payment request holding contact, endpoint, payer account, message and speed, plus
 * amount and speed fee as MonetaryAmount.
 */
package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName

data class PaymentRequest2(
    @SerializedName("contactId")
    val contactId: String,
    @SerializedName("endpointId")
    val endpointId: String,
    @SerializedName("amount")
    val amount: MonetaryAmount,
    @SerializedName("message")
    val message: String,
    @SerializedName("payerAccountId")
    val payerAccountId: String,
    @SerializedName("paymentSpeed")
    val paymentSpeed: String,
    @SerializedName("paymentSpeedFee")
    val paymentSpeedFee: MonetaryAmount
)
