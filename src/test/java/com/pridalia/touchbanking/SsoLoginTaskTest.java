/*
 * Attaches a plain fragment to a set-up activity and runs the SSO task's onPreExecute, then
 * handleResult with null, as if the request produced nothing. It then checks that the static
 * ProgressDialog is no longer showing and that the ScreenState singleton is unlocked.
 */
package com.pridalia.touchbanking;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.pridalia.common.customwidgets.ProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;

/** The SSO agreement request's progress dialog and screen lock end with the request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SsoLoginTaskTest {

    @Test
    public void aRequestThatYieldsNothingClosesTheProgressAndUnlocksTheScreen() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        Fragment screen = new Fragment();
        // commitNow attaches the fragment synchronously, so the task gets a fragment that is
        // already added to its activity before onPreExecute runs.
        host.getSupportFragmentManager().beginTransaction().add(screen, "sso").commitNow();
        SsoLoginTask3 task = new SsoLoginTask3(screen, "Please wait", null);
        task.onPreExecute();
        task.handleResult(null);
        assertFalse(ProgressDialog.isShowing());
        assertFalse(ScreenState.getInstance().isLocked());
    }
}
