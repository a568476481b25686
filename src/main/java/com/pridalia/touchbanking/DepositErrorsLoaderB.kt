/*
 * Reads the same deposit errors raw resource as the DepositResponse2 loader, but parses it into
 * DepositErrorInfo with its own client id key.
 */
package com.pridalia.touchbanking

import com.pridalia.remotedepositcapture.R

class DepositErrorsLoaderB : ErrorResponseParser<DepositErrorInfo>() {
    private val key = StringDecoder.getChars(64, "")

    override fun getRawResourceId(): Int {
        return R.raw.dma_deposit_errors_gen;
    }

    override fun getClientId(): String {
        return key;
    }
}
