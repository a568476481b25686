/*
 * ThreadedResponseHandler subclass that declares no members and keeps all inherited behaviour
 * unchanged.
 */
package com.pridalia.touchbanking;

public class BusRegistrar extends ThreadedResponseHandler {
}
