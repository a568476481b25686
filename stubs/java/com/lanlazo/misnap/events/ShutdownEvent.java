// Stand-in for a missing piece of the capture SDK in com.lanlazo.misnap, which no registry serves.
package com.lanlazo.misnap.events;

/**
 * Asks the capture session to shut down; the camera side answers with OnShutdownEvent.
 */
public class ShutdownEvent {
    public final int reason;

    public ShutdownEvent(int reason) {
        this.reason = reason;
    }
}
