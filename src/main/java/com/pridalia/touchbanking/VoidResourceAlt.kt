/*
 * Void-typed response over the shared raw resource; TextDecoder supplies the client id.
 */
package com.pridalia.touchbanking

class VoidResourceAlt : ApiResponse2<Void>() {
	override fun getRawResourceId() = com.pridalia.login.R.raw.dma_ooba_errors_gen
	override fun getClientId() = TextDecoder.getChars(50, "")
}
