/*
 * Declares a response of BillPayment2 items whose raw resource id points to the payments errors
 * resource.
 */
package com.pridalia.touchbanking

import com.android.volley.`R$1`

class PaymentErrorsListResource : ApiResponse<List<BillPayment2>>() {

    override fun getRawResourceId() = com.pridalia.payments.R.raw.dma_payments_errors_gen

    override fun getClientId(): String = `R$1`.toString("", 6)
}
