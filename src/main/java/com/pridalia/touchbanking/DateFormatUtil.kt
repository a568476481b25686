/*
 * Reformats date strings from one pattern into another, both built in US locale from
 * helper-supplied pattern strings.
 */
package com.pridalia.touchbanking

import com.android.volley.`R$1`
import java.text.SimpleDateFormat
import java.util.Locale

object DateFormatUtil {
    @JvmStatic
    fun convertDate(sendDate: String?): String {
        val dateFormat =  SimpleDateFormat(`R$1`.toString("", 475), Locale.US)
        val dateFormatter = SimpleDateFormat(`R$1`.toString("", 16), Locale.US)
        val dateObjectReceived = dateFormat.parse(sendDate)
        return dateFormatter.format(dateObjectReceived)
    }

    /**
     * Parses the given date string with one pattern and returns it formatted with another.
     */
    @JvmStatic
    fun convertDateAlternate(sendDate: String?): String {
        // Formatter and parser are declared in reverse order here, but the input is still parsed
        // first and then formatted.
        val dateFormatter = SimpleDateFormat(`R$1`.toString("", 62), Locale.US)
        val dateFormat = SimpleDateFormat(XorStrings.getChars(-116, ""), Locale.US)
        val dateObjectReceived = dateFormat.parse(sendDate)
        return dateFormatter.format(dateObjectReceived)
    }
}
