package com.pridalia.touchbanking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * POJO holding an answer to a challenge.
 */
public data class ChallengeAnswer(
	@field:SerializedName("answer") public val answer: String,
	@field:SerializedName("clientSignature") public var clientSignature: Map<String, String>?,
	@field:SerializedName("challengeState") public val challengeState: String) : Serializable {
}
