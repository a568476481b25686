/*
 * Drives the capture screen under Robolectric from launch to result. The activity is built with a
 * job name extra and set up, and its camera fragment is found by the tag that equals the
 * fragment's simple class name. The creation of the preview surface is then replayed on the fake
 * holder, so the camera can open. A capture is then expected to finish the activity with RESULT_OK
 * and picture bytes in the result intent.
 */
package com.lanlazo.misnap;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.lanlazo.misnap.params.ParameterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSurfaceView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The capture screen answers its caller with the picture taken, and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaptureResultTest {

    @Test
    public void pictureTakenIsReturnedAndTheScreenFinishes() {
        Intent start = new Intent().putExtra(ParameterManager.KEY_JOB_NAME, "CheckFront");
        // setup() runs create, start, post-create, resume and visible, so the fragment is attached
        // and has its view before the lookup below.
        ActivityController<MiSnapBareActivity> screen = Robolectric.buildActivity(MiSnapBareActivity.class, start).setup();
        MiSnapBareActivity activity = screen.get();
        MiSnapCameraFragment camera = (MiSnapCameraFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MiSnapCameraFragment.class.getSimpleName());
        assertFalse(activity.isFinishing());

        // the preview surface appears, as the window would create it; the camera opens on it
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) camera.getView()).getFakeSurfaceHolder();
        // The fragment's root view is cast to SurfaceView, so it must be the preview surface
        // itself; every callback registered on its fake holder is told about the new surface.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // capture() comes only after the surface callbacks, in the order the window would give
        // them.
        camera.capture();

        assertTrue(activity.isFinishing());
        // The shadow reports what setResult stored; only the code and the presence of picture
        // bytes are checked, not the bytes' content.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNotNull(shadowOf(activity).getResultIntent().getByteArrayExtra(MiSnapCameraFragment.RESULT_PICTURE_DATA));
        // The rest of the lifecycle is driven so the activity is torn down rather than left
        // resumed.
        screen.pause().stop().destroy();
    }
}
