/*
 * Previews the camera on a full-screen SurfaceView and turns each tap into one JPEG capture, which
 * is handed to the presenter for upload. The camera is opened in surfaceCreated and released in
 * surfaceDestroyed, so it exists only while the surface does. The presenter's first result sets
 * the deposit's front image id, and its second sets the back id and opens the confirmation.
 * onCreate must run before onStart, because it sets up the presenter that onStart attaches.
 */
package com.pridalia.touchbanking;

import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;

import nz.co.lorvario.phone.deposit.remotedepositcheck.NewDepositConfirmActivity;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/**
 * The check capture screen: previews the rear camera and, on a tap, takes the front photo, then
 * the back photo, uploading each one. With both image ids in the deposit it opens the confirmation.
 */
public class CaptureFragment extends Fragment implements SurfaceHolder.Callback, View.OnClickListener,
        Camera.PictureCallback, DepositContracts.ImageUploadView {

    private DepositContracts.ImageUploadPresenter presenter;
    /**
     * The request from the arguments; it gets the front and then the back image id before being
     * passed to the confirmation screen.
     */
    private DepositRequest deposit;
    private SurfaceView preview;
    private Camera camera;
    /**
     * Set from the takePicture call until onPictureTaken or releaseCamera, so taps are ignored
     * while a photo is pending.
     */
    private boolean capturing;

    public static CaptureFragment newInstance(Bundle extras) {
        CaptureFragment fragment = new CaptureFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller puts the deposit in the extras given to newInstance.
        deposit = (DepositRequest) getArguments().getSerializable(XorStrings.getChars(5, "acwgzc\u007f"));
        presenter = ServiceLocator.getInstance(LoginPresenter2.class);
        // Gives the presenter this fragment as its view and an ImageInfo with no image, before
        // onStart attaches it.
        presenter.setUp(this, new ImageInfo(null), true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        preview = new SurfaceView(inflater.getContext());
        preview.getHolder().addCallback(this);
        preview.setOnClickListener(this);
        return preview;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attach();
    }

    @Override
    public void onStop() {
        // Detaching before super.onStop means presenter callbacks reach the fragment only while it
        // is started.
        presenter.detach();
        super.onStop();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() with no id opens the first rear-facing camera and throws a
            // RuntimeException when none is available, which the catch below handles.
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            // Only a supported focus mode is set, because setParameters rejects unsupported
            // values.
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            parameters.setPictureFormat(android.graphics.ImageFormat.JPEG);
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // Frees a camera that was only partly set up and leaves it null, so later taps do
            // nothing.
            releaseCamera();
            if (getActivity() != null) {
                new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.deposit_captureNoCameraError)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void releaseCamera() {
        // The null check lets this run from both the catch block and surfaceDestroyed.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // Cleared so that a capture cut short by release does not block taps once the camera
        // reopens.
        capturing = false;
    }

    /**
     * A tap on the preview takes the photo of the side that is due.
     */
    @Override
    public void onClick(View view) {
        if (camera != null && !capturing) {
            capturing = true;
            // The shutter and raw callbacks are null, so only the JPEG data comes back, to
            // onPictureTaken.
            camera.takePicture(null, null, this);
        }
    }

    @Override
    public void onPictureTaken(byte[] jpeg, Camera camera) {
        presenter.upload(jpeg);
        // The camera stops its preview after a picture, so it is restarted for the next side.
        camera.startPreview();
        capturing = false;
    }

    @Override
    public void onImageUploaded(boolean firstLoad, ImageInfo model) {
        deposit.setFrontImageId(model.getFirstImage());
    }

    @Override
    public void onImageUpdated(ImageInfo model) {
        deposit.setBackImageId(model.getSecondImage());
        // The back id is set before this check, so the deposit is updated even when the fragment
        // has no activity.
        if (getActivity() != null) {
            NewDepositConfirmActivity.launch(getActivity(), deposit);
            getActivity().finish();
        }
    }

    @Override
    public void showError(ItemInfo error) {
        // A null error shows no dialog.
        if (getActivity() != null && error != null) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(error.getLabel())
                    .setMessage(error.getDescription())
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    @Override
    public void showProgress() {
        LoadingViewHelper.show(getActivity());
    }

    @Override
    public void hideProgress() {
        LoadingViewHelper.hide(getActivity());
    }
}
