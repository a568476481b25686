/*
 * Abstract base for toolbar screens. onCreate injects the fragment's members from the
 * ServiceLocator kernel. Subclasses override the no-op hooks for back presses, primary and
 * secondary actions, the toolbar title and permission results. setupToolbar builds the basic
 * toolbar and then applies whatever title the subclass returns. showFragmentAsDialog passes
 * fragments through the given fragment manager, and the progress-mask methods pass the activity to
 * ActivityHelper.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.views.OnBackListener;

/**
 * Toolbar fragment with injected members, primary/secondary actions, back handling and a
 * progress mask.
 */
public abstract class BaseFragment6 extends BaseToolbarFragment implements OnBackListener, ItemActions {

    /** Whether the screen's progress mask is up. */
    public boolean progressShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so injected members are ready in onCreateView and
        // later callbacks, but not in constructors or field initialisers.
        ServiceLocator.getKernel().injectMembers(this);
    }

    /** Returns true when the back press was handled here. */
    @Override
    public boolean onBackButtonClicked() {
        // Returning false lets the back press fall through to the caller's default handling.
        return false;
    }

    @Override
    public void onPrimary() {
    }

    @Override
    public void onSecondary() {
    }

    public String getPrimaryText() {
        return null;
    }

    /** Title shown by {@link #setupToolbar(View, boolean)}; null keeps the current one. */
    public String setTitleText() {
        return null;
    }

    public void setupToolbar(View view, boolean showBackButton) {
        setupBasicToolbar(view, showBackButton);
        String title = setTitleText();
        if (title != null) {
            setTitleText(title);
        }
    }

    public void setupBaseView(View view, boolean showBackButton) {
        setupBasicToolbar(view, showBackButton);
    }

    public void setScreenTitle(String title) {
        setTitleText(title);
    }

    public void showFragmentAsDialog(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag) {
        if (fragmentManager == null) {
            return;
        }
        // A DialogFragment is shown over the screen. Any other fragment replaces the container's
        // content and joins the back stack under the same tag, so back returns to the previous
        // screen.
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).show(fragmentManager, tag);
        } else {
            fragmentManager.beginTransaction().replace(containerId, fragment, tag).addToBackStack(tag).commit();
        }
    }

    public void showProgressMask(Activity activity) {
        ActivityHelper.show(activity);
    }

    public void hideProgressMask(Activity activity) {
        ActivityHelper.release(activity);
    }

    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The framework callback runs first, then the onPermissionResult hook that subclasses
        // override.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        onPermissionResult(requestCode, permissions, grantResults);
    }
}
