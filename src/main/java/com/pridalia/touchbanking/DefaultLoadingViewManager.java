/*
 * Tracks one loading overlay dialog per activity so that it can be shown, queried and hidden by
 * activity. tryShowLoading adds the dialog through the activity's support fragment manager and
 * records it in a weak-keyed map. hideLoading removes that entry and dismisses the dialog.
 * isLoadingShowing reads only the map.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.pridalia.coremodule.ui.components.loadingview.LoadingViewManager;

import java.util.WeakHashMap;

/**
 * {@link LoadingViewManager} showing the non-cancelable loading overlay dialog, at most one per
 * activity.
 */
public class DefaultLoadingViewManager implements LoadingViewManager {

    private static final String TAG = DefaultLoadingViewManager.class.getSimpleName();

    /**
     * Weak keys let an entry go once its activity is no longer strongly reachable elsewhere.
     * Presence in this map is the sole test of whether loading is showing, so a dialog dismissed
     * by other means still counts until hideLoading runs.
     */
    private final WeakHashMap<Activity, DialogFragment> dialogs = new WeakHashMap<>();

    @Override
    public boolean tryShowLoading(Activity activity) {
        // Showing is refused for a non-FragmentActivity (there is no support fragment manager to
        // add to), for a finishing activity, and when a dialog is already recorded; the last check
        // keeps it to one dialog per activity.
        if (!(activity instanceof FragmentActivity) || activity.isFinishing() || isLoadingShowing(activity)) {
            return false;
        }
        DialogFragment dialog = new LoadingOverlay.LoadingDialog();
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(dialog, TAG)
                .commitAllowingStateLoss();
        // Recorded only after the add is committed; commitAllowingStateLoss keeps the commit from
        // throwing when the activity's state is already saved.
        dialogs.put(activity, dialog);
        return true;
    }

    @Override
    public void hideLoading(Activity activity) {
        DialogFragment dialog = dialogs.remove(activity);
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public boolean isLoadingShowing(Activity activity) {
        return dialogs.containsKey(activity);
    }
}
