/*
 * A serializable code and short description pair, read from JSON through Gson's serialized field
 * names.
 */
package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CodeDescription (
    @SerializedName(value = "code")
    val code: String?,
    @SerializedName(value = "shortDescription")
    val shortDescription: String?
): Serializable
