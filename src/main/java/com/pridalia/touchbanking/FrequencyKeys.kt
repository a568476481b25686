/*
 * Holds the string keys used to pass frequency values between screens.
 */
package com.pridalia.touchbanking

object FrequencyKeys {
    const val FREQUENCY_KEY = "frequency"
    const val SELECTED_FREQUENCY_KEY = "selectedFrequency"
    const val FREQUENCY_LIST_KEY = "frequencyList"
}
