package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data class to convert a json error payload into an object holding the response code,
 * the error codes, the deposit limits if present, and the messages resolved for the errors.
 */
data class ErrorResponse(
        @SerializedName(value = "code")
        val code: Int,
        @SerializedName(value = "errorCodes")
        val errorCodesList: List<Int>?,
        @SerializedName(value = "limits")
        val limits: SpendingLimits?,
        var messages: ArrayList<String>?
) : Serializable {

    companion object {

        const val ERROR_CODE_3503 = 3503
        const val ERROR_CODE_3504 = 3504
        const val ERROR_CODE_3505 = 3505
        const val ERROR_CODE_3530 = 3530
        const val ERROR_CODE_3531 = 3531
    }
}
