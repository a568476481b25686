/*
 * Holds a mutable account record: clear resets the nine constructor properties to their defaults,
 * and toString renders them. The call property is declared in the body, so it stays out of equals,
 * hashCode and copy, and neither clear nor toString touches it.
 */
package com.pridalia.touchbanking

import com.android.volley.`R$1`

data class AccountDetails(
    var label: String? = null,
    var subtitle: String? = null,
    var code: String? = null,
    var description: String? = null,
    var reference: String? = null,
    var category: String? = null,
    var enabled: Boolean = false,
    var status: AuthToken? = null,
    var active: Boolean = false
) {

    var call: String? = null

    fun clear() {
        label = null
        subtitle = null
        code = null
        description = null
        reference = null
        category = null
        enabled = false
        status = null
        active = false
    }

    override fun toString(): String {
        // Each field value is preceded by a string fetched at run time from
        // CharactersHelper.getChars or R$1.toString, so the output text depends on those helpers.
        return "${CharactersHelper.getChars(3477, "")}$label${CharactersHelper.getChars(273, "")}$subtitle${`R$1`.toString("", 141)}$code${`R$1`.toString("", 3)}$description${`R$1`.toString("", 5)}$reference${CharactersHelper.getChars(2379, "")}$category${`R$1`.toString("", 6)}$enabled${CharactersHelper.getChars(3135, "")}$status${CharactersHelper.getChars(11, "")}$active${""}"
    }

}
