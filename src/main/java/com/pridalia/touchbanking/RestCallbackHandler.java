/*
 * Subclass of ThreadedResponseHandler that adds no members of its own.
 */
package com.pridalia.touchbanking;

public class RestCallbackHandler extends ThreadedResponseHandler {
}
