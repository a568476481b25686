/*
 * Holds five nullable strings that Gson fills from the same-named JSON keys, leaving null any key
 * the payload lacks.
 */
package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName

data class SessionResponse(
        @SerializedName(value = "results")
        val results: String?,
        @SerializedName(value = "session")
        val session: String?,
        @SerializedName(value = "pid")
        val pid: String?,
        @SerializedName(value = "group")
        val group: String?,
        @SerializedName(value = "disp")
        val disp: String?

)
