/*
 * Sends one service request off the UI thread behind a progress dialog and, on success, replaces
 * the current screen with an AccountDatePickerFragment. onPreExecute creates the dialog and marks
 * ScreenState busy, then doInBackground hands off to sendRequest. sendRequest reads the server
 * base URL from encrypted preferences, appends pathSuffix, copies the caller's parameters and
 * executes the call. Whatever the fragment's handleResponse returns reaches handleResult through
 * onPostExecute, which dismisses the dialog, clears the busy flag and then either shows an error
 * or navigates.
 */
package com.pridalia.touchbanking;

import android.os.AsyncTask;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class ServiceRequestTask extends AsyncTask<ArrayList<NameValuePair>, Object, ServiceResponse> {
    /**
     * Created in onPreExecute and null until then, so dismissProgress and handleResult check it
     * before use.
     */
    private ProgressDialog progressDialog = null;
    private ActivityFragment fragment;
    private EncryptedPrefs request;
    /**
     * When null, sendRequest uses SUBMIT mode.
     */
    private ServiceCall.RequestMode requestType = null;
    private String dialogMessage;
    private String pathSuffix;

    public ServiceRequestTask(ActivityFragment fragment, String pathSuffix, String dialogMessage, ServiceCall.RequestMode requestType) {
        this.fragment = fragment;
        this.pathSuffix = pathSuffix;
        this.dialogMessage = dialogMessage;
        this.requestType = requestType;
    }

    /**
     * Only the first parameter list is used and any further lists are ignored. The result is the
     * fragment's handling of the response when it is non-null, successful and has a non-empty
     * body; otherwise an alert is shown and null is returned.
     */
    public ServiceResponse sendRequest(ArrayList<NameValuePair>... parameters) {
        request = new EncryptedPrefs(ActivityProvider.getInstance().getActivity(),
                R$1.toString("", 195), StringPool.getChars(124, ""), true);
        String serverURL = request.get(StringPool.getChars(-50, ""));
        ServiceCall call = new ServiceCall(serverURL+pathSuffix, fragment.getActivity());

        ArrayList<NameValuePair> additionalParams = new ArrayList<NameValuePair>();
        if (parameters != null && parameters.length > 0) {
            additionalParams = parameters[0];
        }

        // A null or empty first list leaves the call with no added parameters.
        if (additionalParams != null && !additionalParams.isEmpty()) {
            for (NameValuePair param : additionalParams) {
                // A parameter whose name matches this pooled name, compared case-insensitively, is
                // left out of the call.
                if (!StringPool.getChars(115, "").equalsIgnoreCase(param.getName())) {
                    call.addParam(param.getName(), param.getValue());
                }
            }
        }
        ServiceResponse response = null;
        if(ValidationUtils.isNull(requestType)){
        response = call.execute(fragment.getActivity(), ServiceCall.RequestMode.SUBMIT);
        }else{
            response = call.execute(fragment.getActivity(), requestType);
        }

        if (response != null && response.isSuccessful() && !ValidationUtils.isEmpty(response.getBody())) {
            return fragment.handleResponse(response);
        } else {
            // The null returned after this alert makes handleResult show its error as well.
            ValidationUtils.showAlert(fragment.getActivity(), "", StringPool.getChars(767, ""));
        }
        return null;
    }

    public void dismissProgress() {
        if (!ValidationUtils.isNull(progressDialog)) {
            progressDialog.dismissDialog();
        }
    }

    /**
     * The dialog is dismissed only if it is still showing. The busy flag set in onPreExecute is
     * always cleared. A null or unsuccessful response shows an error, and any other response opens
     * a new date picker in the fragment's container.
     */
    public void handleResult(ServiceResponse response) {
        super.onPostExecute(response);
        if (!ValidationUtils.isNull(progressDialog)) {
            if (progressDialog.isDialogShowing()) {
                progressDialog.dismissDialog();
            }
        }
        ScreenState.getInstance().setBusy(false);
        if (response == null || !response.isSuccessful()) {
            ValidationUtils.showError(fragment.getContext());
        } else {
            AccountDatePickerFragment datePickerFragment = new AccountDatePickerFragment();
            fragment.replaceFragment(datePickerFragment,fragment.getContainerId(),true);

        }
    }

    @Override
    public ServiceResponse doInBackground(ArrayList<NameValuePair>[] parameters) {
        try {
            return sendRequest(parameters);
        } catch (TaskFailureException e) {
            return null;
        }
    }

    @Override
    public void onPostExecute(ServiceResponse result) {
        try {
            handleResult(result);
        } catch (TaskFailureException e) {
        }
    }

    @Override
    public void onPreExecute() {
        try {
            // The dialog is built and the busy flag set only on the first call, and later calls
            // reuse the same dialog.
            if (progressDialog == null) {
                progressDialog = ProgressDialog.createDialog(fragment.getActivity(), "", dialogMessage, true);
                progressDialog.setIndeterminate(true);
                ScreenState.getInstance().setBusy(true);
            }
            // Any exception while showing progress is logged and not rethrown.
            ValidationUtils.executeWithProgress(fragment.getContext(), this, progressDialog);
        } catch (Exception e) {
            DebugLog.logEvent(R$1.toString("", 15), new StringBuilder().append(StringPool.getChars(-9, "")).append(e.getMessage()).toString());
        }
    }
}
