/*
 * Open subclass that adds no behaviour to ThreadedResponseHandler's response handling.
 */
package com.pridalia.touchbanking

open class DefaultResponseHandler: ThreadedResponseHandler() {
}
