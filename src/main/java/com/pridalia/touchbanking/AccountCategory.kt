/*
 * Gson model of an account category with its accounts; the private actionable flag is read through
 * isActionableValue, and findAccount looks up accounts by id.
 */
package com.pridalia.touchbanking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AccountCategory(@SerializedName("id") @Expose val id: String,
                      @SerializedName("name") val name: String,
                      @SerializedName("subCategory") val subCategory: String?,
                      @SerializedName("isActionable") private val actionable: Boolean,
                      @SerializedName("accounts") @Expose val accounts: List<Account4>): Serializable {

    val isActionableValue: Boolean
        get() = actionable

    /**
     * Returns the first account whose id matches; if none matches, it throws
     * IndexOutOfBoundsException with the id at the end of the message.
     */
    fun findAccount(accountId: Int): Account4? {
        for (account in accounts) {
            if (account.id == accountId) return account
        }
        throw IndexOutOfBoundsException(c.getChars(82, "") + accountId)
    }

}
