package com.pridalia.touchbanking

import nz.co.lorvario.toolkit.core.module.ServiceLocator

class TypeResolver : Converter<String, String> {
    override fun convert(value: String): String {
        val banking = ServiceLocator.getInstance(Banking::class.java)
        val addNewMobile = banking.setupPhoneAddNewMobile
        val editMobile = banking.setupPhoneEditMobile
        return when (value) {
            addNewMobile -> DeliveryMethod.ADD_NEW_MOBILE
            editMobile -> DeliveryMethod.EDIT_MOBILE
            else -> throw IllegalArgumentException()
        }.name
    }
}
