package com.pridalia.touchbanking;

/**
 * Simple class to hold a toggle state
 */
public class ToggleState {

    private boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }

    /** getter for <code>enabled</code> */
    public boolean getEnabled() {
        return enabled;
    }

}
