/*
 * Looked up and called by InjectorHolder.shutdown before the child injector is dropped.
 */
package com.pridalia.touchbanking;

public interface ShutdownListener
{

    public abstract void onShutdown();
}
