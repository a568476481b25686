/*
 * Covers two parts of the location-settings flow. LocationSettingsHelper.handleResolutionResult
 * runs the success callback for RESOLUTION_REQUEST with RESULT_OK, the failure callback for that
 * code with RESULT_CANCELED, and neither for another request code. dispatchActivityResult forwards
 * a result, even one with null data, to each fragment added to a FragmentActivity. The calls list
 * records callback order across the loop's cases.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import static org.junit.Assert.*;

/** The location-settings dialog's outcome reaches the screens' fragments and picks the success or the failure path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationResolutionTest {

    /**
     * Shared by all loop iterations; a "|" is appended after each case so the list shows which
     * callbacks each case produced.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void resolutionResultCallsOnlyTheMatchingCallback() {
        // Three cases: the matching code with OK, the matching code with canceled, and the next
        // code up with OK.
        int[][] cases = {{RequestCodes.RESOLUTION_REQUEST, Activity.RESULT_OK},
                {RequestCodes.RESOLUTION_REQUEST, Activity.RESULT_CANCELED}, {RequestCodes.RESOLUTION_REQUEST + 1, Activity.RESULT_OK}};
        for (int[] c : cases) {
            // The callbacks return Unit.INSTANCE because the helper takes Kotlin functions that
            // return Unit.
            LocationSettingsHelper.INSTANCE.handleResolutionResult(c[0], c[1],
                    () -> { calls.add("success"); return Unit.INSTANCE; },
                    () -> { calls.add("failure"); return Unit.INSTANCE; });
            calls.add("|");
        }
        // The third case adds nothing before its "|": a non-matching request code calls neither
        // callback, even with RESULT_OK.
        assertEquals(Arrays.asList("success", "|", "failure", "|", "|"), calls);
    }

    @Test
    public void nullResultDataReachesEveryFragment() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Recorder first = new Recorder(), second = new Recorder();
        // commitNow adds both fragments synchronously, so they are attached before the result is
        // dispatched.
        activity.getSupportFragmentManager().beginTransaction().add(first, "a").add(second, "b").commitNow();
        FragmentResultUtilsKtKt.dispatchActivityResult(activity, RequestCodes.RESOLUTION_REQUEST, Activity.RESULT_CANCELED, null);
        for (Recorder r : new Recorder[]{first, second}) {
            assertEquals(Arrays.asList(RequestCodes.RESOLUTION_REQUEST, Activity.RESULT_CANCELED), r.got);
            // Because data starts as a non-null Intent, assertNull proves onActivityResult ran and
            // was passed null, rather than never being called.
            assertNull(r.data);
        }
    }

    public static class Recorder extends Fragment {
        final List<Integer> got = new ArrayList<>();
        /**
         * Starts non-null so that a null after dispatch can only come from onActivityResult.
         */
        Intent data = new Intent();

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            got.add(requestCode);
            got.add(resultCode);
            this.data = data;
        }
    }
}
