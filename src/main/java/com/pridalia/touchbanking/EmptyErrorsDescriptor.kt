/*
 * Configures an ApiResponse2 with no payload type, giving it a raw resource and a client id.
 */
package com.pridalia.touchbanking

import com.pridalia.payments.R

class EmptyErrorsDescriptor : ApiResponse2<Void>() {


    override fun getRawResourceId() = R.raw.dma_payments_errors_gen
    override fun getClientId(): String {
        return XorStrings.getChars(5, "")
    }
}
