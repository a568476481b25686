/*
 * Ties a list of PayeeBills responses to the shared raw resource and its own client id.
 */
package com.pridalia.touchbanking

import com.pridalia.payments.R

class PaymentListDescriptor : ApiResponse2<List<PayeeBills>>() {
    override fun getRawResourceId() = R.raw.dma_payments_errors_gen
    override fun getClientId(): String {
        return XorStrings.getChars(675, "")
    }
}
