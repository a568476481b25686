/*
 * Picks a payment date from Gson-mapped schedule data. If the earliest date is not before today,
 * it is used as is; otherwise the date moves forward from today.
 */
package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName

import java.util.Calendar
import java.util.Date

data class PaymentSchedule(
    @SerializedName("today") val today: Date,
    @SerializedName("earliestPaymentDate") private val _earliestPaymentDate: Date,
    @SerializedName("paymentHolidays") val paymentHolidays: List<Date>
) {

    private fun isHoliday(date: Date): Boolean =
        try {
            paymentHolidays.any { CalendarUtils.isSameDay(it, date) }
        } catch (e: PaymentScheduleException) {
            false
        }

    // If the earliest payment date lies before today, the next business day
    // from today that is not a payment holiday is used instead.
    fun getAdjustedPaymentDate(): Date {
        // An earliest date falling on today is kept.
        if (!CalendarUtils.isBeforeDay(_earliestPaymentDate, today)) {
            return _earliestPaymentDate
        }

        val adjustedPaymentDate = CalendarUtils.toFixedZoneCalendar(today)

        // Example: today Saturday, Monday a holiday; Saturday and Sunday are skipped, Monday
        // matches, Tuesday is returned.
        do {
            if (adjustedPaymentDate.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY
                ||
                adjustedPaymentDate.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
            ) {
                adjustedPaymentDate.add(Calendar.DATE, 1)
                // In a do-while, continue jumps to the always-true check, so the new day is tested
                // again.
                continue
            }

            val calendarDate = adjustedPaymentDate.time

            if (!isHoliday(calendarDate)) {
                return adjustedPaymentDate.time
            }
            adjustedPaymentDate.add(Calendar.DATE, 1)
        } while (true)
    }
}
