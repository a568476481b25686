package com.pridalia.touchbanking

import com.android.volley.`R$1`
import com.pridalia.payments.R

class PaymentReceiptDescriptor : ApiResponse2<PaymentReceipt>() {
    override fun getRawResourceId() = R.raw.dma_payments_errors_gen
    override fun getClientId(): String {
        return `R$1`.toString("", 129)
    }
}
