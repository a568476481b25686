package com.pridalia.touchbanking

import com.pridalia.securechat.R

/**
 * Descriptor for the raw resource dma_shared_errors_gen.
 */
class SharedErrorsDescriptor: ApiResponse2<SsoPage>(){
    override val rawResourceId: Int
        get() = R.raw.dma_shared_errors_gen
    override val clientId: String
        get() = StringDecoder.getChars(6, "")
}
