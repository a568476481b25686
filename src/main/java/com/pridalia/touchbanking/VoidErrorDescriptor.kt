package com.pridalia.touchbanking

/**
 * Descriptor without a raw resource.
 */
class VoidErrorDescriptor: ApiResponse2<Void>(){
    override val rawResourceId: Int
        get() = -1
    override val clientId: String
        get() = StringDecoder.getChars(5, "")
}
