/*
 * Gson response listing the account types as AccountCategory entries, with a lookup by type id.
 */
package com.pridalia.touchbanking

import com.android.volley.`R$1`
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Category response holding the available account types
 */
class AccountTypeResponse : AlertCategory(){
    @SerializedName("accountTypes")
    @Expose
    var accountTypes: List<AccountCategory>? = null

    init {
        name = `R$1`.toString("", 1159)
    }
    /**
     * Returns the first type whose id matches and throws IllegalArgumentException if none does;
     * `!!` throws if accountTypes was never set.
     */
    fun findAccountType(typeId: String): AccountCategory? {
        for (type in accountTypes!!) {
            if (type.id == typeId) return type
        }
        throw IllegalArgumentException(c.getChars(72, "") + typeId)
    }

    companion object {
        const val DEFAULT_TEXT = ""
    }
}
