/*
 * Runs one web request for a fragment off the main thread, with a progress dialog and a locked
 * screen while it runs. onPreExecute creates the dialog and locks the screen. doInBackground
 * builds the URL from a base URL kept in encrypted preferences plus the endpoint, and sends the
 * first parameter list. onPostExecute dismisses the dialog, unlocks the screen and hands a
 * successful JSON response to the fragment if it is an AccountDatePickerFragment or
 * AccountFragment, while a failed response shows a generic error.
 */
package com.pridalia.touchbanking;

import android.os.AsyncTask;
import android.support.v4.app.Fragment;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class FragmentRequestTask extends AsyncTask<ArrayList<NameValuePair>, Void, ServiceResponse> {

    private ProgressDialog progressDialog = null;
    private ServiceCall.RequestMode listener = null;
    private String endpoint;
    private String message = "";
    private Fragment fragment;

    public FragmentRequestTask(Fragment aFragment, String aMessage,
            String aEndpoint) {
        fragment = aFragment;
        message = aMessage;
        endpoint = aEndpoint;
    }

    public ServiceResponse sendRequest(
            ArrayList<NameValuePair>... data) {
        try {
            EncryptedPrefs prefs = new EncryptedPrefs(AppState.getInstance().getActivity(), R$1.toString("", 483), R$1.toString("", 118), true);
            String baseURL = prefs.get(XorStrings.getChars(559, ""));
            ServiceCall call = new ServiceCall(baseURL + endpoint, fragment.getActivity());
            DebugLog.logObject(R$1.toString("", 135), (Object) (baseURL
                    + endpoint));

            // Only the first parameter list is read, and any further lists are ignored; null or
            // empty varargs leave an empty list, so the request goes out with no parameters.
            ArrayList<NameValuePair> values = new ArrayList<NameValuePair>();
            if ((data != null) && (data.length > 0)) {
                values = data[0];
            }
            if ((values != null) && (!values.isEmpty())) {
                for (NameValuePair current : values) {
                    // One parameter name, matched ignoring case, is left out of the request, and
                    // every other pair is added and logged.
                    if (!R$1.toString("", 885).equalsIgnoreCase(current.getName())) {
                        call.addParameter(current.getName(), current.getValue());
                        DebugLog.logObject(XorStrings.getChars(197, ""),
                                (Object) (current.getName() + " "
                                        + current.getValue()));
                    }
                }
            }
            // When no request mode is held in listener, the DEFAULT mode is used.
            if (ValidationUtils.isEmpty(listener)) {
                return call.execute(fragment.getActivity(), ServiceCall.RequestMode.DEFAULT);
            } else {
                return call.execute(fragment.getActivity(), listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Dismisses whatever dialog ProgressDialog tracks as current, but only once this task has
     * created its own dialog.
     */
    public void hideDialog() {
        if (!ValidationUtils.isEmpty(progressDialog)) {
            ProgressDialog.dismissCurrent();
        }
    }

    public void handleResult(ServiceResponse result) {
        super.onPostExecute(result);

        if (!ValidationUtils.isEmpty(progressDialog)) {
            if (ProgressDialog.isCurrentShowing()) {
                ProgressDialog.dismissCurrent();
            }
        }
        // The unlock always runs, matching the lock set in onPreExecute, even for a null result.
        ScreenState.getInstance().setLocked(false);
        DebugLog.logObject(R$1.toString("", 2597),
                (Object) ("" + result));
        // A response reaches the fragment only if it is non-null, successful and has a valid JSON
        // body; fragments of any other type get nothing.
        if ((result != null) && (result.isSuccessful() && BankingUtils.isValidJson(result.getBody()))) {
            if (fragment instanceof AccountDatePickerFragment) {
                ((AccountDatePickerFragment) fragment).handleResponse(result);
            }else
            {
                if (fragment instanceof AccountFragment)
                {
                    ((AccountFragment)fragment).handleResponse(result);
                }
            }
        }else{
            // A null result, or a successful one with invalid JSON, shows no error.
            if(result!=null && !result.isSuccessful()) {
                ValidationUtils.showError(fragment.getContext());
            }
        }
    }

    @Override
    public ServiceResponse doInBackground(ArrayList<NameValuePair>... data) {
        try {
            // A RequestException2 is swallowed and the task yields null.
            return sendRequest(data);
        } catch (RequestException2 e) {

        }
        return null;
    }

    @Override
    public void onPostExecute(ServiceResponse result) {
        try {
            handleResult(result);
        } catch (RequestException2 e) {

        }
    }

    @Override
    public void onPreExecute() {
        try {
            // The dialog and the screen lock are set up only on the first call for this instance.
            if (progressDialog == null) {
                progressDialog = ProgressDialog.create(fragment.getActivity(), "", message, true);
                progressDialog.setIndeterminate(true);
                ScreenState.getInstance().setLocked(true);
            }
            ValidationUtils.startTask(fragment.getContext(), this, progressDialog);
        } catch (Exception e) {
            // A failure here is only logged, and the background request still runs.
            DebugLog.logEvent(XorStrings.getChars(6, ""), XorStrings.getChars(120, "") + e.getMessage());
        }
    }
}
