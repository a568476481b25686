package com.pridalia.touchbanking;

/**
 * Posted on the bus to switch the home screen's tabs (MainTabsFragment.onTabEvent).
 */
public enum TabEvent {
    SHOW_ACCOUNTS
}
