package com.pridalia.touchbanking;

import android.support.v4.app.Fragment;

/**
 * Creates the fragment shown for a screen type.
 */
public final class ScreenFactory {

    public enum ScreenType {
        MAIN
    }

    private ScreenFactory() {
    }

    public static Fragment create(ScreenType type) {
        switch (type) {
            case MAIN:
            default:
                return new MainTabsFragment();
        }
    }
}
