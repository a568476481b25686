/*
 * AuthChallenge response resource over the shared raw resource, with a fixed-argument client id.
 */
package com.pridalia.touchbanking

import com.android.volley.`R$1`

class OobaErrorInfoResource : ApiResponse2<AuthChallenge>() {
	override fun getRawResourceId() = com.pridalia.login.R.raw.dma_ooba_errors_gen
	override fun getClientId() = `R$1`.toString("", 1377)
}
