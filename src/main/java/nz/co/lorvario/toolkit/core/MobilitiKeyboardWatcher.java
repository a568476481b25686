/*
 * Detects the soft keyboard by watching layout passes of the activity's content view. start
 * registers a global layout listener. On each pass it measures how much of the root view lies
 * outside the visible window frame and removes the virtual navigation bar's height when the device
 * reports one. When that amount changes, it sets softKeyboardPresent and tells every registered
 * KeyboardListener. stop with the same activity unregisters the listener.
 */
package nz.co.lorvario.toolkit.core;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.android.volley.R$1;
import com.pridalia.touchbanking.AuthFailure;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorvario.toolkit.core.interfaces.KeyboardListener;

/**
 * Watches to see if the keyboard is currently displayed
 */
public class MobilitiKeyboardWatcher {
    private boolean softKeyboardPresent = false;
    /**
     * -1 makes the first layout pass report, unless its measured difference is exactly -1.
     */
    private int keyboardHeight = -1;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = null;
    private List<KeyboardListener> listeners = new ArrayList<KeyboardListener>();

    /**
     * Add one listener
     *
     * @param keyboardListener
     */
    public void addListener(KeyboardListener keyboardListener) {
        try {
            listeners.add(keyboardListener);
        } catch (AuthFailure e) {
        }
    }

    /**
     * Clear all listeners
     */
    public void clearListeners() {
        listeners = null;
        // A fresh list is assigned, so calling clearListeners inside a callback does not disturb
        // the loop in progress, whereas add or remove there can make that loop throw
        // ConcurrentModificationException.
        listeners = new ArrayList<KeyboardListener>();
    }

    public int getVirtualNavBarHeight(Activity activity) {
        int vNavBarHeight = 0;
        try {
            Resources resources = activity.getResources();
            int navBarId = resources.getIdentifier(R$1.toString("", -7), XorStrings.getChars(5, ""), XorStrings.getChars(663, ""));
            // getIdentifier returns 0 when the resource is absent, which leaves the height at 0.
            if (navBarId > 0) {
                vNavBarHeight = resources.getDimensionPixelSize(navBarId);
            }
        } catch (AuthFailure e) {
        }
        return vNavBarHeight;
    }

    /**
     * Checks whether the device shows a virtual navigation bar
     */
    public boolean hasVirtualNavBar(Activity activity) {
        boolean hasNavBar = false;
        try {
            Resources resources = activity.getResources();
            int resourceId = resources.getIdentifier(XorStrings.getChars(1653, ""), XorStrings.getChars(16, ""), XorStrings.getChars(77, ""));
            // An unresolved resource id leaves the answer false.
            if (resourceId > 0) {
                hasNavBar = resources.getBoolean(resourceId);
            }
        } catch (AuthFailure e) {
        }
        return hasNavBar;
    }

    /**
     * Flag to show if any soft keyboard is currently visible
     *
     * @return True or false
     */
    public boolean isSoftKeyboardPresent() {
        return softKeyboardPresent;
    }

    private void notifyListeners(boolean softKeyboardPresent, int keyBoardHeight) {
        try {
            for (KeyboardListener listener : listeners) {
                listener.onKeyboardVisibilityChanged(softKeyboardPresent, keyBoardHeight);
            }
        } catch (AuthFailure e) {
        }
    }

    /**
     * Remove a single listener
     *
     * @param keyboardListener
     */
    public void removeListener(KeyboardListener keyboardListener) {
        try {
            listeners.remove(keyboardListener);
        } catch (AuthFailure e) {
        }
    }



    /**
     * Starts the watcher
     *
     * @param activity
     */
    public void start(final Activity activity) {

        final View activityRootView = activity.findViewById(android.R.id.content);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();

                //r will be populated with the coordinates of your view that area still visible.
                activityRootView.getWindowVisibleDisplayFrame(r);

                // Example: with no keyboard, a 1920-pixel root and a visible frame from 72 to 1920
                // give 72, stored without counting as a keyboard; a keyboard that moves the frame
                // bottom to 1080 gives 912.
                int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
                if (hasVirtualNavBar(activity)) {
                    heightDiff -= getVirtualNavBarHeight(activity);
                }
                if (keyboardHeight != heightDiff) {
                    // The 100 threshold is in raw pixels, not scaled for density.
                    if (heightDiff > 100) { // if more than 100 pixels, its probably a keyboard...
                        softKeyboardPresent = true;
                    } else {
                        softKeyboardPresent = false;
                    }

                    // The height passed on is the change from the stored value, so in the example
                    // above listeners get 912 - 72 = 840, and 0 when the keyboard hides.
                    notifyListeners(softKeyboardPresent, softKeyboardPresent ? heightDiff - keyboardHeight : 0);
                    keyboardHeight = heightDiff;
                }
            }
        };
        // Calling start again before stop overwrites layoutListener, so stop can remove only the
        // latest registration.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Stops the watcher
     */
    public void stop(Activity activity) {
        try {
            final View activityRootView = activity.findViewById(android.R.id.content);
            //noinspection deprecation
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
                activityRootView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            } else {
                activityRootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        } catch (AuthFailure e) {
        }
    }

}
