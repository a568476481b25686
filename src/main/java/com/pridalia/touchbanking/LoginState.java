package com.pridalia.touchbanking;

/**
 * The bill-pay sign-on states that SessionController posts as sticky events.
 */
public enum LoginState {
    INITIAL,
    STARTED,
    LOADED,
    ACTIVE,
    AUTHENTICATED,
    LOGGED_OUT,
    FAILED
}
