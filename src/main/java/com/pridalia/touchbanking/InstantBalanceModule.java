/*
 * Empty ThreadedResponseHandler subclass used as the REST client callback by
 * InstantBalanceServiceModule.
 */
package com.pridalia.touchbanking;

public class InstantBalanceModule extends ThreadedResponseHandler {
}
