/*
 * Holds a nullable auth token that Gson reads from the JSON field "token".
 */
package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName

data class AuthToken(

    @SerializedName(value = "token")
    val token: String?
)
