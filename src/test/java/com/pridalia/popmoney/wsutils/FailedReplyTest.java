/*
 * Checks how the P2P async tasks react to a missing or failed reply by calling onPostExecute
 * directly on fragments attached to throwaway activities. The login, SSO and preferences screens
 * are subclassed so their views come back null, and the preferences subclass records whether a
 * refresh ran. Each test first installs an empty Guice kernel and clears the session attributes,
 * because the screens inject their members in onCreate and the session is shared. The previous
 * kernel is put back afterwards. A dialog that is showing, read through ShadowDialog, counts as
 * the failure alert.
 */
package com.pridalia.popmoney.wsutils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.gson.Gson;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.pridalia.common.dto.IsTokenValidatableWSRs;
import com.pridalia.popmoney.fragment.LoginRegistration;
import com.pridalia.popmoney.fragment.Preferences;
import com.pridalia.popmoney.fragment.SSOFragment;
import com.pridalia.touchbanking.SessionState2;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A P2P call that brings no usable reply ends its request (with an alert where the task has one), and opens or refreshes nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FailedReplyTest {

    // the screens below without their layouts: only the task's reply handling is under test
    public static class LoginScreen extends LoginRegistration {
        /**
         * Returning null skips inflating a layout, so the screen attaches with no views.
         */
        @Override public View onCreateView(LayoutInflater i, ViewGroup c, Bundle b) { return null; }
    }

    public static class SsoScreen extends SSOFragment {
        @Override public View onCreateView(LayoutInflater i, ViewGroup c, Bundle b) { return null; }
    }

    public static class PreferencesScreen extends Preferences {
        /**
         * Set only by the override below; package-private so the tests can read it directly.
         */
        boolean refreshed;
        @Override public View onCreateView(LayoutInflater i, ViewGroup c, Bundle b) { return null; }
        /**
         * The override records the call instead of running the real preferences refresh.
         */
        @Override public void onUpdatePreferences(boolean email, boolean phone) { refreshed = true; }
    }

    /**
     * The kernel that was in place before the test, put back after it.
     */
    private Injector previous;

    @Before public void plainInjector() { // the screens' onCreate injects their members
        previous = ServiceLocator.getKernel();
        ServiceLocator.setKernel(Guice.createInjector());
        // The session is a singleton whose attributes would outlive a test, so it is cleared
        // before each one.
        SessionState2.getInstance().clearAllAttributes();
    }

    @After public void restoreInjector() { ServiceLocator.setKernel(previous); }

    private static <T extends Fragment> T attach(T screen) {
        // A new activity for each screen keeps screens from sharing a fragment manager; create()
        // is enough for commitNow to attach the fragment.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        activity.getSupportFragmentManager().beginTransaction().add(screen, "screen").commitNow();
        return screen;
    }

    private static boolean alertShown() {
        // No dialog may exist at all in a test, hence the null check before isShowing.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    @Test public void failedContinueMitigationEndsTheRequest() {
        TokenValidationReplyTest.CodeScreen screen = attach(new TokenValidationReplyTest.CodeScreen()); // keeps the screens it is asked to open
        // The session is marked active first, so the assertion below shows that the failed reply
        // ended it.
        SessionState2.getInstance().setActive(true);
        Result failed = new Result(); // as the client gives it without a connection
        failed.setFailureMessage("No network connection");
        new ContinueMitigationAsyncHelper(screen, true, false, false).onPostExecute(failed);
        assertFalse(SessionState2.getInstance().isActive());
        assertTrue(screen.opened.isEmpty());
    }

    @Test public void loginWithoutAReplyShowsTheFailureAlert() {
        // A null reply is the case where doInBackground produced nothing.
        new PopAsyncLoginParam(attach(new LoginScreen()), "", "").onPostExecute(null);
        assertTrue(alertShown());
    }

    @Test public void loginReplyWithoutErrorMessageIsASuccess() {
        Result ok = new Result();
        ok.setSuccess(true);
        ok.setSuccessMessage("{}");
        // The screen is not attached here: a success flag with an empty JSON object and no error
        // message must stay a success.
        assertTrue(new LoginScreen().manageAggreementDetails(ok).isSuccess());
    }

    @Test public void ssoSuccessWithoutStoredDataShowsAnAlert() {
        Result ok = new Result();
        ok.setSuccess(true);
        // A successful result with nothing stored in the cleared session must still end in an
        // alert.
        new PopAsyncSsoParam(attach(new SsoScreen()), "", "").onPostExecute(ok);
        assertTrue(alertShown());
    }

    @Test public void mobileChangeWhoseFollowUpCallFailedIsNoSuccess() {
        PreferencesScreen screen = attach(new PreferencesScreen());
        PreferencesInsertionAsyncTask task = new PreferencesInsertionAsyncTask(screen, "", "", "", true, false);
        // the first reply passed (a code with no error); the follow-up call failed, so doInBackground gave null
        ReflectionHelpers.setField(task, "tokenResponse",
                new Gson().fromJson("{\"status\":{\"statusCode\":\"\"}}", IsTokenValidatableWSRs.class));
        // tokenResponse holds the passed first reply while the null argument is the failed
        // follow-up; no refresh may run and an alert must show.
        task.onPostExecute(null);
        assertFalse(screen.refreshed);
        assertTrue(alertShown());
    }
}
