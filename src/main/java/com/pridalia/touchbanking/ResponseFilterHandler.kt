package com.pridalia.touchbanking

import com.pridalia.restclient.RestClientResponseEvent
import nz.co.lorvario.toolkit.core.module.ServiceLocator

open class ResponseFilterHandler : ThreadedResponseHandler () {
    override fun handleResponse(event: RestClientResponseEvent<*>) {
        // These events are dropped here instead of going to the default handling.
        if (event is DmaLoginErrorTable) {
            return
        }

        if (event is AbrLoginErrorSpec
                && ServiceLocator.getKernel() == null) {
            return
        }

        super.handleResponse(event)
    }
}
