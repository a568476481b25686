package com.pridalia.touchbanking

import com.pridalia.popmoney.R

class ErrorMessagesSource : ApiResponse2<PaymentPage>()
{
    override fun getRawResourceId(): Int {
        return R.raw.dma_popmoney_errors_gen
    }

    override fun getClientId(): String {
        return XorStrings.getChars(92,"")
    }

    // Text of the resolved error, for a message dialog.
    val errorMessage: String
        get() = error?.description ?: ""
}
