/*
 * Base fragment that injects its members on creation, recomputes margins for view groups through
 * LayoutHelper, skips transitions while navigation is popping, and tracks a screen analytics event
 * on start. Subclasses name the groups to adjust by overriding onVisibilitiesChanged and supply
 * the event by overriding onStart2. onToolbarAttached runs after the view is created and again on
 * each portrait or landscape change.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

public class BaseFragment4 extends Fragment implements LayoutHelper.ToolbarCallback {

    /**
     * The default adds nothing, so LayoutHelper receives an empty list.
     */
    @Override
    public void onVisibilitiesChanged(final List<Pair<Integer, Boolean>> groups) {
    }

    @Override
    public void onToolbarAttached() {
        // A fresh list is built and filled by the subclass on every call; before the view exists,
        // nothing happens.
        final View layout = getView();
        if (layout != null) {
            List<Pair<Integer, Boolean>> groups = new ArrayList<>();
            if(Integer.parseInt("0") == 0) { onVisibilitiesChanged(groups); }
            LayoutHelper.applyMarginsToGroups(getContext(), layout, groups);
        }
    }

    public String getPrimaryText() {
        return null;
    }
    public String getSecondaryText() {
        return null;
    }
    /**
     * Null, the default, means onStart tracks nothing.
     */
    public AnalyticsEvent onStart2(){
        return null;
    }

    /**
     * Compares the default display's pixel width and height; a square display counts as not
     * portrait.
     */
    public boolean isPortrait(){
        DisplayMetrics metrics = new DisplayMetrics();
        Context context = null;
        if(Integer.parseInt("0") == 0) { context = getContext(); }
        if(Integer.parseInt("0") == 0) { (((WindowManager)
                context.getSystemService(StringDecoder.getChars(2623, ""))))
                .getDefaultDisplay().getMetrics(metrics); }
        return metrics.widthPixels < metrics.heightPixels;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int newOrientation = newConfig.orientation;
        // Undefined orientations are ignored.
        if (newOrientation == Configuration.ORIENTATION_LANDSCAPE ||
                newOrientation == Configuration.ORIENTATION_PORTRAIT) {
            onToolbarAttached();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Injection follows super.onCreate, so injected fields are ready before onViewCreated
            // runs.
            InjectorHolder.getInjector().injectMembers(this);
        } catch (LifecycleException2 e) {}
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            super.onViewCreated(view, savedInstanceState);
            onToolbarAttached();
        } catch (LifecycleException2 e) {}
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        try {
            // The flag is read each time an animation is created, for enter and exit alike.
            if (FragmentNavigator2.isPopping) {
                // Zero-length animation so the transition is skipped
                Animation animation = new Animation() {};
                animation.setDuration(0L);
                return animation;
            }
            return super.onCreateAnimation(transit, enter, nextAnim);
        } catch (LifecycleException2 e) {
            return null;
        }
    }

    /**
     * Sends an event to indicate that the user is now on this page within the
     * application. The event will only be sent if an event has been set.
     */
    @Override
    public void onStart() {
        super.onStart();
        // onStart2 is called up to three times here, so overrides should be cheap and return the
        // same event each time.
        if (onStart2() != null && !TextUtils.isEmpty(onStart2().getEventName())) {
            AnalyticsTracker.track(onStart2());
        }
    }

}
