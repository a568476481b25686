package com.pridalia.touchbanking;

/**
 * Local push notification bus that can be injected.
 */
public class LocalPushBus extends PushBus {
}
