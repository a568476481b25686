/*
 * Carries the "invite_response" JSON string and offers an uppercase copy that stays null when the
 * value is absent.
 */
package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName

data class InviteResponse(
    @SerializedName("invite_response") val inviteResponse: String?
) {
    fun getUpperInviteResponse() = inviteResponse?.uppercase()
}
