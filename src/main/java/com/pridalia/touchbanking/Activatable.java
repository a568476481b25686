/*
 * Contract for a component that reports whether it is running and can be stopped.
 */
package com.pridalia.touchbanking;

public interface Activatable {
    boolean isRunning();

    void stop();
}
