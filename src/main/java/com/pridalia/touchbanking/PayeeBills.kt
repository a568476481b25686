/*
 * Pairs one payee with its bill payments, deserialized together by Gson.
 */
package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PayeeBills(

    @SerializedName("payee")
    val payee: Payee2,

    @SerializedName("bills")
    val bills: List<BillPayment>

) : Serializable
