/*
 * Same resource and client id as SharedErrorListDescriptor, but ApiResponse2 is typed with
 * SsoPage.
 */
package com.pridalia.touchbanking

import com.pridalia.securechat.R

/**
 * Descriptor for the raw resource dma_shared_errors_gen.
 */
class SharedErrorsDescriptor: ApiResponse2<SsoPage>(){
    override fun getRawResourceId(): Int = R.raw.dma_shared_errors_gen
    override fun getClientId(): String = StringDecoder.getChars(6, "")
}
