package com.pridalia.touchbanking;

/**
 * Sticky bus events that ask the main screen to navigate or to adjust its layout.
 */
public enum NavigationTarget {
    FIRST_SCREEN,
    LOGIN,
    ACCOUNTS,
    SETTINGS,
    PROMPT,
    HELP,
    RESET_CONTENT_MARGINS,
    REFRESH_TITLE,
    HIDE_TABS_FROM_ACCESSIBILITY,
    SHOW_TABS_TO_ACCESSIBILITY
}
