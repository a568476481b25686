package com.pridalia.touchbanking

import com.pridalia.transfers.R

/**
 * Returns a client id that depends on the request path.
 */
internal class PathAwareErrorParser : ApiResponse2<RecurringTransfer>() {
    override fun getRawResourceId(): Int {
        return R.raw.dma_transfers_errors_gen
    }

    override fun getClientId(): String? {
        return if (isSpecialPath) {
            EncodedStrings.getChars(891, "")
        } else {
            EncodedStrings.getChars(3213, "")
        }
    }

    private val isSpecialPath: Boolean
            /**
             * Checks whether the request's encoded path contains the marker string.
             *
             * @return True if the path matches
             */
            get() {
                val encodedPath = rawHttpResponse.request().url()
                    .encodedPath()
                return encodedPath != null && encodedPath.contains(
                    EncodedStrings.getChars(
                        132,
                        ""
                    )
                )
            }
}
