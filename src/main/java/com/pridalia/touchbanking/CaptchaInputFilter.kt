/*
 * Input filter that accepts or rejects each inserted chunk as a whole.
 */
package com.pridalia.touchbanking

import android.text.InputFilter
import android.text.Spanned

object CaptchaInputFilter : InputFilter {
    // Rejects input containing anything other than letters, digits and spaces.
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): String? {
        var result: String? = null

        loop@for (i in start..(end - 1)) {
            if (!(Character.isLetterOrDigit(source[i]) || Character.isSpaceChar(source[i]))) {
                // An empty string drops the whole inserted range, not just the bad character,
                // while null keeps it unchanged.
                result = ""

                break@loop
            }
        }

        return result
    }
}
