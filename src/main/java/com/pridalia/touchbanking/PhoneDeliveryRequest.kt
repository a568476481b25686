/*
 * Gson request body naming a phone, a delivery method and the challenge state. Only deliveryMethod
 * can be changed after construction.
 */
package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName

public data class PhoneDeliveryRequest(
	@field:SerializedName("phoneId") public val phoneId: String,
	@field:SerializedName("deliveryMethod") public var deliveryMethod: String,
	@field:SerializedName("challengeState") public val challengeState: String) {
}
