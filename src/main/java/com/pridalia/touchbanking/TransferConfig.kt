package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date

/**
 * The transfer configuration.
 *
 * @param today The current date.
 * @param maxStartDate The maximum start date allowed when creating a transfer.
 * @param maxRecurrences The maximum allowed recurrence count for a recurring transfer.
 * @param manageInstances Indicates whether instances can be managed.
 * @param manageSeries Indicates whether series can be managed.
 * @param supportIndefiniteRecurrences Indicates whether series support indefinite recurrences.
 * @param supportSkipSingleTransfer Indicates whether the skip action is supported for single transfers.
 * @param paymentHolidays The payment holidays.
 * @param supportedFrequencies The supported frequencies
 * @param weekendTransfersSupported Indicates whether weekend dates are allowed for transfers.
 * @param earliestImmediateTransferDate The earliest date when an immediate transfer may be created.
 * @param earliestRecurringTransferDate The earliest date when a recurring transfer may be created.
 * @param supportedEnhancedTransferAccountTypes The account types for which enhanced transfers are supported. List of [CodeDescription] instances.
 * @param supportedBlindTransferAccountTypes The account types for which blind transfers are supported. List of [CodeDescription] instances.
 * @param maxSingle Specifies the max limit for single transfers.
 * @param minSingle Specifies the min limit for single transfers.
 *
 * @constructor Create a transfer configuration
 */
data class TransferConfig(
    @SerializedName("today")
    val today: Date?,
    @SerializedName("maxStartDate")
    val maxStartDate: Date?,
    @SerializedName("maxRecurrences")
    val maxRecurrences: Int,
    @SerializedName("manageInstances")
    val manageInstances: Boolean,
    @SerializedName("manageSeries")
    val manageSeries: Boolean,
    @SerializedName("supportIndefiniteRecurrences")
    val supportIndefiniteRecurrences: Boolean,
    @SerializedName("supportSkipSingleTransfer")
    val supportSkipSingleTransfer: Boolean,
    @SerializedName("paymentHolidays")
    val paymentHolidays: List<Date>?,
    @SerializedName("supportedFrequencies")
    val supportedFrequencies: ArrayList<FrequencyOption>?,
    @SerializedName("weekendTransfersSupported")
    val weekendTransfersSupported: Boolean,
    @SerializedName("earliestImmediateTransferDate")
    val earliestImmediateTransferDate: Date?,
    @SerializedName("earliestRecurringTransferDate")
    val earliestRecurringTransferDate: Date?,
    @SerializedName("supportedEnhancedTransferAccountTypes")
    val supportedEnhancedTransferAccountTypes: ArrayList<CodeDescription>?,
    @SerializedName("supportedBlindTransferAccountTypes")
    val supportedBlindTransferAccountTypes: ArrayList<CodeDescription>?,
    @SerializedName("maxSingle")
    val maxSingle: BigDecimal?,
    @SerializedName("minSingle")
    val minSingle: BigDecimal?
): Serializable
