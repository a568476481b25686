/*
 * Builds strings of a given length from characters drawn at random, via SecureRandom, out of an
 * alphabet string.
 */
package com.pridalia.touchbanking

import com.android.volley.`R$1`
import java.security.SecureRandom

object RandomStrings {
    fun randomString(length: Int): String = randomStringFrom(`R$1`.toString("", 5), length)

    fun randomStringFrom(from: String, length: Int): String {
        return StringBuilder().apply {
            (0 until length).forEach {
                // An empty alphabet throws, because nextInt needs a positive bound.
                append(from[SecureRandom().nextInt(from.length)])
            }
        }.toString()
    }
}
