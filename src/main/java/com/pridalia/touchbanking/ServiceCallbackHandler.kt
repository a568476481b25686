/*
 * Opens ThreadedResponseHandler for subclassing without adding any behaviour.
 */
package com.pridalia.touchbanking

open class ServiceCallbackHandler : ThreadedResponseHandler()
