/*
 * Holds one bill payment as Gson reads it from JSON, with each property bound to a JSON key
 * through SerializedName, and implements Serializable so instances can go through Java
 * serialization.
 */
package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

/**
 * Only paymentId takes a JSON key that differs from its name, id; every other key matches its
 * property name.
 */
data class BillPayment2(
    @SerializedName("id") val paymentId: String,
    @SerializedName("accountId") val accountId: String,
    @SerializedName("accountLink") val accountLink: String,
    @SerializedName("amount") val amount: MonetaryAmount,
    @SerializedName("paymentDate") val paymentDate: Date,
    @SerializedName("expectedPostDate") val expectedPostDate: Date,
    @SerializedName("internalReference") val internalReference: String,
    @SerializedName("billId") val billId: String,
    @SerializedName("billLink") val billLink: String,
    @SerializedName("payee") val payee: Payee2
): Serializable
