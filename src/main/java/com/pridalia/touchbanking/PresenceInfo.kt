/*
 * Holds presence fields parsed from JSON and reduces the status to one of two uppercase labels.
 */
package com.pridalia.touchbanking

import com.android.volley.`R$1`
import com.google.gson.annotations.SerializedName

data class PresenceInfo(
        @SerializedName("presentity") val presentity: String?,
        @SerializedName("group") val group: String?,
        @SerializedName("status") val status: String?,
        @SerializedName("custom") val custom: String?,
        @SerializedName("display") val display: String?) {

    fun getNormalizedStatus(): String {
        // The status is lowercased before matching, and a null status falls through to the else
        // branch.
        val s = when(status?.lowercase()) {
            // Either of these two constants maps to one label, and any other status gets the
            // fallback.
            XorStrings.getChars(215, ""), `R$1`.toString("", 1581) -> XorStrings.getChars(110, "")
            else -> `R$1`.toString("", 3)
        }
        // The chosen label is uppercased, so the result is uppercase whatever case the constants
        // use.
        return s.uppercase()
    }
}
