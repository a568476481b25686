/*
 * Shows a bill-capture landing screen with an intro pager, three indicator dots and a take-picture
 * button, and, when opened with an image token in its arguments, posts an OCR request and then
 * opens a bill summary screen. Control runs from onCreateView to sendOcrRequest, then to the
 * Volley callbacks onResponse or onErrorResponse, which both replace this fragment with
 * BillPaySummaryFragment. The button path runs from onClick through a permission check to either
 * getAffiliationDisclosure, which opens BillCameraFragment, or a runtime permission request whose
 * result returns through onRequestPermissionsResult. The imageToken field is set from the
 * arguments and forwarded to the summary screen on both outcomes, while progressDialog stays null
 * until the first OCR request.
 */
package com.pridalia.touchbanking;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.NoConnectionError;
import com.android.volley.R$1;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.BPOCRRequest;
import com.pridalia.common.dto.BPOCRResponse;
import com.pridalia.fsvframework.R;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class BillCaptureFragment extends BaseFragment2 implements View.OnClickListener,
        Response.Listener, Response.ErrorListener, PermissionChecker.PermissionCallback {

    /**
     * Passed to RequestParamBuilder.buildSignedQuery in sendOcrRequest to build the signed OCR
     * URL; no shown code adds entries to it.
     */
    public ArrayList<NameValuePair> requestParams = new ArrayList<>();
    private PridaliaCustomButton captureButton;
    private View rootView;
    private Bundle arguments;
    /**
     * Assigned only in sendOcrRequest, so onResponse, onErrorResponse and onBackPress test it for
     * null before relying on ProgressDialog state.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Set in onCreateView and again in sendOcrRequest, and copied into the summary fragment's
     * arguments in both the success and the error path.
     */
    public String imageToken;
    private ImageView firstDot;
    private ImageView secondDot;
    private ImageView thirdDot;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The inflated view is cached, so when the view is recreated the layout is inflated and
        // wired by initViews only once, but the arguments below are re-read each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_bpbill_store_landing, container, false);
            initViews(rootView);
        }
        arguments = getArguments();
        if (arguments != null) {
            imageToken = arguments.getString(XorStrings.getChars(47, ""));
            // A non-blank token means a picture has already been taken. The key is removed from
            // the arguments before the request is sent, and the same bundle is then handed to
            // sendOcrRequest, which reads its own keys from it.
            if (!ValidationUtils.isBlank(imageToken)) {
                arguments.remove(R$1.toString("", 83));
                sendOcrRequest(arguments);
            } else if (!ValidationUtils.isBlank(arguments.getString(XorStrings.getChars(188, "")))) {
                widgetHelper = new MessageDialog(
                        getActivity(),
                        false,
                        true,
                        getResources().getString(R.string.alert_titleActionFail),
                        getResources().getString(R.string.alert_messageActionFail));
                widgetHelper.show();
            }
        }
        return rootView;
    }

    /**
     * Refreshes the fragment and sets up the toolbar with the carousel title.
     */
    @Override
    public void onResume() {
        super.onResume();
        refocus();
        setupToolbar(rootView, getString(R.string.billcapture_carousel_title));
    }

    private void initViews(final View rootView) {
        // Take picture button
        captureButton = (PridaliaCustomButton) rootView.findViewById(R.id.primaryButton);

        ViewHelper.resetButton(captureButton);
        captureButton.setText(getString(R.string.bs_takePicture));

        captureButton.setOnClickListener(this);
        final ViewPager intro_images = (ViewPager) rootView.findViewById(R.id.billpayPagerid);
        firstDot =  (ImageView) rootView.findViewById(R.id.dot1);
        secondDot =  (ImageView) rootView.findViewById(R.id.dot2);
        thirdDot =  (ImageView) rootView.findViewById(R.id.dot3);

        IntroPagerAdapter mAdapter = new IntroPagerAdapter();
        intro_images.setBackgroundColor(Color.WHITE);
        intro_images.setAdapter(mAdapter);
        intro_images.setCurrentItem(0);

        // Both branches install the same dot-highlighting logic. Devices below API level M get
        // setOnPageChangeListener and later ones get addOnPageChangeListener.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            intro_images.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
                @Override
                public void onPageScrolled(int i, float v, int i2) {
                }

                @Override
                public void onPageSelected(int i) {

                    // Exactly one dot is orange, matching the selected page, and the other two are
                    // light grey. A position other than 0, 1 or 2 leaves the dots unchanged.
                    if(i == 0) {
                        firstDot.setImageResource(R.drawable.orange_round);
                        secondDot.setImageResource(R.drawable.litegrey_round);
                        thirdDot.setImageResource(R.drawable.litegrey_round);
                    } else if(i == 1) {
                        firstDot.setImageResource(R.drawable.litegrey_round);
                        secondDot.setImageResource(R.drawable.orange_round);
                        thirdDot.setImageResource(R.drawable.litegrey_round);
                    } else if(i == 2) {
                        firstDot.setImageResource(R.drawable.litegrey_round);
                        secondDot.setImageResource(R.drawable.litegrey_round);
                        thirdDot.setImageResource(R.drawable.orange_round);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }
        else {
            intro_images.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                /**
                 * Changes the tiny dots to highlight the current page number
                 */
                @Override
                public void onPageSelected(int position) {

                    // For example, swiping to position 1 makes the second dot orange and greys the
                    // first and third.
                    if (position == 0) {
                        firstDot.setImageResource(R.drawable.orange_round);
                        secondDot.setImageResource(R.drawable.litegrey_round);
                        thirdDot.setImageResource(R.drawable.litegrey_round);

                    } else if (position == 1) {
                        firstDot.setImageResource(R.drawable.litegrey_round);
                        secondDot.setImageResource(R.drawable.orange_round);
                        thirdDot.setImageResource(R.drawable.litegrey_round);

                    } else if (position == 2) {
                        firstDot.setImageResource(R.drawable.litegrey_round);
                        secondDot.setImageResource(R.drawable.litegrey_round);
                        thirdDot.setImageResource(R.drawable.orange_round);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * Function to send the OCR Request
     *
     * @param bundle
     */

    public void sendOcrRequest(final Bundle bundle) {

        // There are two early exits that send nothing and leave progressDialog untouched: a null
        // bundle, or a blank token under the key read next.
        if (bundle == null) {
            return;
        }

        imageToken = bundle.getString(XorStrings.getChars(71, ""));
        if (ValidationUtils.isBlank(imageToken)) {
            return;
        }

        // The dialog is created before the request is queued, so it already exists when either
        // Volley callback runs.
        progressDialog = ProgressDialog.a(getActivity(), "", R$1.toString("", 3), true);

        // The token sent to the server is read from the bundle under a separate key from the one
        // used for the imageToken field.
        final String ocrImageToken = bundle.getString(R$1.toString("", 6));
        BPOCRRequest ocrRequest = new BPOCRRequest();
        ocrRequest.setImageToken(ocrImageToken);
        // The request carries the device manufacturer, model and device name taken from
        // android.os.Build.
        ocrRequest.setDeviceMake(Build.MANUFACTURER);
        ocrRequest.setDeviceModel(Build.MODEL);
        ocrRequest.setDeviceType(Build.DEVICE);
        // The endpoint is a base value stored in prefs followed by a fixed path suffix. It is then
        // signed together with requestParams and prefs.
        final StringBuilder LOCATION = new StringBuilder();
        LOCATION.append(prefs.getValue(R$1.toString("", 5)));
        LOCATION.append(R$1.toString("", 129));
        final String urlString = RequestParamBuilder.buildSignedQuery(requestParams, prefs, LOCATION.toString());
        // This is a POST whose reply is parsed into BPOCRResponse. The fragment itself is both the
        // success and the error listener, so the result arrives in onResponse or onErrorResponse.
        JsonRequest jsonRequest = new JsonRequest<>(Request.Method.POST,
                urlString,
                new BPOCRResponse().getClass(), ocrRequest,
                this,
                this,
                RequestParamBuilder.createAuthParams(prefs));
            requestQueue.add(jsonRequest);
    }

    /**
     * onClick Listener for Camera Access
     *
     * @param v
     */

    @Override
    public void onClick(View v) {
        try {
            PackageManager pm = ActivityProvider.getInstance().getActivity().getPackageManager();

            if (v == captureButton) {
                // The feature check runs first. If the package manager is null or the feature is
                // missing, the no-camera dialog is shown and no permission is requested.
                if (!ValidationUtils.isNull(pm) && pm
                        .hasSystemFeature(XorStrings.getChars(-44, ""))) {
                    // If the permission is already held, the flow goes straight to the camera
                    // screen. Otherwise a runtime request is made, and its answer comes back
                    // through onRequestPermissionsResult.
                    if (hasCameraPermission()) {
                        getAffiliationDisclosure();
                    } else {
                        applyTabletLayout();
                    }
                } else {

                    new MessageDialog(
                            getActivity(),
                            false,
                            false,
                            getResources().getString(R.string.bp_nocamera_title),
                            getResources().getString(R.string.bp_no_camera_message)).show();

                }
            }
        } catch (SessionException18 se) {
        }
    }

    public void getAffiliationDisclosure() {
        try {
            BillCameraFragment nextFragment = new BillCameraFragment();
            replaceFragment(nextFragment, ActivityProvider.getInstance().getLayoutMode(), true);
        } catch (SessionException18 se) {
        }
    }

    @Override
    public void onBackPress() {
        try {
            // Home navigation and the default back handling are both skipped while progressDialog
            // is set and ProgressDialog.c() returns true. A SessionException18 is caught and
            // ignored.
            if (progressDialog == null || !ProgressDialog.c()) {
                //Back Button Navigation
                navigateHome();
                super.onBackPress();
            }
        } catch (SessionException18 se) {
        }
    }

    @Override
    public void onResponse(Object response) {
        if (progressDialog != null && ProgressDialog.c()) {
            ProgressDialog.b();
        }

        // Responses of any other type produce no navigation; only the dialog check above runs.
        if (response instanceof BPOCRResponse) {
            String dataParsed = null;
            // The parsed response is turned back into a JSON string so it can travel in the
            // summary fragment's argument bundle next to imageToken.
            dataParsed = JsonHelper2.toJson3(response);
            final BillPaySummaryFragment nextFragment = new BillPaySummaryFragment();

            arguments = getArguments();
            if (arguments != null && arguments.containsKey(XorStrings.getChars(819, ""))) {
                arguments.remove(XorStrings.getChars(1029, ""));
            }

            Bundle bundle = new Bundle();
            bundle.putString(XorStrings.getChars(34, ""), imageToken);
            bundle.putString(R$1.toString("", -41), dataParsed);
            nextFragment.setArguments(bundle);
            // If the normal replacement throws IllegalStateException, replaceFragmentNow is tried
            // with the same fragment and arguments.
            try {
                replaceFragment(nextFragment, ActivityProvider.getInstance().getLayoutMode(), true);
            } catch (IllegalStateException e) {
                replaceFragmentNow(nextFragment, ActivityProvider.getInstance().getLayoutMode(), true);
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        if (progressDialog != null && ProgressDialog.c()) {
            ProgressDialog.b();
        }

        // Because && binds tighter than ||, a non-null error that is neither a timeout nor a
        // no-connection error always takes this branch. Other errors take it only if
        // progressDialog is null or ProgressDialog.c() returns false.
        if (!(error instanceof TimeoutError) && !(error instanceof NoConnectionError) && error != null
                || ValidationUtils.isNull((Object) progressDialog) || !ProgressDialog.c()) {
            //TODO-Factor this here( This code is duplciate code and in multiple places)
            if (arguments != null && arguments.containsKey(XorStrings.getChars(5, ""))) {
                arguments.remove(R$1.toString("", 91));
            }
            // The summary fragment gets only imageToken here, with no OCR data, unlike the success
            // path in onResponse.
            final BillPaySummaryFragment nextFragment = new BillPaySummaryFragment();
            Bundle bundle = new Bundle();
            bundle.putString(XorStrings.getChars(-76, ""), imageToken);
            nextFragment.setArguments(bundle);

            try {
                replaceFragment(nextFragment, ActivityProvider.getInstance().getLayoutMode(), true);
            } catch (IllegalStateException e) {
                replaceFragmentNow(nextFragment, ActivityProvider.getInstance().getLayoutMode(), true);
            }
            return;
        }
        // This is reached only for a null, timeout or no-connection error while progressDialog is
        // set and ProgressDialog.c() returns true. A generic payment error dialog is shown and the
        // screen stays put.
        ProgressDialog.b();
        widgetHelper = new MessageDialog(
                getActivity(),
                false,
                true,
                getResources().getString(R.string.BP_Generic_Payment_Error_Title),
                getResources().getString(R.string.BP_Generic_Payment_Error_Msg));
        widgetHelper.show();
    }

    private void navigateHome() {
        try {
            popBackStack2(currentActivity);
        } catch (final SessionException18 se) {
        }
    }

    private void applyTabletLayout() {
        // Requests the single permission named by this key, with request code 1. The answer is
        // delivered to onRequestPermissionsResult.
        requestPermissions(new String[]{R$1.toString("", 45)}, 1);
    }

    private boolean hasCameraPermission() {
        return PermissionChecker.hasPermission(getActivity(), XorStrings.getChars(17, ""));
    }

    @Override
    public void onRequestPermissionsResult2(int requestCode, String[] permissions, int[] grantResults) {
        // Only element 0 of both arrays is read, so at least one result must be delivered. A grant
        // for the expected permission opens the camera screen.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                permissions[0].equals(XorStrings.getChars(39, ""))) {
            getAffiliationDisclosure();
        } else if (!shouldShowRequestPermissionRationale(XorStrings.getChars(118, ""))) {
            widgetHelper = new MessageDialog(
                    getActivity(),
                    false,
                    true,
                    getString(R.string.BStitlepermissionNotAllowed),
                    getString(R.string.BSpermissionNotAllowed)
            );
            widgetHelper.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            // Delegates to onRequestPermissionsResult2 so that a SessionException18 raised while
            // handling the result is caught and ignored.
            onRequestPermissionsResult2(requestCode, permissions, grantResults);
        } catch (SessionException18 se) {
        }
    }
}
