package com.pridalia.touchbanking

/**
 * Generic conversion interface.

 * @param <From> The type to convert from.
 * *
 * @param <To>   The type to convert to.

 */
interface Converter<in From, out To> {
    fun convert(from: From): To
}
