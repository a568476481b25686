package com.pridalia.touchbanking

/** Whether a chat message has been read. */
enum class LayoutMode {
    READ,
    UNREAD
}
