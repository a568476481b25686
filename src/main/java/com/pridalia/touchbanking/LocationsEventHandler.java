/*
 * Empty subclass of ThreadedResponseHandler that LocationsModule binds as a singleton.
 */
package com.pridalia.touchbanking;

public class LocationsEventHandler extends ThreadedResponseHandler {
}
