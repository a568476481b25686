package com.pridalia.touchbanking

/**
 * An object that represents text that requires a human readable representation and an accessibilty description.
 */
interface TextProvider{
    val text: String
    val contentDescription: String?
}
