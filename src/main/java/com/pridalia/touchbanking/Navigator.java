package com.pridalia.touchbanking;

/**
 * Stand-in: holds the destinations that the splash and login screens navigate to.
 * The destination travels between activities by name (Intent extra, valueOf).
 */
public final class Navigator {

    private Navigator() {
    }

    public enum NavigationDestination {
        START,
        SELECT_LOCATION,
        LOGIN,
        SCRIPTED_LOGIN,
        LOGIN_FAILED,
        DOWNLOAD_FAILED,
        DOWNTIME,
        MAIN,
        RESET,
        SESSION,
        ENABLE,
        DISABLE,
        FRAGMENT,
        selectAccount,
        home
    }
}
