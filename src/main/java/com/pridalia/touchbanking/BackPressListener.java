package com.pridalia.touchbanking;

/**
 * Listener to be notified when the system back button has been pressed.
 */
public interface BackPressListener {

    /**
     * Callback method indicating the user has pressed the "BACK" button.
     */
    public void onBackPress();
}
