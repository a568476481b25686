/*
 * Registers one rear camera with Robolectric, then drives CaptureIntent for a check capture twice.
 * Without a licence, captureDocument returns false and starts nothing. With a licence set, it
 * returns true and starts CameraManagerController for a result. That controller, built from the
 * recorded intent, must finish at once with RESULT_CANCELED and INVALID_LISENSE_KEY as its error
 * details. parseActivityResult must then turn that reply into a result carrying the error and no
 * image paths.
 */
package com.zenrivik.intent;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;

import com.zenrivik.controllers.imageanalyze.CameraManagerController;
import com.zenrivik.data.SessionResultParams;
import com.zenrivik.data.TISLicenseParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A check capture started as an app starts it ends at the licence check: the stand-in OCR accepts no key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaptureIntentLicenceTest {

    @Test
    public void captureWithoutAnAcceptedLicenceEndsAtTheRefusalBeforeTheCamera() {
        Camera.CameraInfo rear = new Camera.CameraInfo();
        rear.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera 0 is registered as rear-facing, so a missing camera is not what stops the
        // capture.
        ShadowCamera.addCameraInfo(0, rear);
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        CaptureIntent capture = new CaptureIntent(app);

        // no licence at all: the library refuses to start
        CaptureIntent.baseCaptureParams params = capture.getCaptureParams(CaptureIntent.TISDocumentType.CHECK);
        assertFalse(capture.captureDocument(params));
        // Nothing was started, which shows the refusal happens before any activity launch.
        assertNull(shadowOf(app).getNextStartedActivity());

        // a licence the OCR library doesn't accept (a placeholder, not a key): the session starts and refuses it
        params.license = new TISLicenseParameters("unlicensed", 0);
        assertTrue(capture.captureDocument(params));
        ShadowActivity.IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
        // The start must be for a result under MOBI_FLOW_REQUEST_CODE, the same code that is later
        // handed to parseActivityResult.
        assertEquals(CaptureIntent.MOBI_FLOW_REQUEST_CODE, started.requestCode);
        assertEquals(CameraManagerController.class.getName(), started.intent.getComponent().getClassName());

        CameraManagerController session = Robolectric.buildActivity(CameraManagerController.class, started.intent).setup().get();
        // setup runs the controller's create, start and resume from the recorded intent; by then
        // it must already be finishing without having started any further activity.
        assertTrue(session.isFinishing());
        assertNull("the camera screen must not open", shadowOf(session).getNextStartedActivityForResult());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(session).getResultCode());
        Intent data = shadowOf(session).getResultIntent();
        assertEquals(CaptureIntent.INVALID_LISENSE_KEY, data.getStringExtra(CaptureIntent.MOBIFLOW_ERROR_DETAILS));
        SessionResultParams result = CaptureIntent.parseActivityResult(started.requestCode, Activity.RESULT_CANCELED, data);
        assertEquals(CaptureIntent.INVALID_LISENSE_KEY, result.errorDetails);
        assertNull(result.frontImagePath);
        assertNull(result.backImagePath);
    }
}
