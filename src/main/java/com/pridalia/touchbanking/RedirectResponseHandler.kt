/*
 * Turns a redirect response into account details and a stored credential pair. When the event is a
 * SharedErrorsDescriptor whose result has a url, the handler writes four things onto the injected
 * AccountDetails: a scheme-plus-host label, the raw query, three query parameters and a token from
 * the result's parameters. It then passes code and description to AccountService. Other events go
 * straight to the base handler.
 */
package com.pridalia.touchbanking

import android.net.Uri
import com.android.volley.`R$1`
import com.pridalia.restclient.RestClientResponseEvent
import com.google.inject.Inject
import nz.co.lorvario.toolkit.core.module.ServiceLocator

class RedirectResponseHandler : ThreadedResponseHandler() {
    @Inject
    private lateinit var redirectParams: AccountDetails
    override fun handleResponse(restClientResponseEvent: RestClientResponseEvent<*>) {
        val descriptor: SharedErrorsDescriptor? = restClientResponseEvent as? SharedErrorsDescriptor
        if (descriptor != null && descriptor.result?.url != null) {
            val ssoPage = descriptor.result
            val uri = Uri.parse(ssoPage.url)
            redirectParams.label = "" + uri.scheme + `R$1`.toString("", 1363) + uri.host
            redirectParams.subtitle = uri.query
            redirectParams.code = uri.getQueryParameter(`R$1`.toString("", 4))
            redirectParams.reference = uri.getQueryParameter(StringDecoder.getChars(77, ""))
            redirectParams.description = uri.getQueryParameter(StringDecoder.getChars(583, ""))
            redirectParams.status = AuthToken(descriptor.result.parameters.get(`R$1`.toString("", 10)))
            // If either parameter is absent the method returns here, so nothing is stored and
            // super.handleResponse is skipped for this event.
            val code = redirectParams.code ?: return
            val description = redirectParams.description ?: return
            ServiceLocator.getInstance(AccountService::class.java).store(code, description)
        }
        super.handleResponse(restClientResponseEvent)
    }
}
