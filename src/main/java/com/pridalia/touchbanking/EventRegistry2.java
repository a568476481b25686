/*
 * Delegates registration, unregistration and posting to the injected EventBusManager, so every
 * caller uses the same bus.
 */
package com.pridalia.touchbanking;

import com.google.inject.Inject;

/**
 * Registers subscribers on, and posts events to, the app's one event bus ({@link EventBusManager}).
 */
public class EventRegistry2 {
    private final EventBusManager bus;

    @Inject
    public EventRegistry2(EventBusManager bus) {
        this.bus = bus;
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    /**
     * Has the same effect as register; unregister2 likewise matches unregister, so subscribers may
     * pair either name.
     */
    public void register2(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister2(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void postEvent(Object event) {
        bus.postEvent(event);
    }
}
