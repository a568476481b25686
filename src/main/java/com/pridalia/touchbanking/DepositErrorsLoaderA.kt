/*
 * Gives ErrorResponseParser the deposit errors raw resource and a client id key, typed for
 * DepositResponse2.
 */
package com.pridalia.touchbanking

import com.pridalia.remotedepositcapture.R

class DepositErrorsLoaderA : ErrorResponseParser<DepositResponse2>() {
    private val key = StringDecoder.getChars(80, "")

    override fun getRawResourceId(): Int {
        return R.raw.dma_deposit_errors_gen;
    }

    override fun getClientId(): String {
        return key;
    }
}
