package com.pridalia.touchbanking;

/**
 * Dedicated push notification handler bus that can be injected
 */
public class PushBus extends ThreadedResponseHandler {
}
