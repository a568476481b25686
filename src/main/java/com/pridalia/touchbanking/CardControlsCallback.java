/*
 * Adds nothing to ThreadedResponseHandler and is bound as its own singleton type.
 */
package com.pridalia.touchbanking;

public class CardControlsCallback extends ThreadedResponseHandler {


}
