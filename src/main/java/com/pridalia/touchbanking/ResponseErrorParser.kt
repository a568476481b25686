/*
 * Binds ApiResponse2 to raw OkHttp Response objects, using the shared transfers error resource and
 * a client id.
 */
package com.pridalia.touchbanking

import com.pridalia.transfers.R
import okhttp3.Response

/**
 * Parse raw http response as error.
 */
internal open class ResponseErrorParser : ApiResponse2<Response>() {
    override fun getRawResourceId(): Int {
        return R.raw.dma_transfers_errors_gen
    }

    override fun getClientId(): String {
        return EncodedStrings.getChars(575, "")
    }
}
