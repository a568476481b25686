package com.pridalia.touchbanking

/**
 * An object that represents text that requires a human readable representation and an accessibilty description.
 */
interface TextProvider{
    val text: String
    val contentDescription: String?

    companion object {
        /** The text that accessibility reads for a number: one character at a time. */
        fun get(text: String): String = text.toCharArray().joinToString(" ")
    }
}
