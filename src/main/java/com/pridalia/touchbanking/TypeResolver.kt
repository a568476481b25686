/*
 * Maps a displayed setup-phone string back to its delivery method name, the reverse of
 * TypeListResolver.
 */
package com.pridalia.touchbanking

import nz.co.lorvario.toolkit.core.module.ServiceLocator

class TypeResolver : Converter<String, String> {
    override fun convert(value: String): String {
        val banking = ServiceLocator.getInstance(OobStringProvider::class.java)
        val addNewMobile = banking.getSetupPhoneAddNewMobile()
        val editMobile = banking.getSetupPhoneEditMobile()
        // The strings are fetched on every call and compared by equality; if both were equal, the
        // add-new-mobile branch would win, and any unmatched text throws.
        return when (value) {
            addNewMobile -> DeliveryMethod.ADD_NEW_MOBILE
            editMobile -> DeliveryMethod.EDIT_MOBILE
            else -> throw IllegalArgumentException()
        }.name
    }
}
