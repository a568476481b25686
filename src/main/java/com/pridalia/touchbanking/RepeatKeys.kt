/*
 * Holds the string key used to pass the selected repeat value.
 */
package com.pridalia.touchbanking

object RepeatKeys {
    const val SELECTED_REPEAT_KEY = "selectedRepeat"
}
