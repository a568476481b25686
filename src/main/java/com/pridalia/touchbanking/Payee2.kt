/*
 * Gson-mapped payee record with id, name and masked account number, Serializable for transfer.
 */
package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Payee2(

    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("maskedPayeeAccountNumber")
    val maskedPayeeAccountNumber: String

) : Serializable
