/*
 * A Gson-deserialized key and value pair: its display name comes from a FrequencyRules lookup of
 * the value, while equality and hashing use only the key.
 */
package com.pridalia.touchbanking

import android.content.Context
import com.pridalia.transfers.R
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents a frequency option
 */
data class FrequencyOption(
    /** The name of the frequency option */
    @SerializedName(value = "key")
    val frequencyName: String?,
    /** The value of the frequency option */
    @SerializedName(value = "value")
    val frequencyValue: String?
) : Serializable {

    /**
     * If FrequencyRules has no entry for the value, a fixed label string is returned instead.
     */
    fun getDisplayName(context: Context): String {
        val service = FrequencyRules.getInstance(context)
        val name = service.lookupValue(frequencyValue)
        return if (name == null) {
            context.getString(R.string.scheduledtransfers_lblScheduleFrequency)
        } else {
            name
        }
    }

    /**
     * Two options with the same key but different values are equal; hashCode follows the same key,
     * and a null key hashes to 0.
     */
    override fun equals(other: Any?): Boolean {
        return (other is FrequencyOption) && (other.frequencyName == this.frequencyName)
    }

    override fun hashCode(): Int {
        return frequencyName.hashCode()
    }
}
