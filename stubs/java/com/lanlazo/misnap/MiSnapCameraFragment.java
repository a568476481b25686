/*
 * Stand-in for the capture SDK's camera fragment: it
 * previews the configured camera, takes a still on a tap and hands it to its activity as
 * OnCapturedFrameEvent; on ShutdownEvent it releases the camera and answers with OnShutdownEvent.
 */
package com.lanlazo.misnap;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.lanlazo.misnap.analyzer.IAnalyzer;
import com.lanlazo.misnap.analyzer.MiSnapAnalyzer;
import com.lanlazo.misnap.camera.DefaultCameraConfig;
import com.lanlazo.misnap.events.OnCapturedFrameEvent;
import com.lanlazo.misnap.events.OnShutdownEvent;
import com.lanlazo.misnap.events.ShutdownEvent;
import com.lanlazo.misnap.params.ParameterManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import de.greenrobot.event.EventBus;

public class MiSnapCameraFragment extends Fragment implements SurfaceHolder.Callback, Camera.PictureCallback {
    /** Extras of the result intent: the JPEG bytes and the result string. */
    public static final String RESULT_PICTURE_DATA = "RESULT_PICTURE_DATA";
    public static final String RESULT_MIBI_DATA = "RESULT_MIBI_DATA";

    protected ParameterManager parameterManager;
    protected IAnalyzer analyzer;
    private Camera camera;
    private boolean capturing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parameterManager = new ParameterManager(getActivity().getIntent());
        analyzer = createAnalyzer(parameterManager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SurfaceView preview = new SurfaceView(inflater.getContext());
        preview.getHolder().addCallback(this);
        preview.setOnClickListener(v -> capture());
        return preview;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open(new DefaultCameraConfig().getCameraId());
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    public void capture() {
        if (camera != null && !capturing) {
            capturing = true;
            camera.takePicture(null, null, this);
        }
    }

    @Override
    public void onPictureTaken(byte[] jpeg, Camera camera) {
        Intent result = new Intent();
        result.putExtra(RESULT_PICTURE_DATA, jpeg);
        result.putExtra(RESULT_MIBI_DATA, buildMibiData(getActivity(), parameterManager.getmJobName()));
        EventBus.getDefault().post(new OnCapturedFrameEvent(result));
    }

    public void onEvent(ShutdownEvent event) {
        releaseCamera();
        EventBus.getDefault().post(new OnShutdownEvent());
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        capturing = false;
    }

    /**
     * @return The result string for the calling activity: the device data with the result.
     */
    public String buildMibiData(Context context, String result) {
        try {
            JSONObject data = new JSONObject();
            data.put("Device", Build.MANUFACTURER + " " + Build.MODEL);
            data.put("OS", Build.VERSION.RELEASE);
            data.put("App", context.getPackageName());
            data.put("Result", result);
            return data.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public IAnalyzer createAnalyzer(ParameterManager parameterManager) {
        return new MiSnapAnalyzer(getActivity(), parameterManager, true);
    }
}
