/*
 * Callback interface with a single method receiving an ItemInfo.
 */
package com.pridalia.touchbanking;

public interface ResultHandler {
    void handle(final ItemInfo info);
}
