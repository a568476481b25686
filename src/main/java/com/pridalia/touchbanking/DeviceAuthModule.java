/*
 * Empty ThreadedResponseHandler subclass that DeviceAuthServiceModule sets as the REST client
 * callback.
 */
package com.pridalia.touchbanking;

public class DeviceAuthModule extends ThreadedResponseHandler {
}
