/*
 * Handler bound as a singleton in PopMoneyModule and set as PopMoneyApi's callback.
 */
package com.pridalia.touchbanking;

public class ServiceResponseCallback extends ThreadedResponseHandler {
}
