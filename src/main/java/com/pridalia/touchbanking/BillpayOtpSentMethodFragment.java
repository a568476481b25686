/*
 * Screen where the user picks text or call delivery for a bill-pay security code, then sends the
 * request. initViews builds an OTP initiate request from prefs: the stored phone number, with
 * every match of a decoded pattern removed, and the reference id from a stored payment result.
 * Tapping either row sets the delivery option, and sendRequest posts the request through Volley,
 * with this fragment as both success and error listener. On success the progress dialog is hidden,
 * the request JSON is saved to prefs, and ConfirmationFragment2 replaces this screen. On failure
 * handleError picks a MessageDialog from the error type, server code and HTTP status.
 */
package com.pridalia.touchbanking;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.R$1;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.pridalia.common.customwidgets.PridaliaCustomImageView;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.BillpayKBAOTPInitiateRequest;
import com.pridalia.common.dto.BillpaySubmitPaymentResponse;
import com.pridalia.common.dto.PaymentSubmitResult;
import com.pridalia.fsvframework.R;

public class BillpayOtpSentMethodFragment extends BaseFragment2
implements View.OnClickListener, Response.Listener<Object>,
Response.ErrorListener{

    /**
     * Cached so the layout is inflated and its listeners are wired only once; later onCreateView
     * calls return the same view.
     */
    private View rootView;
    private RelativeLayout messageLayout, callLayout;
    private PridaliaCustomImageView messageArrow, callArrow;
    /**
     * Stays null until the first sendRequest, so the null checks below skip hiding a dialog this
     * fragment never showed.
     */
    private ProgressDialog progressDialog = null;
    private String phoneNumber;
    private PaymentSubmitResult submitResult;
    /**
     * Built in initViews, given a delivery option in onClick, posted by sendRequest, and
     * serialized to prefs in onResponse.
     */
    private BillpayKBAOTPInitiateRequest otpRequest;
    private JsonRequest request;

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
        if(rootView == null){
            rootView = inflater.inflate(R.layout.bp_otp_sent_method, container, false);
            initViews();
            ScreenManager.getInstance(getActivity()).setCurrentActivity(getActivity());		
    		ScreenManager.getInstance(getActivity()).setCurrentFragment(this);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        // A BackStackException2 from super.onResume or setupToolbar is ignored, so the toolbar
        // title may be left unset.
        try{
        super.onResume();
        setupToolbar(rootView,getString(R.string.otp_sendSecurityCode));
    }
        catch (BackStackException2 e) {
        }
    }

    private void initViews(){
        messageLayout = (RelativeLayout)rootView.findViewById(R.id.sent_type_details_text);
        callLayout = (RelativeLayout)rootView.findViewById(R.id.sent_type_details_call);
        messageArrow = (PridaliaCustomImageView)rootView.findViewById(R.id.nextArrowMsg);
        callArrow = (PridaliaCustomImageView)rootView.findViewById(R.id.nextArrowCall);
        // From API 23 the theme-aware getColorStateList overload is used; older devices fall back
        // to the single-argument form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            messageArrow.setTintColors(getResources().getColorStateList(R.color.list_view_image, getActivity().getTheme()));
            callArrow.setTintColors(getResources().getColorStateList(R.color.list_view_image, getActivity().getTheme()));
        }else{
            messageArrow.setTintColors(getResources().getColorStateList(R.color.list_view_image));
            callArrow.setTintColors(getResources().getColorStateList(R.color.list_view_image));

        }

        messageLayout.setOnClickListener(this);
        callLayout.setOnClickListener(this);
        phoneNumber = prefs.getValue(R$1.toString("", 0x3e + 0x69));
        String paymentData = prefs.getValue(R$1.toString("", 0x27 + 4));
        otpRequest = new BillpayKBAOTPInitiateRequest();
        // A blank phone number leaves the request's phone field unset rather than stopping the
        // flow.
        if(!ValidationUtils.isBlank(phoneNumber)){
            otpRequest.setPhoneNumber(phoneNumber.replaceAll(StringDecoder.getChars(963 / 142, ""),""));
        }
        // A null or non-numeric reference id makes Integer.parseInt throw NumberFormatException;
        // the id is skipped only when the result or its inner result is null.
        submitResult = JsonHelper2.fromJson6(paymentData, PaymentSubmitResult.class);
        if(!ValidationUtils.isNull(submitResult) && !ValidationUtils.isNull(submitResult.getPaymentSubmitResult())) {
            otpRequest.setReferenceId(Integer.parseInt(submitResult.getPaymentSubmitResult().getReferenceId()));
        }
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the two rows, so clicks from any other view do
        // nothing.
        if(view == messageLayout) {
            otpRequest.setDeliveryOption(StringDecoder.getChars(0x6c, ""));
            if(ValidationUtils.isNull(otpRequest)) {
                return;
            } else {
                sendRequest();
            }
        } else if(view == callLayout) {
            otpRequest.setDeliveryOption(StringDecoder.getChars(-36, ""));
            if(ValidationUtils.isNull(otpRequest)) {
                return;
            } else {
                sendRequest();
            }
        }
    }

    @Override
    public void onResponse(Object o) {
        // The shared progress indicator is hidden only if this fragment created a dialog and one
        // is still showing.
        if(!ValidationUtils.isNull((Object) progressDialog)) {
            if(ProgressDialog.isProgressShowing()) {
                ProgressDialog.hideProgress();
            }
        }
        ScreenTracker.logStartTime();
        ConfirmationFragment2 confirmationFragment = new ConfirmationFragment2();
        Bundle data = new Bundle();
        // The Bundle is left empty, so this prefs entry is the only place this method saves the
        // request.
        prefs.put(R$1.toString("", 0x23 + 0x57), JsonHelper2.toJson3(otpRequest));
        confirmationFragment.setArguments(data);
        // If replaceFragment throws IllegalStateException, the same replacement is retried through
        // replaceFragmentNow.
        try{
        replaceFragment(confirmationFragment, SessionIdProvider.getSessionId(), true);
    }
        catch (IllegalStateException e) {
            replaceFragmentNow(confirmationFragment, SessionIdProvider.getSessionId(), true);
        }
    }


    private void sendRequest(){
        // The returned dialog is kept so the response, error and back handlers can check whether
        // it is still showing.
        progressDialog = ProgressDialog.showProgress(getActivity(), "", R$1.toString("", 585), true);
        String getData = prefs.getValue(StringDecoder.getChars(3 * 29, ""));
        String uuid = StringDecoder.getChars(43 * 39, "");
        // The signing key is a prefs value joined with a decoded constant, and buildSignedQuery
        // uses it to sign the query built from params.
        String key = getData + uuid;
        // The reply is typed as BillpaySubmitPaymentResponse, but onResponse ignores its content
        // and acts only on success.
        request = new JsonRequest(Request.Method.POST, RequestParamBuilder.buildSignedQuery(params,prefs, key), BillpaySubmitPaymentResponse.class, otpRequest, this, this, RequestParamBuilder.createAuthParams(prefs), true);
        requestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try{
        handleError(error);
    }
        catch (BackStackException2 e) {
        }
    }
    private void handleError(VolleyError error){
        // A timeout, no-connection or null error shows the no-network dialog only when a progress
        // dialog is still showing. Otherwise it falls through: timeout and no-connection reach the
        // contact-account alert below, and a null error matches no type and gets the try-again
        // dialog.
        if ((error instanceof TimeoutError) || (error instanceof NoConnectionError) || error == null) {
            if(!ValidationUtils.isNull((Object) progressDialog) && ProgressDialog.isProgressShowing()) {
                ProgressDialog.hideProgress();
                widgetHelper = new MessageDialog(getActivity(), false, true,
                        getResources().getString(R.string.generic_error_code),
                        getResources().getString(R.string.NoNetworkConnection));
                widgetHelper.show();
                return;
            }
        }


        if(!ValidationUtils.isNull((Object) progressDialog) && ProgressDialog.isProgressShowing()) {
            ProgressDialog.hideProgress();
        }

        MessageDialog messageDialog;
        // Default text; a successfully parsed server error body overwrites it.
        String errorMessage = getString(R.string.BP_Common_errTryAgain);
        if ((error instanceof TimeoutError) || (error instanceof NoConnectionError)) {
            messageDialog = new MessageDialog(getActivity(), false, true, "",
                    getString(R.string.alert_errInvalidContactAccount));
            widgetHelper = messageDialog;
        } else if (error instanceof AuthFailureError) {
            messageDialog = new MessageDialog(getActivity(), false, true, "",
                    getString(R.string.alert_errInvalidContactAccount));
            widgetHelper = messageDialog;
        } else if (error instanceof ServerError) {
            NetworkResponse response = error.networkResponse;
            if (!ValidationUtils.isNull(response.data)) {
                String responseBody = new String(response.data);
                String code = "";
                try {
                    // If parsing fails, the exception is logged and errorMessage and code keep
                    // their earlier values.
                    ErrorResponse2 errorResponse = JsonHelper2.fromJson6(responseBody,  ErrorResponse2.class);
                    errorMessage = errorResponse.getError().getMessage();
                    code = errorResponse.getError().getCode();
                    Logger3.logWarning(StringDecoder.getChars(13 * 37, ""), errorMessage);
                } catch (Exception e) {
                    Logger3.logInfo(StringDecoder.getChars(4, ""), e.getMessage());
                }
                if (errorMessage.contains("")) {
                    errorMessage = errorMessage.substring(errorMessage.indexOf("") + 1);
                }
                // Server errors with any other code show no dialog.
                if (R$1.toString("", 245).equalsIgnoreCase(code)
                        || R$1.toString("", 3717).equalsIgnoreCase(code)) {
                    // For the listed codes, 401 shows session expired and 500 shows system
                    // unavailable. Any other status uses the code and message from
                    // VolleyErrorMapper.
                    if (!ValidationUtils.isNull(error)
                            && !ValidationUtils.isNull(error.networkResponse)
                            && error.networkResponse.statusCode == 401) {
                        messageDialog = new MessageDialog(getActivity(), false, true,
                                getResources().getString(R.string.alert_titleSessionExpired),
                                getResources().getString(R.string.alert_msgSessionExpired));
                        widgetHelper = messageDialog;
                    } else if (!ValidationUtils.isNull(error)
                            && !ValidationUtils.isNull(error.networkResponse)
                            && error.networkResponse.statusCode == 500) {
                        messageDialog = new MessageDialog(getActivity(), false, true,
                                getString(R.string.alert_titleSystemUnavailable),
                                getString(R.string.alert_messageContactUnreacheable));
                        widgetHelper = messageDialog;
                    } else {
                        com.pridalia.common.dto.Error err = VolleyErrorMapper
                                .mapVolleyError(error, getActivity());
                        widgetHelper = new MessageDialog(getActivity(), false, true,
                                err.getCode(), err.getMessage());
                    }
                } else {
                    return;
                }
            } else {
                // A ServerError whose response carries no body gets the generic error dialog.
                messageDialog = new MessageDialog(getActivity(), false, true,
                        getResources().getString(R.string.generic_error_code),
                        getResources().getString(R.string.generic_error_message));
                widgetHelper = messageDialog;
            }
        } else {
            // Other error types get the same 401 and 500 handling as the listed server codes, with
            // a try-again dialog for everything else.
            if (!ValidationUtils.isNull(error)
                    && !ValidationUtils.isNull(error.networkResponse)
                    && error.networkResponse.statusCode == 401) {
                messageDialog = new MessageDialog(getActivity(), false, true,
                        getResources().getString(R.string.alert_titleSessionExpired),
                        getResources().getString(R.string.alert_msgSessionExpired));
                widgetHelper = messageDialog;
            } else if (!ValidationUtils.isNull(error)
                    && !ValidationUtils.isNull(error.networkResponse)
                    && error.networkResponse.statusCode == 500) {
                messageDialog = new MessageDialog(getActivity(), false, true,
                        getString(R.string.alert_titleSystemUnavailable),
                        getString(R.string.alert_messageContactUnreacheable));
                widgetHelper = messageDialog;
            } else {
                messageDialog = new MessageDialog(getActivity(), false, false,
                        getResources().getString(R.string.generic_error_code),
                        getResources().getString(R.string.BP_Common_errTryAgain));
                widgetHelper = messageDialog;
            }
        }
        // Each path that reaches here sets widgetHelper in this call; only the no-network branch
        // and unmatched server codes return early.
        widgetHelper.show();
    }
    @Override
    public void onBackPress() {
        try{
        // Back is ignored while a progress dialog is showing, so the request can't be left without
        // its screen. A BackStackException2 from popping is ignored.
        if(progressDialog == null || !progressDialog.isShown()){
            currentActivity.getSupportFragmentManager().popBackStack();
            super.onBackPress();
        }
    }
        catch (BackStackException2 e) {
    }
    }
}
