package com.pridalia.touchbanking;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in: the registry that fingerprint authenticators enter themselves into when created. Holds them weakly,
 * so a registered object lives no longer than its owner keeps it.
 */
public final class InputTextWatcher {

    private static final Set<Object> REGISTERED = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());

    private InputTextWatcher() {
    }

    public static synchronized void register(Object watcher) {
        REGISTERED.add(watcher);
    }
}
