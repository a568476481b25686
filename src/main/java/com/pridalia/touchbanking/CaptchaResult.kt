/*
 * Carries a Gson-mapped response with a nullable captcha number and a results string, rendered by
 * toString.
 */
package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName

data class CaptchaResult(
        @SerializedName("captcha")val captcha: Int?,
        @SerializedName("results")val results: String
) {
    override fun toString(): String {
        return "${CharactersHelper.getChars(5, "")}$captcha${CharactersHelper.getChars(3, "")}$results${""}"
    }
}
