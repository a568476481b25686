package com.pridalia.touchbanking

/**
 * How a registered phone receives one-time codes, and the add/edit choices offered beside them.
 */
enum class DeliveryMethod {
    TEXT,
    CALL,
    ADD_NEW_MOBILE,
    EDIT_MOBILE
}
