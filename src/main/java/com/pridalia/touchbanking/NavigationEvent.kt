package com.pridalia.touchbanking

/** What the chat socket tells the chat screen: an agent connected, or the session failed. */
enum class NavigationEvent {
    CONNECTED,
    FAILURE,
    ERROR
}
