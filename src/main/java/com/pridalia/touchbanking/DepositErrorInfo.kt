package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Error information related to a deposit request.
 */
class DepositErrorInfo(
        @SerializedName(value = "depositId")
        @get:JvmName(name="getDepositId")
        val depositId: String,
        @SerializedName(value = "errorCodes")
        @get:JvmName(name="getErrorCodes")
        val errorCodes: Array<Int>,
        @SerializedName(value = "limits")
        @get:JvmName(name="getLimits")
        val limits: SpendingLimits
) : Serializable
