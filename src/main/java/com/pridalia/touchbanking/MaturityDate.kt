/*
 * Serializable value holding one maturity date string, which Gson fills from the JSON key
 * maturityDate.
 */
package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MaturityDate(
    @SerializedName("maturityDate")
    val maturityDateString : String): Serializable
