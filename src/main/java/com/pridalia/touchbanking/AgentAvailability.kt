package com.pridalia.touchbanking

/** Stand-in: the chat agents' presence, from PresenceInfo.getNormalizedStatus(). */
enum class AgentAvailability {
    AVAILABLE,
    UNAVAILABLE
}
