package com.pridalia.touchbanking

/** Who a chat message comes from. */
enum class ChannelType {
    RECEIVED,
    SENT,
    SYSTEM
}
