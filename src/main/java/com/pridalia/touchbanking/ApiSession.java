/*
 * Declares a ThreadedResponseHandler subtype with no members of its own.
 */
package com.pridalia.touchbanking;

public class ApiSession extends ThreadedResponseHandler {
}
