package com.pridalia.touchbanking

import android.content.Context
import com.pridalia.payments.R
import com.google.inject.Inject

/**
 * is used to get strings and resources from the xml file
 */
class PaymentStrings {

    @Inject
    private lateinit var context: Context

    val dateMonthYearFormat: String
        get() {
            return context.getString(R.string.dateMonthYearFormat)
        }

    val regularExpressionAmount: String
        get() {
            return context.getString(R.string.regularExpressionAmount)
        }

    val dateFormatShort: String
        get() {
            return context.getString(R.string.dateFormatShort)
        }

    /**
     * Returns the Maximum Amount limit ofamount
     */
    val maxPaymentAmount: Double
        get() = context.getString(R.string.maxPaymentAmount).toDouble()

    /**
     * Returns the minimum Amount limit of amount
     */
    val minPaymentAmount: Double
        get() = context.getString(R.string.minPaymentAmount).toDouble()

    /**
     * Returns the error for min payemnt amount
     */
    val errLessThanMinPaymentAmount: String
        get() = context.getString(R.string.payments_errLessThanMinPaymentAmount)

    /**
     * Returns the error for max payment amount
     */
    val errExceededMaxPaymentAmount: String
        get() = context.getString(R.string.payments_errExceededMaxPaymentAmount)

    val errNoPaymentAmount: String?
        get() {
            try {
                return context.getString(R.string.payments_errNoPaymentAmount)
            } catch (e: android.content.res.Resources.NotFoundException) {
                // no message available, fall through to null
            }

            return null
        }

}
