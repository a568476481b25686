/*
 * Subclass of ThreadedResponseHandler that adds no members and keeps all inherited behavior.
 */
package com.pridalia.touchbanking;

public class StorageException6 extends ThreadedResponseHandler
{
}
