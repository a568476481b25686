/*
 * Gson-mapped delivery details for a submitted payment: its id, confirmation number, fee, and
 * expected delivery as a display string and a UTC Date. Java serialization of this class also
 * needs MonetaryAmount to be serializable at runtime.
 */
package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class PaymentDeliveryInfo(@SerializedName("paymentId") val paymentId: String,
                          @SerializedName("expectedDeliveryDisplayDate") val expectedDeliveryDisplayDate: String,
                          @SerializedName("expectedDeliveryDateUtc") val expectedDeliveryDateUtc: Date,
                          @SerializedName("expectedDeliveryFee") val expectedDeliveryFee: MonetaryAmount,
                          @SerializedName("confirmationNumber") val confirmationNumber: String) : Serializable
