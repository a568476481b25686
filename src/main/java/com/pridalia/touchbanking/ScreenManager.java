/*
 * Process-wide holder for screen state: the current activity and fragment, top and bottom
 * containers, two texts, ready and active flags, a message and a timestamp. getInstance creates
 * the single instance on first call. On every call it also hands the given context to
 * VolleyManager.getInstance. All other members are plain setters and getters, so callers share
 * whatever was last set.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

public class ScreenManager {
    /**
     * Created lazily by getInstance and never reset in this class.
     */
    private static ScreenManager instance;
    /**
     * Canonical name of this class, set once when the class loads.
     */
    private static String className;

    /**
     * Context from the first getInstance call; later calls do not replace it.
     */
    private Context appContext;
    private Activity currentActivity;
    private Fragment currentFragment;

    private ViewGroup topContainer;
    private ViewGroup bottomContainer;

    private String primaryText;
    private String secondaryText;
    private boolean ready;
    private boolean active;

    private String message;

    /**
     * Zero until setTimestamp is called.
     */
    private long timestamp;

    static {
        try {
            className = ScreenManager.class.getCanonicalName();

        } catch (InitException ex) {
        }
    }

    /**
     * Starting state: no activity or fragment, both flags false and an empty message. Containers
     * and texts stay null until set.
     */
    private ScreenManager(Context context) {
        currentActivity = null;
        currentFragment = null;

        this.ready = false;
        this.active = false;
        this.message = "";

        this.appContext = context;
    }

    /**
     * Synchronized so two first calls cannot build two instances. Example: getInstance(a) then
     * getInstance(b) returns the same object, whose context is still a, though initLibrary
     * receives b.
     */
    public static synchronized ScreenManager getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenManager(context);
        }

        initLibrary(context);

        return instance;
    }

    /**
     * Runs on every getInstance call, not only the first.
     */
    private static void initLibrary(Context context) {
        try {
            VolleyManager.getInstance(context);

        } catch (InitException ex) {
        }
    }

    public void setTimestamp(long timestamp) {
        try {
            this.timestamp = timestamp;

        } catch (InitException ex) {
        }
    }

    public void setCurrentActivity(Activity activity) {
        try {
            this.currentActivity = activity;

        } catch (InitException ex) {
        }
    }

    public void setCurrentFragment(Fragment fragment) {
        try {
            this.currentFragment = fragment;

        } catch (InitException ex) {
        }
    }

    public void setTopContainer(ViewGroup container) {
        try {
            this.topContainer = container;

        } catch (InitException ex) {
        }
    }

    public void setPrimaryText(String text) {
        try {
            this.primaryText = text;

        } catch (InitException ex) {
        }
    }

    public void setActive(boolean flag) {
        try {
            this.active = flag;

        } catch (InitException ex) {
        }
    }

    public boolean getActive() {
        return this.active;
    }

    public Activity getCurrentActivity() {
        return this.currentActivity;
    }

    public void setBottomContainer(ViewGroup container) {
        try {
            this.bottomContainer = container;

        } catch (InitException ex) {
        }
    }

    public void setSecondaryText(String text) {
        try {
            this.secondaryText = text;

        } catch (InitException ex) {
        }
    }

    public void setReady(boolean flag) {
        try {
            this.ready = flag;

        } catch (InitException ex) {
        }
    }

    /**
     * Synchronized, unlike getContext, which returns the same field.
     */
    public synchronized Context getAppContext() {
        return appContext;
    }

    public void setMessage(String message) {
        try {
            this.message = message;

        } catch (InitException ex) {
        }
    }

    public ViewGroup getTopContainer() {
        return this.topContainer;
    }

    public ViewGroup getBottomContainer() {
        return this.bottomContainer;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public boolean getReady() {
        return this.ready;
    }

    public Context getContext() {
        return this.appContext;
    }

    public String getPrimaryText() {
        return this.primaryText;
    }

    public String getSecondaryText() {
        return this.secondaryText;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getMessage() {
        return this.message;
    }
}
