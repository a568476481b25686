/*
 * Describes one payment's payer account, payee, amount and date for Gson JSON mapping.
 */
package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The payee property is read from the JSON key paymentPayeeIdentifier, not its own name.
 */
data class PaymentDetails(

    @SerializedName("payerAccountNumber")
    val payerAccountNumber: String,

    @SerializedName("paymentPayeeIdentifier")
    val payeeIdentifier: String,

    @SerializedName("amount")
    val amount: MonetaryAmount,

    @SerializedName("paymentDate")
    val paymentDate: Date

)
