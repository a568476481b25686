/*
 * Collects named string results in a HashMap, where a repeated key replaces the earlier value.
 */
package com.pridalia.touchbanking;

import java.util.HashMap;
import java.util.Map;

public class CheckReport {
    public Map<String, String> results;

    public CheckReport() {
        results = new HashMap<>();
    }

    /**
     * Returns the live map rather than a copy, so later addResult calls show through it.
     */
    public Map<String, String> getResults() {
        return results;
    }

    public void addResult(String key, String value) {
        try {
            results.put(key, value);
        } catch (RecordException e) {
            // ignored
        }
    }
}
