/*
 * Base activity that supplies branded resources, a portrait lock on narrow devices, toolbar
 * margins and action bar menu forwarding. Members are injected at construction only when
 * ServiceLocator has a kernel. onStart applies the orientation policy and then rebuilds margins
 * through onToolbarAttached, which collects view visibilities from onVisibilitiesChanged
 * overrides. Permission results go to a single callback registered with setPermissionCallback, and
 * resume and pause notify EventTracker only while a kernel exists.
 */
package com.pridalia.touchbanking;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Pair;

import com.pridalia.coremodule.R;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorvario.toolkit.core.MobilitiBaseResources;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.branding.BrandingActivity;

/**
 * Base activity that supplies branded Resources.
 */
abstract public class BaseBrandedActivity extends BrandingActivity implements LayoutHelper.ToolbarCallback, PermissionHost {
    @Inject
    public MenuHandler footerHelper;
    private Resources brandedResources;
    private PermissionUtils.PermissionCallback permissionCallback;

    public BaseBrandedActivity() {
        // Without a kernel nothing is injected and footerHelper stays null, so applyMenuState
        // depends on injection having happened.
        if (ServiceLocator.getKernel() != null) {
            ServiceLocator.getKernel().injectMembers(this);
        }
    }

    public void applyOrientationPolicy() {
        // Only devices that DeviceUtils does not treat as wide tablets are locked to portrait;
        // wide tablets keep the default orientation.
        if (!DeviceUtils.isTabletWide(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        applyOrientationPolicy();
        onToolbarAttached();
    }

    /**
     * Adds no entries by default; subclasses append (view id, visible) pairs that
     * onToolbarAttached passes to LayoutHelper.
     */
    @Override
    public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> visibleViewIds) {}


    /**
     * Called by MenuVisibilityForwarder whenever the action bar menu opens or closes, so the
     * footer helper is attached only while the menu is visible.
     */
    public final void applyMenuState(boolean isVisible) {
        if(isVisible) {
            footerHelper.onAttach(this);
        } else {
            footerHelper.onDetach(this);
        }
    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actBar = getSupportActionBar();
        if(actBar != null) {
            // Each toolbar setup registers a new forwarder on the current action bar.
            actBar.addOnMenuVisibilityListener(new MenuVisibilityForwarder(this));
        }
    }

    public void setPermissionCallback(PermissionUtils.PermissionCallback callback) {
        permissionCallback = callback;
    }

    public void clearPermissionCallback() {
        permissionCallback = null;
    }

    @Override
    public Resources getResources() {
        // With branding turned off, the platform resources are returned unchanged and no branded
        // wrapper is built.
        if(!mUseBrandingResources) {
            return super.getResources();
        }

        // Built lazily and only once a kernel exists; until then each call falls back to the plain
        // resources and tries again on the next call.
        if (brandedResources == null && ServiceLocator.getKernel() != null) {
            BrandedResources resources = new BrandedResources(super.getResources(), this);
            brandedResources = resources;
            MobilitiBaseResources baseResources = (MobilitiBaseResources) brandedResources;
            // The prompt substitution and its regular expression are set before the wrapper is
            // first returned, and the pattern is read through the branded resources themselves.
            baseResources.setPromptSubstitution(new ResourcePromptSubstitution(this));
            baseResources.setSubstitutionPattern(baseResources.getString(R.string.regularExpressionPromptSubstitution));
        }

        return brandedResources == null ? super.getResources() : brandedResources;
    }

    @Override
    public void onToolbarAttached() {
        // A fresh list on each call, so margins follow whatever visibilities the subclass reports
        // at that moment.
        ArrayList<Pair<Integer, Boolean>> visibilityConfig = new ArrayList<>();
        onVisibilitiesChanged(visibilityConfig);
        LayoutHelper.applyMarginsToGroups(this, getWindow().getDecorView(), visibilityConfig);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Margins are recomputed only when the new orientation is portrait or landscape; other
        // configuration changes leave them as they are.
        if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ||
                newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onToolbarAttached();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (ServiceLocator.getKernel() != null) {
            EventTracker.initialize();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results that arrive while no callback is registered are dropped.
        if(permissionCallback != null) {
            permissionCallback.onPermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ServiceLocator.getKernel() != null) {
            EventTracker.trackActivity(this);
        }
    }
}
