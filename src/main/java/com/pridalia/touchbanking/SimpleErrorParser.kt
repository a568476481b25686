/*
 * Matches ErrorMessageParser in type and resource, differing only in the index passed to
 * EncodedStrings.getChars.
 */
package com.pridalia.touchbanking

import com.pridalia.transfers.R

/**
 * Error parser for [RecurringTransfer] responses.
 */
internal class SimpleErrorParser : ApiResponse2<RecurringTransfer>() {
    override fun getRawResourceId(): Int {
        return R.raw.dma_transfers_errors_gen
    }

    override fun getClientId(): String {
        // Evaluated on every call.
        return EncodedStrings.getChars(158, "")
    }
}
