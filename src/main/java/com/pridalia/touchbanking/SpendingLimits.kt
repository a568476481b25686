/*
 * Carries deposit limits read by Gson from the same-named JSON keys: a maximum deposit value plus
 * remaining daily and monthly quantities and amounts, each null when absent.
 */
package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SpendingLimits(
        @SerializedName("depositValueMax")
        val depositValueMax: MonetaryAmount?,
        @SerializedName("remainingDailyDepositQuantity")
        val remainingDailyDepositQuantity: Int?,
        @SerializedName("remainingDailyAmount")
        val remainingDailyAmount: MonetaryAmount?,
        @SerializedName("remainingMonthlyQuantity")
        val remainingMonthlyQuantity: Int?,
        @SerializedName("remainingMonthlyAmount")
        val remainingMonthlyAmount: MonetaryAmount?
) : Serializable
