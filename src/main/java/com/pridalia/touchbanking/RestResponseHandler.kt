/*
 * Handles a REST response in a fixed order. An unsuccessful HTTP reply is logged first, and
 * handling stops when no service kernel exists. Otherwise a response without an exception goes to
 * the heartbeat scheduler, while an exception is logged, and the event is then posted to the event
 * bus.
 */
package com.pridalia.touchbanking

import com.android.volley.`R$1`
import com.pridalia.restclient.RestClientCallback
import com.pridalia.restclient.RestClientResponseEvent
import nz.co.lorvario.toolkit.core.module.ServiceLocator

/**
 * A [RestClientCallback] which posts the response event when it is received.
 */
open class RestResponseHandler : EventBusManager(), RestClientCallback {
    /**
     * Handle the REST response by posting it to the event bus.
     * @param restClientResponseEvent The response received
     */
    override fun handleResponse(restClientResponseEvent: RestClientResponseEvent<*>) {
         // This runs before the kernel check, so failures are logged even when the event is never
         // posted.
         if (restClientResponseEvent.rawHttpResponse != null && !restClientResponseEvent.rawHttpResponse.isSuccessful) {
             MintLogger.logFailureEvent(
                     XorStrings.getChars(0x92, ""),
                     XorStrings.getChars(0x2b1, ""),
                     restClientResponseEvent.rawHttpResponse.code().toString())
         }

         // Returning here skips the heartbeat, the exception logging and the event bus post.
         if (nz.co.lorvario.toolkit.core.module.ServiceLocator.getKernel() == null) return

         // A null exception counts as success, and the raw response, which may itself be null,
         // goes to the heartbeat as a ping reply.
         if (restClientResponseEvent.exception == null) {
             val heartbeatManager = ServiceLocator.getInstance(HeartbeatScheduler::class.java)
             heartbeatManager.onPingResponse(restClientResponseEvent.rawHttpResponse)
         } else {
             `R$1`.toString("", 69)
             XorStrings.getChars(0x51f,"") + restClientResponseEvent.exception.message
             MintLogger.logException(restClientResponseEvent.exception)
         }

        // Both branches reach this post once a kernel exists.
        eventBus.post(restClientResponseEvent)
    }

    companion object {
        const val EMPTY = ""
    }
}
