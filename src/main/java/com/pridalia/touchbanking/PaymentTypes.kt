/*
 * Holds the string constants that name payment types, plus a five-asterisk mask placeholder.
 */
package com.pridalia.touchbanking

object PaymentTypes {
    // Payment Type constants
    const val PAY_COMPANY = "payCompany"
    const val PAY_BILL = "payBill"
    const val SCHEDULED_PAYMENT = "scheduledPayment"

    const val MASK_PLACEHOLDER = "*****"
}
