/*
 * Holds one payment transfer read by Gson, where each annotation names the JSON key; several keys,
 * such as expectedDeliveryFee and sendDateUtc, differ from the Kotlin property names.
 */
package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

/**
 * Only fundingAccount is nullable, but Gson fills fields reflectively, so a missing key can still
 * leave a non-null property null. Java serialization of this class also needs MonetaryAmount,
 * Endpoint2 and EndpointLink to be Serializable.
 */
data class PaymentTransfer(

    // expectedDeliveryFee
    @SerializedName("expectedDeliveryFee")
    val deliveryFee: MonetaryAmount,

    // endpoint
    @SerializedName("endpoint")
    val endpoint: Endpoint2,

    // payeeName
    @SerializedName("payeeName")
    val payeeName: String,

    // fromAccountDisplayName
    @SerializedName("fromAccountDisplayName")
    val fromAccountName: String,

    // fundingAccount
    @SerializedName("fundingAccount")
    val fundingAccount: EndpointLink?,

    // paymentId
    @SerializedName("paymentId")
    val paymentId: String,

    // status
    @SerializedName("status")
    val status: String,

    // sendDisplayDate
    @SerializedName("sendDisplayDate")
    val sendDisplayDate: String,

    // sendDateUtc
    @SerializedName("sendDateUtc")
    val sendDate: Date,

    // expiryDisplayDate
    @SerializedName("expiryDisplayDate")
    val expiryDisplayDate: String,

    // expiryDateUtc
    @SerializedName("expiryDateUtc")
    val expiryDate: Date,

    // amount
    @SerializedName("amount")
    val amount: MonetaryAmount,

    ) : Serializable {

}
