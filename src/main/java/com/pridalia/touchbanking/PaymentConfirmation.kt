/*
 * Carries a payment confirmation whose fields Gson maps by the JSON names in each annotation.
 */
package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Both dates are nullable, so a confirmation may lack either one.
 */
data class PaymentConfirmation(

    @SerializedName("paymentId")
    val paymentId: String,

    @SerializedName("processDate")
    val processDate: Date?,

    @SerializedName("postingDate")
    val postingDate: Date?,

    @SerializedName("bankingTransactionReference")
    val bankingTransactionReference: String

)
