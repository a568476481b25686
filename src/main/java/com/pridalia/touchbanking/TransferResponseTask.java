/*
 * Sends a transfer request in the background and chooses the next screen from the server's reply.
 * The constructor opens encrypted preferences. onPreExecute shows a progress dialog and locks the
 * screen. doInBackground calls executeRequest, which POSTs the first parameter list to a URL built
 * from a stored base address. onPostExecute passes the result to handleResponse, which dismisses
 * the dialog, unlocks the screen and parses the body into a CreateTransferWithRiskMitigationWSRs.
 * Then, based on isTransferFlow and the status and message codes, it saves the reply, shows an
 * alert or replaces the hosting fragment, which each branch casts to BaseFragment and a concrete
 * fragment type.
 */
package com.pridalia.touchbanking;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.CreateTransferWithRiskMitigationWSRs;
import com.pridalia.common.dto.MessageData;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.http.NameValuePair;

public class TransferResponseTask extends AsyncTask  {

    /**
     * Hosting screen that supplies the activity, context, resources and arguments, and that the
     * chosen next fragment replaces.
     */
    private Fragment fragment;
    private EncryptedPrefs preferences;
    /**
     * True sends handleResponse through the transfer-status branch; false sends it through the
     * branch that can show the invalid-code alert or open an ErrorFragment.
     */
    private boolean isTransferFlow;
    /**
     * Created only when null in onPreExecute, so repeated calls reuse one dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * In the non-transfer branch, true takes the bundle from VerifyOtpResendFragment.safeArguments
     * instead of VerifyOtpFragment.getArgumentsBundle.
     */
    private boolean useAlternateFragment;

    public TransferResponseTask(Fragment fragment, boolean isTransferFlow, boolean useAlternateFragment) {
        this.fragment = fragment;
        this.isTransferFlow = isTransferFlow;
        this.useAlternateFragment = useAlternateFragment;

        // Opened with AppState's current activity; executeRequest reads the base URL and
        // handleResponse writes the serialized reply through this one instance.
        preferences = new EncryptedPrefs(AppState.getInstance().getActivity(),
                R$1.toString("", 3),
                XorStrings.getChars(-27, ""), true);
    }

    /**
     * Only params[0] is sent and any further lists are ignored; null or empty varargs produce a
     * request with no parameters.
     */
    public ServiceResponse executeRequest(ArrayList<NameValuePair>... params) {
        String baseURL = preferences.get(R$1.toString("", 134));

        // Endpoint is the stored base URL followed by a fixed path.
        ServiceCall ser = new ServiceCall(baseURL + R$1.toString("", 131), fragment.getActivity());

        ArrayList<NameValuePair> queryParams = new ArrayList<>();
        if (params != null && params.length > 0) {
            queryParams = params[0];
        }

        // params[0] itself may be null, so the list is checked again before iterating.
        if (queryParams != null && !queryParams.isEmpty()) {
            for (NameValuePair param : queryParams) {
                // One parameter name is left out of the request
                if (!R$1.toString("", -30).equalsIgnoreCase(param.getName())) {
                    // Parameters are added in list order, and the excluded name matches regardless
                    // of case.
                    ser.addParam(param.getName(), param.getValue());
                    // Each sent name and value is logged.
                    DebugLog.logObject(XorStrings.getChars(351, ""), new StringBuilder().
                            append("").append(param.getName()).
                            append("").append(param.getValue()).toString());
                }
            }
        }
        // The response is logged and returned unchanged to doInBackground.
        ServiceResponse serviceResponse = ser.execute(fragment.getActivity(), ServiceCall.RequestMode.POST);
        DebugLog.logObject(R$1.toString("", 6), new StringBuilder().append("").append(serviceResponse).toString());
        return serviceResponse;
    }

    @Override
    public void onPreExecute() {
        try {
            // The screen lock is set only together with the first creation of the dialog;
            // handleResponse always clears it.
            if (progressDialog == null) {
                progressDialog = ProgressDialog
                        .create(fragment.getActivity(), "", fragment.getResources().getString(com.pridalia.fsvframework.R.string.tn_progressbar_kba_string), true);
                ScreenState.getInstance().setLocked(true);
            }
            // The task and dialog are attached on every call, even when the dialog already
            // existed.
            ValidationUtils.attachTask(fragment.getContext(), this, progressDialog);
        } catch (Exception ex) {
            DebugLog.logEvent(R$1.toString("", -45), new StringBuilder().append(XorStrings.getChars(3, "")).append(ex.getMessage()).toString());
        }
    }

    @Override
    public Object doInBackground(Object[] params) {
        try {
            // A ResponseParseException becomes null; handleResponse then dismisses the dialog and
            // unlocks the screen but shows no error, because its error alert needs a non-null
            // response.
            return executeRequest((ArrayList<NameValuePair>[]) params);
        } catch (ResponseParseException e) {
        }
        return null;
    }

    @Override
    public void onPostExecute(Object serviceResponse) {
        try {
            handleResponse((ServiceResponse) serviceResponse);
        } catch (ResponseParseException e) {
        }
    }

    /**
     * Same check handleResponse makes; isShowing and dismissDialog are called on the
     * ProgressDialog class, not on the field.
     */
    public void dismissProgress() {
        if (!ValidationUtils.isEmpty(progressDialog) && ProgressDialog.isShowing()) {
            ProgressDialog.dismissDialog();
        }
    }

    public void handleResponse(ServiceResponse serviceResponse) {
        // Dialog dismissal and unlocking happen before any parsing, so every outcome, including
        // failures, leaves the screen usable.
        super.onPostExecute(serviceResponse);
        if (!ValidationUtils.isEmpty(progressDialog) && ProgressDialog.isShowing()) {
            ProgressDialog.dismissDialog();
        }
        ScreenState.getInstance().setLocked(false);

        // Only a successful response with a non-empty body is parsed; an unsuccessful one shows a
        // generic service error and a null one shows nothing.
        if (serviceResponse != null && serviceResponse.isSuccessful() && ValidationUtils
                .isNotEmpty(serviceResponse.getBody())) {
            CreateTransferWithRiskMitigationWSRs createTransferWithRiskMitigationWSRs =
                    (CreateTransferWithRiskMitigationWSRs) JsonHelper.fromJson2(serviceResponse.getBody(), new CreateTransferWithRiskMitigationWSRs());

            if (isTransferFlow) {
                // On the first expected status code, message entries are scanned in order and the
                // first one with a known code decides the screen; if none matches, the method
                // returns without navigating.
                if (!ValidationUtils.isEmpty(createTransferWithRiskMitigationWSRs) &&
                        R$1.toString("", 213).equals(createTransferWithRiskMitigationWSRs.getStatus().getStatusCode())) {

                    if (createTransferWithRiskMitigationWSRs.getStatus().getStatusDetail() != null && !ValidationUtils.isEmpty(createTransferWithRiskMitigationWSRs
                            .getStatus().getStatusDetail().getMessageData())) {

                        for (MessageData msgData : createTransferWithRiskMitigationWSRs
                                .getStatus().getStatusDetail().getMessageData()) {
                            if (XorStrings.getChars(2501, "").equals(msgData.getMessageCode())) {

                                // The whole parsed reply is saved as JSON in preferences before
                                // any navigation.
                                preferences.put(XorStrings.getChars(130, ""), JsonUtils.toJson2(createTransferWithRiskMitigationWSRs));

                                ProgressFragment progressFragment = (ProgressFragment) fragment.getActivity()
                                        .getSupportFragmentManager().findFragmentByTag(ProgressFragment.class.getName());
                                // An existing ProgressFragment found by its class name tag is
                                // updated in place instead of adding another one.
                                if (!ValidationUtils.isEmpty(progressFragment)) {
                                    ((ProgressFragment) fragment).getArgumentsBundle().putBoolean(R$1.toString("", 6), false);
                                    progressFragment.updateProgress();
                                    return;
                                }

                                DebugLog.logObject(XorStrings.getChars(3, ""), XorStrings.getChars(-4, ""));
                                // Otherwise a new ProgressFragment gets the current arguments with
                                // a flag set to false and replaces the current fragment.
                                ProgressFragment progressUpdateFragment = new ProgressFragment();
                                Bundle bundle = ((ProgressFragment) fragment).getArgumentsBundle();
                                bundle.putBoolean(XorStrings.getChars(1275, ""), false);
                                progressUpdateFragment.setArguments(bundle);
                                ((BaseFragment) fragment).replaceFragment(progressUpdateFragment, ((BaseFragment) fragment).container.getId(), true);
                                return;

                            } else if (XorStrings.getChars(799, "").equals(msgData.getMessageCode())) {

                                // The second known message code opens an ActivityFragment with its
                                // flag set to false.
                                ActivityFragment activityFragment = new ActivityFragment();
                                Bundle bundle = ((ProgressFragment) fragment).getArgumentsBundle();
                                bundle.putBoolean(R$1.toString("", 121), false);
                                activityFragment.setArguments(bundle);
                                ((BaseFragment) fragment).replaceFragment(activityFragment, ((BaseFragment) fragment).container.getId(), true);

                                return;
                            }
                        }
                    }
                } else if (XorStrings.getChars(35, "").equals(createTransferWithRiskMitigationWSRs.getStatus().getStatusCode())) {
                    // A second status code opens an ActivityFragment with its flag set to true.
                    ActivityFragment activityFragment = new ActivityFragment();
                    Bundle bundle = ((ProgressFragment) fragment).getArgumentsBundle();
                    bundle.putBoolean(R$1.toString("", 146), true);
                    activityFragment.setArguments(bundle);
                    ((BaseFragment) fragment).replaceFragment(activityFragment, ((BaseFragment) fragment).container.getId(), true);

                    return;
                } else {
                    // Any other status passes the first message description to the
                    // ActivityFragment, so this path relies on at least one message entry being
                    // present.
                    String activityDescription = createTransferWithRiskMitigationWSRs.getStatus().getStatusDetail().getMessageData().get(0).getMessgaeDesc();
                    ActivityFragment activityFragment = new ActivityFragment();
                    Bundle bundle = ((ProgressFragment) fragment).getArgumentsBundle();
                    bundle.putBoolean(R$1.toString("", 53), false);
                    bundle.putString(R$1.toString("", 46), activityDescription);
                    activityFragment.setArguments(bundle);
                    ((BaseFragment) fragment).replaceFragment(activityFragment, ((BaseFragment) fragment).container.getId(), true);
                    return;
                }
                return;
            }
            // Any exception in this branch, for example from a missing status, prints its stack
            // trace and returns without navigating.
            try {
                // Every reply that is not the success status code is handled inside this block.
                if (createTransferWithRiskMitigationWSRs == null || !R$1.toString("", 4)
                        .equals(createTransferWithRiskMitigationWSRs.getStatus().getStatusCode())) {

                    // A second status code reuses the fragment's own arguments and opens an
                    // ActivityFragment with its flag set to true.
                    if (createTransferWithRiskMitigationWSRs != null && R$1.toString("", 48)
                            .equals(createTransferWithRiskMitigationWSRs.getStatus().getStatusCode())) {
                        Bundle bundle = fragment.getArguments();
                        ActivityFragment activityFragment = new ActivityFragment();
                        bundle.putBoolean(R$1.toString("", 2301), true);
                        activityFragment.setArguments(bundle);
                        ((BaseFragment) fragment).replaceFragment(activityFragment, ((BaseFragment) fragment).container.getId(), true);
                        return;
                    }

                    // A third status code shows the invalid-code alert and keeps the user on the
                    // current screen.
                    if (R$1.toString("", 3).equals(createTransferWithRiskMitigationWSRs.getStatus().getStatusCode())) {
                        ValidationUtils.showAlert(fragment.getContext(), "", fragment.getResources().getString(com.pridalia.fsvframework.R.string.tn_invalid_otp));
                        return;
                    }

                    DebugLog.logString(R$1.toString("", 152), createTransferWithRiskMitigationWSRs.getStatus().getStatusDetail()
                            .getMessageData().get(0).getMessgaeDesc());
                    // Remaining failures carry the first message description to an
                    // ActivityFragment.
                    String activityDescription = createTransferWithRiskMitigationWSRs.getStatus().getStatusDetail()
                            .getMessageData().get(0).getMessgaeDesc();
                    // Starts as an empty Bundle unless the fragment is an ErrorFragment or
                    // VerifyOtpFragment, whose argument bundle is reused so the next screen keeps
                    // its extras.
                    Bundle bundle = new Bundle();
                    if (fragment instanceof ErrorFragment)
                        bundle = ((ErrorFragment) fragment).getArgumentsBundle();
                    else if (fragment instanceof VerifyOtpFragment)
                        bundle = ((VerifyOtpFragment) fragment).getArgumentsBundle();
                    ActivityFragment activityFragment = new ActivityFragment();
                    bundle.putBoolean(R$1.toString("", 80), false);
                    bundle.putString(XorStrings.getChars(195, ""), activityDescription);
                    activityFragment.setArguments(bundle);
                    ((BaseFragment) fragment).replaceFragment(activityFragment, ((BaseFragment) fragment).container.getId(), true);
                    return;
                }

                // On the success status code, the code is logged before the messages are checked.
                DebugLog.logObject(XorStrings.getChars(429, ""), new StringBuilder().append(R$1.toString("", 108))
                        .append(createTransferWithRiskMitigationWSRs.getStatus().getStatusCode()).toString());

                if (createTransferWithRiskMitigationWSRs.getStatus().getStatusDetail() != null && !ValidationUtils.isEmpty(createTransferWithRiskMitigationWSRs
                        .getStatus().getStatusDetail().getMessageData())) {

                    Iterator<MessageData> messageDetailIterator = createTransferWithRiskMitigationWSRs
                            .getStatus().getStatusDetail().getMessageData().iterator();

                    // Only the first message entry is examined
                    if (messageDetailIterator.hasNext()) {
                        MessageData msgData = messageDetailIterator.next();

                        // A message code other than the two accepted ones shows its description as
                        // an alert, and no screen change follows.
                        if (!R$1.toString("", 7).equals(msgData.getMessageCode())
                                && !R$1.toString("", 4).equals(msgData.getMessageCode())) {
                            ValidationUtils.showAlert(fragment.getContext(), "", msgData.getMessgaeDesc());
                            return;
                        }

                        // For an accepted code, the serialized reply is stored before the next
                        // screen opens.
                        String refreshAlias = JsonUtils.toJson2(createTransferWithRiskMitigationWSRs);
                        preferences.put(R$1.toString("", 67), refreshAlias);
                        Bundle bundle;
                        // The cast must match the hosting fragment's real type, so
                        // useAlternateFragment has to agree with how the task was created.
                        if (useAlternateFragment) {
                            VerifyOtpResendFragment verifyOtpResendFragment = (VerifyOtpResendFragment) fragment;
                            bundle = verifyOtpResendFragment.safeArguments();
                        } else {
                            VerifyOtpFragment verifyOtpFragment = (VerifyOtpFragment) fragment;
                            bundle = verifyOtpFragment.getArgumentsBundle();
                        }
                        // The next screen is an ErrorFragment that gets the reused bundle with a
                        // flag set to false.
                        ErrorFragment errorFrag = new ErrorFragment();
                        bundle.putBoolean(R$1.toString("", -67), false);
                        errorFrag.setArguments(bundle);
                        ((BaseFragment) fragment).replaceFragment(errorFrag, ((BaseFragment) fragment).container.getId(), true);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            // A successful response with an empty body matches neither check and does nothing.
            if (serviceResponse != null && !serviceResponse.isSuccessful()) {
                ValidationUtils.showServiceError(fragment.getContext());
            }
        }
    }
}
