/*
 * Static helpers that swap the fragment shown in a container and unwind the back stack. The three
 * replace variants all go through replaceFragmentInternal and differ only in the tag, the
 * back-stack entry and the slide animations they pass. popBackStackAll sets the shared isPopping
 * flag while popping without animations, so other code can read it during the unwind.
 */
package com.pridalia.touchbanking;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.pridalia.coremodule.R;

public class FragmentNavigator {
    /**
     * Static and unsynchronized; popBackStackAll sets it true only while it pops with
     * popAnimations false.
     */
    public static boolean isPopping = false;

    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, int containerViewId){
        replaceFragmentInternal(fragmentManager, fragment, null, containerViewId, true, true);
    }

    public static void replaceFragmentWithTag(FragmentManager fragmentManager, Fragment fragment, int containerViewId, String tag) {
        replaceFragmentInternal(fragmentManager, fragment, tag, containerViewId, true, true);
    }

    public static void replaceFragmentInternal(FragmentManager fragmentManager, Fragment fragment, String tag, int containerViewId, boolean addToBackStack, boolean popAnimations) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (addToBackStack) {
            // The tag also names the back-stack entry; a null tag leaves the entry unnamed.
            ft.addToBackStack(tag);
        }
        if (popAnimations) {
            ft.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out,
                    R.anim.push_right_in, R.anim.push_right_out);
        }
        // commit schedules the transaction instead of running it immediately.
        ft.replace(containerViewId, fragment, tag).commit();
    }

    public static void replaceFragmentNoBackStack(FragmentManager fragmentManager, Fragment fragment, int containerViewId){
        replaceFragmentInternal(fragmentManager, fragment, null, containerViewId, false, false);
    }

    public static void popBackStackAll(FragmentManager mysupportFragmentManager,
                                       boolean popAnimations, boolean acceptLoss) {
        if (!popAnimations) {
            FragmentNavigator.isPopping = true;
        }
        if (acceptLoss) {
            // Queues one pop for each current entry and then runs them together; e.g. three
            // entries give three popBackStack calls before executePendingTransactions.
            for (int i = mysupportFragmentManager.getBackStackEntryCount(); i > 0; --i) {
                mysupportFragmentManager.popBackStack();
            }
            mysupportFragmentManager.executePendingTransactions();
        } else {
            for (int i = mysupportFragmentManager.getBackStackEntryCount(); i > 0; --i) {
                // Pops one entry at a time, each completing before the next call.
                mysupportFragmentManager.popBackStackImmediate();
            }
        }
        if (!popAnimations) {
            FragmentNavigator.isPopping = false;
        }

    }
}
