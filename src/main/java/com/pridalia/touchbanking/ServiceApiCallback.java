/*
 * Adds nothing to ThreadedResponseHandler; ServiceModule7 binds it as a singleton and uses it as
 * the callback for ScoreApi.
 */
package com.pridalia.touchbanking;

public class ServiceApiCallback extends ThreadedResponseHandler {


}
