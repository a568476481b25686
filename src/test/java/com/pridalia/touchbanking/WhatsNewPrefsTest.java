package com.pridalia.touchbanking;

import android.content.SharedPreferences;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;

/** Listing the unseen features saves the seen titles as a new set and leaves the one the preferences hold as it was. */
public class WhatsNewPrefsTest {

    private final Set<String> stored = new HashSet<>(Collections.singleton("Old"));
    private Set<?> saved;

    /** Preferences holding the seen set, as SharedPreferences hands out its own copy; other values read as their default. */
    private <T> T prefs(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getStringSet": return stored;
                case "edit": return prefs(SharedPreferences.Editor.class);
                case "putStringSet": saved = (Set<?>) args[1]; return proxy;
                case "apply": return null;
                default: return args[1];
            }
        }));
    }

    @Test
    public void theStoredSeenSetIsNotChangedInPlace() {
        WhatsNewPrefs.getUnseenItems(prefs(SharedPreferences.class),
                Collections.singletonList(new WhatsNewItem("New", null, 0, 0, 0, true, null)));
        assertEquals(Collections.singleton("Old"), stored);
        assertEquals(new HashSet<>(Arrays.asList("Old", "New")), saved);
    }
}
