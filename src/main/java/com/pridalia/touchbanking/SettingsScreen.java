package com.pridalia.touchbanking;

/**
 * Stand-in for the bill pay contacts screen that opens ManageContactsFragment: told when a contact
 * was removed, so that it shows the list again when the user comes back to it.
 */
public class SettingsScreen extends BaseFragment2 implements BaseFragment2.OnStateChangeListener {

    private boolean changed;

    @Override
    public void onStateChanged(boolean state) {
        changed = state;
    }
}
