package com.pridalia.touchbanking;

/**
 * Stand-in: the screens that the login form hands over to its activity (LoginActivity.showScreen).
 */
public final class LoginRouter {

    private LoginRouter() {
    }

    public enum Screen {
        MAIN,
        CREDENTIALS,
        ENROLL,
        RECOVER,
        LOGOUT
    }
}
