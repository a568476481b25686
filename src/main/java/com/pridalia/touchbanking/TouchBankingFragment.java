package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

/**
 * BaseFragment2 as the login, popmoney and bill-pay screens use it: the host activity kept
 * statically and the accessibility state under the names those screens read.
 */
public class TouchBankingFragment extends BaseFragment2 {

    public static FragmentActivity hostActivity;

    public AccessibilityManager accessManager;
    public boolean isTalkBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = ActivityProvider.getInstance().getActivity();
        accessManager = accessibilityManager;
        isTalkBack = touchExploration;
    }

    /** Pops the back stack down to the fragment with the given tag, keeping that fragment. */
    public static void popToFragment(String tag) {
        FragmentActivity activity = ActivityProvider.getInstance().getActivity();
        if (activity != null) {
            activity.getSupportFragmentManager().popBackStack(tag, 0);
        }
    }

    public static Fragment findFragment(String tag) {
        return findFragment(null, tag);
    }

    public void setHeaderLabel(View view, String subText, boolean showHelpIcon, String helpDescription) {
        setSubText(view, subText, showHelpIcon, helpDescription);
    }

    public void updateTitleBar(View view, String title) {
        setupToolbar(view, title);
    }

    /** Moves accessibility focus back to the current view. */
    public void refreshHeader() {
        refocus();
    }
}
