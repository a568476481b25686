package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName

import java.util.Date

/** A representation of bill payment details.
 */
data class PaymentDetails2(
        @SerializedName("amount") val amount: MonetaryAmount,
        @SerializedName("paymentDate") val paymentDate: Date,
        @SerializedName("reference") val reference: String)
