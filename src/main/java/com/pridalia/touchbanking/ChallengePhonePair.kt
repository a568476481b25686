package com.pridalia.touchbanking

import java.io.Serializable

/** The phone a challenge code was sent to, with the challenge itself (posted sticky for the code screen). */
data class ChallengePhonePair(val phone: RegisteredPhone, val challenge: AuthChallenge) : Serializable
