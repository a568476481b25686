/*
 * Subclass of ThreadedResponseHandler that adds no members and inherits all behaviour.
 */
package com.pridalia.touchbanking;

public class FallbackResponseCallback extends ThreadedResponseHandler {
}
