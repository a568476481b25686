/*
 * Supplies ApiResponse2 of PaymentDeliveryInfo with a raw error-table resource and a client id.
 */
package com.pridalia.touchbanking

import com.android.volley.`R$1`
import com.pridalia.popmoney.R

open class PopmoneyErrorCatalog :
    ApiResponse2<PaymentDeliveryInfo>() {
    override fun getRawResourceId(): Int = R.raw.dma_popmoney_errors_gen
    override fun getClientId(): String = `R$1`.toString("", 1505)
}
