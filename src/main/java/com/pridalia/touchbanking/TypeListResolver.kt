/*
 * Turns delivery method names into labels whose text is the matching setup-phone string from the
 * service locator.
 */
package com.pridalia.touchbanking

import nz.co.lorvario.toolkit.core.module.ServiceLocator

class TypeListResolver : Converter<List<String>, List<TextLabel>> {
    override fun convert(values: List<String>): List<TextLabel> {
        val banking = ServiceLocator.getInstance(OobStringProvider::class.java)
        val addNewMobile = banking.getSetupPhoneAddNewMobile()
        val editMobile = banking.getSetupPhoneEditMobile()
        // Keeps the order and length of the input; any name other than the two handled methods
        // throws IllegalArgumentException, so one unknown entry fails the whole list.
        return values.map {
            TextLabel(
                tag = it,
                text = when (it) {
                    DeliveryMethod.ADD_NEW_MOBILE.name -> addNewMobile
                    DeliveryMethod.EDIT_MOBILE.name -> editMobile
                    else -> throw IllegalArgumentException()
                }
            )
        }
    }
}
