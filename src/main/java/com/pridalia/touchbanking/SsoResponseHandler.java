/*
 * Empty subclass adding nothing to ThreadedResponseHandler apart from a distinct type.
 */
package com.pridalia.touchbanking;

public class SsoResponseHandler extends ThreadedResponseHandler {}
