/*
 * Event handler type that inherits all its behaviour from ThreadedResponseHandler;
 * ExternalLinkHandler registers with it.
 */
package com.pridalia.touchbanking;

public class ResponseEventHandler extends ThreadedResponseHandler {}
