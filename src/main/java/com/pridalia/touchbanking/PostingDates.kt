/*
 * Pairs nullable posting and process dates, mapped by Gson from the annotated JSON keys.
 */
package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PostingDates(

    @SerializedName("postingDate")
    val postingDate: Date?,

    @SerializedName("processDate")
    val processDate: Date?

)
