package com.pridalia.touchbanking

import android.content.Context
import android.view.View
import com.android.volley.`R$1`
import nz.co.lorvario.toolkit.ui.views.FITextView

object LimitViewBinder {

    /**
     * Binds spending-limit values into [view] from a [SpendingLimits] object.
     *
     * @param view The root view that contains the limit text views.
     * @param limits The limits to display.
     * @return true when at least one limit value is present.
     */
    @JvmStatic
    fun bindLimits(view: View, limits: SpendingLimits): Boolean {
        val hasAmounts = bindAmounts(view, limits)
        val hasCounts = bindCounts(view, limits)
        return hasAmounts || hasCounts
    }

    /**
     * @param context Resolves currency/unavailable strings.
     * @param amount The currency amount to format.
     * @return formatted amount or unavailable label.
     */
    private fun formatAmount(context: Context, amount: Double?): String {
        return when (val formatted = LimitFormatter.formatCurrencyAmount(context, amount)) {
            null, `R$1`.toString("", 3) -> context.getString(R.string.deposit_lblUnavailable)
            else -> formatted
        }
    }

    /**
     * @param view The root view containing limit text fields.
     * @param limits The limits model.
     * @return true when at least one amount limit exists.
     */
    private fun bindAmounts(view: View, limits: SpendingLimits): Boolean {
        return try {
            val perCheck = limits.depositValueMax?.amount
            view.findViewById<FITextView>(R.id.PerCheckLimitValue).let {
                it.text = formatAmount(
                    context = view.context,
                    amount = perCheck
                )
            }

            val daily = limits.remainingDailyAmount?.amount
            view.findViewById<FITextView>(R.id.DailyRemainingAmountValue).let {
                it.text = formatAmount(
                    context = view.context,
                    amount = daily
                )
            }

            val monthly = limits.remainingMonthlyAmount?.amount
            view.findViewById<FITextView>(R.id.MonthlyRemainingAmountValue).let {
                it.text = formatAmount(
                    context = view.context,
                    amount = monthly
                )
            }

            perCheck != null || daily != null || monthly != null
        } catch (e: StatusUpdateException) {
            false
        }
    }

    /**
     * @param view The root view containing limit text fields.
     * @param limits The limits model.
     * @return true when at least one count limit exists.
     */
    private fun bindCounts(view: View, limits: SpendingLimits): Boolean {
        val dailyCount = limits.remainingDailyDepositQuantity
        view.findViewById<FITextView>(R.id.DailyRemainingCountValue).text =
            dailyCount?.toString() ?: view.context.getString(R.string.deposit_lblUnavailable)

        val monthlyCount = limits.remainingMonthlyQuantity
        view.findViewById<FITextView>(R.id.MonthlyRemainingCountValue).text =
            monthlyCount?.toString() ?: view.context.getString(R.string.deposit_lblUnavailable)

        return dailyCount != null || monthlyCount != null
    }
}
