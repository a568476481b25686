/*
 * Ties the PaymentSchedule response type to the same raw resource as the other descriptors, plus
 * its own client id.
 */
package com.pridalia.touchbanking

import com.pridalia.payments.R

class PaymentDetailsDescriptor : ApiResponse2<PaymentSchedule>() {
    override fun getRawResourceId() = R.raw.dma_payments_errors_gen
    override fun getClientId(): String {
        return XorStrings.getChars(16, "")
    }
}
