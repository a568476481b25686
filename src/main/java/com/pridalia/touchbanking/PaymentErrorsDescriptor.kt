/*
 * Ties the PostingDates response type to the shared raw resource, taking its client id from a
 * `R$1` helper.
 */
package com.pridalia.touchbanking

import com.android.volley.`R$1`
import com.pridalia.payments.R

class PaymentErrorsDescriptor : ApiResponse2<PostingDates>() {

    override fun getRawResourceId() = R.raw.dma_payments_errors_gen

    override fun getClientId(): String {
        return `R$1`.toString("", 38)
    }
}
