package com.pridalia.touchbanking;

/**
 * Stand-in: posted on the event bus when a module container closes its module.
 */
public final class CloseModuleEvent {

    public static final CloseModuleEvent INSTANCE = new CloseModuleEvent();

    private CloseModuleEvent() {
    }
}
