package com.pridalia.touchbanking

/**
 * Basic text only implementation of [TextProvider]
 */
data class TextLabel(val tag: String, override val text: String = tag, override val contentDescription: String? = text):TextProvider
