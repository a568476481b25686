/*
 * Wraps a CaptchaResult that Gson serializes under the JSON key "init".
 */
package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName

data class InitRequest(
    @SerializedName("init") val init: CaptchaResult
)
