/*
 * A Gson-mapped, Serializable page of payment transfers: a nullable link string plus the list of
 * items.
 */
package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaymentPage(
    
    // nextLink
    @SerializedName("nextLink")
    val nextLink: String?,

    // items
    @SerializedName("items")
    val items: List<PaymentTransfer>

) : Serializable {

}
