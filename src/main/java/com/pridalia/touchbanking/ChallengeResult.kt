package com.pridalia.touchbanking

/** Delivery state of a sent chat message. */
enum class ChallengeResult {
    DEFAULT,
    SENT,
    DELIVERED,
    FAILED
}
