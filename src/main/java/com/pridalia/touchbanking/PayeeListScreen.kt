/*
 * Declares the payee list screen as a ThreadedResponseHandler subclass with no members of its own.
 */
package com.pridalia.touchbanking

class PayeeListScreen : ThreadedResponseHandler()
