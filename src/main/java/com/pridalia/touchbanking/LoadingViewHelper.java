/*
 * Static shortcuts that fetch the LoadingViewManager from ServiceLocator on every call and forward
 * to tryShowLoading or hideLoading, ignoring any LoadingViewException.
 */
package com.pridalia.touchbanking;

import android.app.Activity;

import com.pridalia.coremodule.ui.components.loadingview.LoadingViewManager;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/**
 * Static shortcuts to the {@link LoadingViewManager} instance
 */
public class LoadingViewHelper {

    public static void show(Activity activity) {
        try {
            LoadingViewManager manager = ServiceLocator.getInstance(LoadingViewManager.class);
            manager.tryShowLoading(activity);
        } catch (LoadingViewException e) {
        }
    }

    public static void hide(Activity activity) {
        try {
            LoadingViewManager manager = ServiceLocator.getInstance(LoadingViewManager.class);
            manager.hideLoading(activity);
        } catch (LoadingViewException e) {
        }
    }

    /**
     * Identical to hide: it also calls hideLoading, so callers see no difference between the two.
     */
    public static void release(Activity activity) {
        try {
            LoadingViewManager manager = ServiceLocator.getInstance(LoadingViewManager.class);
            manager.hideLoading(activity);
        } catch (LoadingViewException e) {
        }
    }
}
