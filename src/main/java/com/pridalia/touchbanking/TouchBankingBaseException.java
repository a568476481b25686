/*
 * Adds nothing to ThreadedResponseHandler and inherits all its behaviour.
 */
package com.pridalia.touchbanking;

public class TouchBankingBaseException extends ThreadedResponseHandler {
}
