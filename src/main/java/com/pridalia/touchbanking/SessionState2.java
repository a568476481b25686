/*
 * Process-wide singleton that holds the current activity and fragment, the content and overlay
 * containers, busy and active flags, a timestamp and a string-keyed attribute map. getInstance
 * creates it lazily while holding the class lock. The field setters and getters take no lock. The
 * attribute map is wrapped by Collections.synchronizedMap, so each single put, get, remove or
 * clear call is atomic. Only the matching setters change the fields, and only the clear methods
 * empty the map.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds transient objects for the life of the current session.
 *
 */

public class SessionState2 {

    /**
     * Created on the first getInstance call and never reset in this class.
     */
    private static SessionState2 instance;

    /**
     * Holds a strong reference to the activity until it is replaced or set to null.
     */
    private Activity currentActivity = null;
    private Fragment currentFragment = null;

    private ViewGroup contentContainer;
    private ViewGroup overlayContainer;

    /**
     * Backed by a HashMap, so null keys and null values are both accepted.
     */
    private Map<String, Object> attributes = Collections.synchronizedMap(new HashMap<String, Object>());
    /**
     * Stored and returned exactly as given; this class applies no unit or clock to it.
     */
    private long timestamp;

    /**
     * Starts false and changes only through setActive.
     */
    private boolean active = false;
    private boolean busy;

    /**
     * Static synchronized, so concurrent first calls still create only one instance.
     */
    public synchronized static SessionState2 getInstance() {
        if (instance == null) {
            instance = new SessionState2();
        }

        return instance;
    }

    public void setCurrentActivity(Activity currentActivity) {
        try {
            this.currentActivity = currentActivity;
        } catch (StoreException e) {
        }
    }

    public void setCurrentFragment(Fragment currentFragment) {
        try {
            this.currentFragment = currentFragment;
        } catch (StoreException e) {
        }
    }

    public void setContentContainer(ViewGroup contentContainer) {
        try {
            this.contentContainer = contentContainer;
        } catch (StoreException e) {
        }
    }

    /**
     * Storing an existing key replaces its previous value.
     */
    public void setAttribute(String key, Object value) {
        try {
            attributes.put(key, value);
        } catch (StoreException e) {
        }
    }

    /**
     * Returns null both for a missing key and for a key stored with a null value.
     */
    public Object getAttribute(String key) {
        try {
            return attributes.get(key);
        } catch (StoreException e) {
            return null;
        }
    }

    /**
     * Removing a key that is not present does nothing.
     */
    public void removeAttribute(String key) {
        try {
            attributes.remove(key);
        } catch (StoreException e) {
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public void setBusy(boolean busy) {
        try {
            this.busy = busy;
        } catch (StoreException e) {
        }
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * Empties only the attribute map; the activity, fragment, containers, flags and timestamp keep
     * their values.
     */
    public void clearAttributes() {
        try {
            attributes.clear();
        } catch (StoreException e) {
        }
    }
    /**
     * Same effect as clearAttributes: empties the same map and leaves all other fields unchanged.
     */
    public void clearAllAttributes() {

        try {
            attributes.clear();
        } catch (StoreException e) {
        }
    }

    public ViewGroup getContentContainer() {
        return contentContainer;
    }

    public void setOverlayContainer(ViewGroup overlayContainer) {
        try {
            this.overlayContainer = overlayContainer;
        } catch (StoreException e) {
        }
    }

    public ViewGroup getOverlayContainer() {
        return overlayContainer;
    }

    public void setActive(boolean active) {
        try {
            this.active = active;
        } catch (StoreException e) {
        }
    }

    public boolean isActive() {
        return active;
    }

    public void setTimestamp(long timestamp) {
        try {
            this.timestamp = timestamp;
        } catch (StoreException e) {
        }
    }

    public long getTimestamp() {
        return timestamp;
    }
}
