/*
 * Carries a verification code; @field puts Gson's key on the backing field.
 */
package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName

internal class VerificationCodeRequest(@field:SerializedName("verificationCode")
                                       val verificationCode: String)
