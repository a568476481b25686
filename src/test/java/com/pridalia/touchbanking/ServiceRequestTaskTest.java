/*
 * Uses an ActivityFragment subclass that reports an uncreated FragmentActivity as its context and
 * records, rather than shows, any fragment it is asked to display. A ServiceRequestTask is then
 * handed a null result. No fragment recorded and a dialog present mean the task stayed on the
 * screen and reported the error.
 */
package com.pridalia.touchbanking;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** A request that came back with no response shows the error and stays on the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceRequestTaskTest {

    /**
     * shown stays null unless replaceFragment is called, which is how the test tells whether the
     * task moved to another screen.
     */
    static class Screen extends ActivityFragment {
        FragmentActivity host;
        Fragment shown;

        @Override
        public Context getContext() {
            return host;
        }

        @Override
        public int getContainerId() {
            return 1;
        }

        @Override
        public void replaceFragment(Fragment to, int containerId, boolean addToBackStack) {
            shown = to;
        }
    }

    @Test
    public void aMissingResponseShowsTheErrorInsteadOfTheNextScreen() {
        Screen screen = new Screen();
        screen.host = Robolectric.buildActivity(FragmentActivity.class).get();
        // An AppCompat theme is set on the activity, which is only built and not set up, because
        // AppCompat-based dialogs need one on their context.
        screen.host.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        new ServiceRequestTask(screen, "/transfer", "", null).handleResult(null);
        assertNull(screen.shown);
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
