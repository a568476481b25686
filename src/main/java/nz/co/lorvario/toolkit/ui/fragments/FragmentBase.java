/*
 * Base fragment that stores a pending header title, a visibility flag and two callbacks, then
 * applies them all in one update pass. The pass runs from onStart when no transition animation is
 * playing, or from onAnimationEnd of the animation built in onCreateAnimation, so the header
 * changes once the transition finishes. Each pass uses the stored title and flag and then clears
 * them, so showMessage and setLoading affect only the next pass. Below Honeycomb, onStart also
 * walks the root view tree and, through reflection, tries to call a boolean method with false on
 * GridView and ListView instances.
 */
package nz.co.lorvario.toolkit.ui.fragments;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.touchbanking.ActivityCallback;
import com.pridalia.touchbanking.XorStrings;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import nz.co.lorvario.toolkit.R;

@Deprecated
public abstract class FragmentBase extends Fragment implements ActivityCallback {

    /**
     * startAction runs when an entry animation starts, and endAction runs at the end of each
     * update pass. Neither is cleared after running, so each repeats on later passes until it is
     * replaced.
     */
    public Runnable startAction = null, endAction = null;
    /**
     * Pending header text; null means fall back to getScreenName. It is cleared after each
     * updateTitle run that finds an activity.
     */
    private String title = null;
    /**
     * Three-state override: true hides the header, false shows it, and null lets isActive decide.
     * It is reset to null only when the nav_title view is found.
     */
    private Boolean hideTitle = null;
    /**
     * Set when an animation is created and cleared in onAnimationEnd; while it is true, onStart
     * skips the update so that it happens once, at the animation's end.
     */
    private boolean animating = false;

    @Override
    public void refresh() {
    }

    @Override
    public void showMessage(String message) {
        this.title = message;
    }

    @Override
    public void setLoading(Boolean hide) {
        this.hideTitle = hide;
    }

    @Override
    public void updateData(Map<String, Object> updates) {
        // Let children override as required...
    }

    @Override
    public boolean isActive() {
        // Let children override as required...
        return true;
    }

    public boolean isReady() {
        // Let children override as required...
        return true;
    }

    /*
    * header title, used when no title has been set
    */
    @Override
    public String getScreenName(FragmentActivity activity) {
        // Let children override as required...
        return null;
    }

    @Override
    public void execute(Runnable action) {
        this.startAction = action;
    }

    @Override
    public void executeDelayed(Runnable action) {
        this.endAction = action;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only a positive animation resource id gets the listener; 0 defers to the base class and
        // leaves animating false, so onStart performs the update itself.
        if (nextAnim > 0) {
            FragmentActivity activity = null;
            // This condition always holds, so animating is set and the activity is fetched before
            // loading.
            if (Integer.parseInt("0") == 0) {
                animating = true;
                activity = getActivity();
            }
            Animation nextAnimation = AnimationUtils.loadAnimation(activity, nextAnim);

            nextAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Decoded strings are not used
                    if (Integer.parseInt("0") == 0)
                        R$1.toString("", 81);
                    if (Integer.parseInt("0") == 0)
                        R$1.toString("", 2793);
                    if (startAction != null) {
                        startAction.run();
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Decoded strings are not used
                    if (Integer.parseInt("0") == 0)
                        R$1.toString("", 531);
                    if (Integer.parseInt("0") == 0)
                        R$1.toString("", 3);
                    // Runs the deferred update pass, then clears animating so later onStart calls
                    // update directly.
                    if (Integer.parseInt("0") == 0)
                        triggerUpdate(FragmentBase.this);
                    animating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // Decoded strings are not used
                    if (Integer.parseInt("0") == 0)
                        R$1.toString("", 32);
                    XorStrings.getChars(1189, "");
                }
            });
            return nextAnimation;
        } else {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!animating) {
            performUpdate();
        }

        // Only older platforms get the reflective pass over the view tree, and they get it on
        // every onStart.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            applyToRootView();
        }
    }

    /**
     * Text comes from the stored title, else from getScreenName. Visibility comes from hideTitle
     * if it is set, else the header is shown only when isActive is true. For example, hideTitle
     * null with isActive false hides the header.
     */
    private Runnable updateTitle = new Runnable() {
        @Override
        public void run() {
            // Returns before clearing title, so a detached fragment keeps its pending text for a
            // later pass.
            if (getActivity() == null)
                return;
            final String title;
            if (FragmentBase.this.title != null) {
                title = FragmentBase.this.title;
            } else {
                title = getScreenName(getActivity());
            }

            TextView text = (TextView) (Integer.parseInt("0") != 0 ? null : getActivity()).findViewById(R.id.nav_title);

            // An activity without nav_title skips the header, but title is still cleared below.
            if (text != null) {
                boolean isLoading = true;
                if (hideTitle != null) {
                    isLoading = hideTitle;
                } else if (isActive()) {
                    isLoading = false;
                }

                hideTitle = null;

                if (!isLoading) {
                    // A null title leaves the view's current text in place while still making it
                    // visible.
                    if (title != null)
                        text.setText(title);
                    text.setVisibility(View.VISIBLE);
                } else {
                    text.setVisibility(View.GONE);
                }

              }
            FragmentBase.this.title = null;
        }
    };

    /**
     * Order matters: header first, then subclass onUpdate, then endAction, so endAction sees both
     * results.
     */
    private void performUpdate() {
        updateTitle.run();

        onUpdate();

        if (endAction != null) {
            endAction.run();
        }
    }

    public void onUpdate() {
        // Let children override as required...
    }

    /**
     * Static entry point used by the animation listener to run the private update pass.
     */
    public static void triggerUpdate(FragmentBase fragment) {
        fragment.performUpdate();
    }

    /**
     * Looks up a public method with one boolean parameter on the view's runtime class, by a name
     * from R$1.toString, and invokes it with false. Every listed reflection failure is swallowed,
     * so a view without that method is left unchanged.
     */
    private final void disableScrollCache(View view) {
        try {
            final Class cls = view.getClass();
            final String funName = Integer.parseInt("0") != 0 ? R$1.toString(null, 0) : R$1.toString("", 245);

            final Class[] params = (Integer.parseInt("0") != 0 ? null : new Class<?>[1]);

            // getMethod matches the primitive type exactly; Boolean.class would not find a boolean
            // parameter.
            params[0] = boolean.class; // Primitive.
            final Method setScrollingCacheEnabledMethod = cls.getMethod(funName, params);
            if (Integer.parseInt("0") == 0)
                setScrollingCacheEnabledMethod.invoke(view, Boolean.FALSE);

            // These strings are built but not used
            if (Integer.parseInt("0") == 0)
                R$1.toString("", 5);
            final StringBuilder builder = new StringBuilder();
            String encoded = null;
            if (Integer.parseInt("0") == 0) {
                builder.append(view);
                encoded = "";
            }
            builder.append(R$1.toString(encoded, 45)).toString();
        } catch (SecurityException e) {
        } catch (NoSuchMethodException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
    }

    /**
     * Depth-first walk: the group itself is handled before its children, and only ViewGroup
     * children are descended into, so plain leaf views never reach disableScrollCache.
     */
    private final void applyToChildren(ViewGroup root) {
        // If this is a GridView or ListView, apply the reflected call to it
        if ((root instanceof GridView || root instanceof ListView)) {
            disableScrollCache(root);
        }
        final int count = root.getChildCount();
        for (int i = 0; i < count; i++) {
            // A failure on one child is caught inside the loop, so the walk continues with the
            // next sibling.
            try {
                final View aChild = root.getChildAt(i);

                if (aChild instanceof ViewGroup) {
                    applyToChildren((ViewGroup) aChild);
                }
            } catch (Exception e) {
                if (Integer.parseInt("0") != 0)
                    XorStrings.getChars(1, null);
                else
                    XorStrings.getChars(225, "");
                e.getLocalizedMessage();
            }
        }
    }

    private final void applyToViews(ViewGroup container) {
        try {
            applyToChildren(container);
        } catch (FragmentBase$Exception e) {
        }
    }

    private final void applyToRootView() {
        try {
            // getView is null before the view exists; the resulting exception, like any other
            // here, is ignored.
            applyToViews((ViewGroup) getView().getRootView());
        } catch (Exception e) {
        }
    }

    }
