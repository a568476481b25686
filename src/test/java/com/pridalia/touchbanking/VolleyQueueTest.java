/*
 * Cancels the shared VolleyManager's requests, then queues a StringRequest to port 1 on the
 * loopback address and waits for either listener to run. Volley delivers results on the main
 * looper, so the loop idles it every 10 ms for up to about 5 seconds.
 */
package com.pridalia.touchbanking;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shared request queue: requests made after cancelRequests still go out and get their answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VolleyQueueTest {

    @Test
    public void aRequestMadeAfterCancellingIsStillAnswered() throws Exception {
        VolleyManager volley = VolleyManager.getInstance(RuntimeEnvironment.getApplication());
        volley.cancelRequests();
        boolean[] answered = {false};
        RequestQueue queue = volley.getRequestQueue();
        // Either outcome sets the flag, because the check is that the queue still delivers after
        // cancelRequests, not that the call succeeds.
        queue.add(new StringRequest("http://127.0.0.1:1/", response -> answered[0] = true, error -> answered[0] = true));
        for (int i = 0; i < 500 && !answered[0]; i++) {
            Thread.sleep(10);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(answered[0]);
    }
}
