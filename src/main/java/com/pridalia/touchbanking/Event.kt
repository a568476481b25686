/*
 * Wraps a value so it can be handed out once: consume returns it the first time and null after
 * that, while peekContent always returns it.
 */
package com.pridalia.touchbanking

open class Event<out T> (private val content: T) {
    private var consumed = false

    fun isConsumed() : Boolean {
        return consumed
    }

    fun consume() : T? {
        if (consumed) {
            return null
        }

        consumed = true
        return content
    }

    fun peekContent() = content
}
