/*
 * Boolean flag that starts false and is read and written through the shared instance created when
 * the class loads.
 */
package com.pridalia.touchbanking;

public class SingletonFlag {

    private static SingletonFlag instance;
    private boolean enabled;

    static {
        try {
            instance = new SingletonFlag();
        }
        catch (SingletonException e) {
            // Ignored
        }
    }

    public static SingletonFlag getInstance() {
        return instance;
    }

    /**
     * The constructor is public, so separate instances with their own independent flag can also be
     * created.
     */
    public SingletonFlag() {
        enabled = false;
    }

    public void setEnabled(boolean flag) {
        try {
            enabled = flag;
        }
        catch (SingletonException e) {
            // Ignored
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

}
