/*
 * Subclass of ThreadedResponseHandler that declares no members, so it inherits all behavior.
 */
package com.pridalia.touchbanking;

public class AppBaseException extends ThreadedResponseHandler {
}
