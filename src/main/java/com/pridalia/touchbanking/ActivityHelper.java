/*
 * Static pass-throughs to LoadingViewHelper for one activity. show and showLoading make the same
 * call, as do hide and hideLoading, so either name works.
 */
package com.pridalia.touchbanking;

import android.app.Activity;

/**
 * Shows and hides the loading view over an activity (see {@link LoadingViewHelper}).
 */
public class ActivityHelper {

    public static void show(Activity activity) {
        LoadingViewHelper.show(activity);
    }

    public static void hide(Activity activity) {
        LoadingViewHelper.hide(activity);
    }

    public static void release(Activity activity) {
        LoadingViewHelper.release(activity);
    }

    public static void showLoading(Activity activity) {
        LoadingViewHelper.show(activity);
    }

    public static void hideLoading(Activity activity) {
        LoadingViewHelper.hide(activity);
    }
}
