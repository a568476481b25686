package com.pridalia.touchbanking

/**
 * Descriptor without a raw resource.
 */
class VoidErrorDescriptor: ApiResponse2<Void>(){
    override fun getRawResourceId(): Int
        = -1
    override fun getClientId(): String
        = StringDecoder.getChars(5, "")
}
