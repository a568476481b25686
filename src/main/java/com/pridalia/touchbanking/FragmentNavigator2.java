/*
 * Each static method here forwards to a FragmentNavigator method, so both class names give the
 * same fragment transactions.
 */
package com.pridalia.touchbanking;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * FragmentNavigator under the second name some screens use; it shares FragmentNavigator's
 * isPopping flag and adds the replaceFragment overloads those screens call.
 */
public class FragmentNavigator2 extends FragmentNavigator {

    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, int containerViewId, String tag) {
        // The four-argument overload routes through this class's replaceFragmentWithTag, which
        // reaches the parent below.
        replaceFragmentWithTag(fragmentManager, fragment, containerViewId, tag);
    }

    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, String tag, int containerViewId,
                                       boolean addToBackStack, boolean popAnimations) {
        // Arguments are passed on in the same order they arrive.
        replaceFragmentInternal(fragmentManager, fragment, tag, containerViewId, addToBackStack, popAnimations);
    }

    public static void replaceFragmentWithTag(FragmentManager fragmentManager, Fragment fragment, int containerViewId, String tag) {
        // The call is qualified with FragmentNavigator because this class's static method of the
        // same signature hides the parent's; unqualified, it would call itself forever.
        FragmentNavigator.replaceFragmentWithTag(fragmentManager, fragment, containerViewId, tag);
    }

    public static void popBackStackAll(FragmentManager fragmentManager, boolean popAnimations, boolean acceptLoss) {
        // Qualified for the same reason, to avoid calling itself.
        FragmentNavigator.popBackStackAll(fragmentManager, popAnimations, acceptLoss);
    }
}
