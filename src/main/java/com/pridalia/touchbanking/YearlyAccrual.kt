/*
 * Gson model of yearly accrual details read from the accrualCycle, currentRate, lastYearAmount and
 * paidYearToDate keys. Its constructor fields are private and exposed read-only through the
 * matching Value getters. The rate and cycle stay as strings.
 */
package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class YearlyAccrual(@SerializedName("accrualCycle") private val accrualCycle: String,
                         @SerializedName("currentRate") private val currentRate: String,
                         @SerializedName("lastYearAmount") private val lastYearAmount: MonetaryAmount,
                         @SerializedName("paidYearToDate") private val paidYearToDate: MonetaryAmount): Serializable{

    val accrualCycleValue: String
        get() = accrualCycle

    val currentRateValue: String
        get() = currentRate

    val lastYearAmountValue: MonetaryAmount
        get() = lastYearAmount

    val paidYearToDateValue: MonetaryAmount
        get() = paidYearToDate

}
