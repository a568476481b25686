/*
 * Process-wide singleton that forwards every call to SessionState2.getInstance(), which it looks
 * up on each call. It keeps no state of its own, so a value set through this class is what
 * SessionState2 returns, and the reverse.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Transient session objects of the pop-money screens and the session timer; the state is the one
 * {@link SessionState2} holds.
 */
public class AppSession {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final AppSession INSTANCE = new AppSession();

    public static AppSession getInstance() {
        return INSTANCE;
    }

    private static SessionState2 state() {
        return SessionState2.getInstance();
    }

    public Object getAttribute(String key) {
        return state().getAttribute(key);
    }

    public void setAttribute(String key, Object value) {
        state().setAttribute(key, value);
    }

    public void removeAttribute(String key) {
        state().removeAttribute(key);
    }

    public void setActive(boolean active) {
        state().setActive(active);
    }

    public void setCurrentActivity(Activity activity) {
        state().setCurrentActivity(activity);
    }

    public void setCurrentFragment(Fragment fragment) {
        state().setCurrentFragment(fragment);
    }

    public void setTimestamp(long timestamp) {
        state().setTimestamp(timestamp);
    }
}
