package com.pridalia.touchbanking

import com.pridalia.restclient.RestClientResponseEvent

/**
 * A [RestClientCallback] which handles the response event from a queued [Runnable].
 */
open class ThreadedResponseHandler : RestResponseHandler() {
    /**
     * Handle the REST response by queueing the parent handling as a [Runnable].
     * @param event The response received
     */
    override fun handleResponse(event: RestClientResponseEvent<*>) {
        queueRunnable(Runnable { super.handleResponse(event) })
    }
}
