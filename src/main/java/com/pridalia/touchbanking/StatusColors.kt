/*
 * Maps a payment status string to a yellow, green, red or grey history colour and resolves it from
 * the context as a ColorStateList. JvmName lets Java call the top-level function as
 * StatusColors.getStatusColor.
 */
@file:JvmName("StatusColors")

package com.pridalia.touchbanking

import android.content.Context
import android.content.res.ColorStateList
import android.support.v4.content.ContextCompat

import com.android.volley.`R$1`
import com.pridalia.popmoney.R

fun getStatusColor(context: Context, status: String): ColorStateList? {
    val colorRes: Int

    // Branches are checked in order by string equality, and the first match wins. Four statuses
    // map to yellow, one to green, four to red, and any unmatched status falls back to grey.
    when (status) {
        StringDecoder.getChars(246, "") -> colorRes = R.color.history_status_yellow
        StringDecoder.getChars(1125, "") -> colorRes = R.color.history_status_yellow
        `R$1`.toString("", 119) -> colorRes = R.color.history_status_green
        StringDecoder.getChars(25, "") -> colorRes = R.color.history_status_red
        StringDecoder.getChars(6, "") -> colorRes = R.color.history_status_red
        StringDecoder.getChars(495, "") -> colorRes = R.color.history_status_red
        StringDecoder.getChars(441, "") -> colorRes = R.color.history_status_red
        `R$1`.toString("", 106) -> colorRes = R.color.history_status_yellow
        `R$1`.toString("", 1209) -> colorRes = R.color.history_status_yellow
        else -> colorRes = R.color.history_status_grey
    }

    // Passes on the nullable result of ContextCompat.getColorStateList unchanged.
    return ContextCompat.getColorStateList(context, colorRes)
}
