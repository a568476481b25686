/*
 * Binds ApiResponse2 to TransferConfig with the shared transfers error resource.
 */
package com.pridalia.touchbanking

import com.pridalia.transfers.R

internal class TransferConfigErrorParser : ApiResponse2<TransferConfig>() {
    override fun getRawResourceId(): Int {
        return R.raw.dma_transfers_errors_gen
    }

    /**
     * Resolved once at construction; getClientId returns this stored value.
     */
    private val message = EncodedStrings.getChars(4, "")


    override fun getClientId(): String? {
        return message
    }
}
