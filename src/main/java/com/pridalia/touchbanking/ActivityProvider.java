/*
 * Holds shared UI state in one instance created when the class loads: the current FragmentActivity
 * plus layout mode, orientation, label, title and an enabled flag. Callers store values through
 * the setters and read them back through the getters, so readers such as TintedDrawables see
 * whatever activity was last set.
 */
package com.pridalia.touchbanking;

import android.support.v4.app.FragmentActivity;

public class ActivityProvider {
    /**
     * Assigned once in the static block at class load, so getInstance needs no locking and never
     * creates a second instance.
     */
    private static ActivityProvider instance;

    static {
        try {
            instance = new ActivityProvider();
        } catch (StateException8 e) {

        }
    }

    /**
     * Null until setActivity is called; getActivity returns whatever was last stored.
     */
    private FragmentActivity activity;
    private int layoutMode;
    private String label, title;
    /**
     * Defaults to false, and the int fields to 0, until their setters run.
     */
    private boolean enabled;
    private int orientation;
    
    
    public static ActivityProvider getInstance ()
    {
        return instance;
    }

    public void setTitle (String title) {
        try {
            this.title = title;
        } catch (StateException8 e) {

        }
    }

    public void setEnabled (boolean enabled) {
        try {
            this.enabled = enabled;
        } catch (StateException8 e) {

        }
    }

    public boolean isEnabled () {
        return this.enabled;
    }

    public String getTitle () {
        return this.title;
    }

    public void setActivity (FragmentActivity activity) {
        try {
            this.activity = activity;
        } catch (StateException8 e) {

        }
    }

    public void setLabel (String label) {
        try {
            this.label = label;
        } catch (StateException8 e) {

        }
    }

    public void setOrientation (int orientation) {
        try {
            this.orientation = orientation;
        } catch (StateException8 e) {

        }
    }

    public FragmentActivity getActivity(){
        return activity;
    }
    
    public void setLayoutMode(int layoutMode){
        try {
            this.layoutMode=layoutMode;
        } catch (StateException8 e) {

        }
    }

    public int getOrientation () {
        return this.orientation;
    }

    public int getLayoutMode(){
        return layoutMode;
    }
}
