// Stand-in for a missing piece of the capture SDK in com.lanlazo.misnap, which no registry serves.
package com.lanlazo.misnap.events;

/**
 * Posted when the capture session has shut down and its host may finish.
 */
public class OnShutdownEvent {
}
