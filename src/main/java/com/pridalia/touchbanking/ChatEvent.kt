package com.pridalia.touchbanking

/** Outcome of a CAPTCHA answer; the server's answer is matched by name. */
enum class ChatEvent {
    SUCCESS,
    FAILURE,
    ERROR
}
