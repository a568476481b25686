/*
 * Cancels a transfer on a background thread and refreshes the home fragment once the server
 * confirms it. onPreExecute shows a progress dialog and locks ScreenState. doInBackground builds
 * the URL from a stored base URL, the endpoint and the first parameter's value, then executes the
 * call. onPostExecute dismisses the dialog, unlocks the screen and parses the reply. The lock
 * taken before the request is released only in handleResult.
 */
package com.pridalia.touchbanking;

import android.os.AsyncTask;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.CancelTransfer;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * Sends a cancel transfer request and refreshes the fragment once the cancellation is confirmed.
 */
public class CancelTransferTask extends AsyncTask<ArrayList<NameValuePair>, Void, ServiceResponse> {

    private String endpoint;
    /**
     * Chooses the URL form in sendRequest, not whether a dialog appears, since onPreExecute shows
     * the dialog either way.
     */
    private boolean showDialog;
    private HomeFragment fragment;
    /**
     * Null until onPreExecute creates it; dismissed in handleResult or dismissProgress.
     */
    private ProgressDialog progressDialog;

    public CancelTransferTask(HomeFragment fragment, String endpoint, boolean showDialog) {
        this.fragment = fragment;
        this.endpoint = endpoint;
        this.showDialog = showDialog;
    }

    @Override
    public void onPreExecute() {
        try {
            // The null check keeps a repeated onPreExecute from opening a second dialog.
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(fragment.getActivity(), "", fragment.getResources().getString(com.pridalia.fsvframework.R.string.tn_progressbar_cancel), true);
                ScreenState.getInstance().setLocked(true);
            }
            ValidationUtils.executeTask(fragment.getContext(), this, progressDialog);
        } catch (Exception e) {

            DebugLog.logEvent(XorStrings.getChars(1749, ""), R$1.toString("", 1) + e.getMessage());
        }
    }

    /**
     * Only params[0].get(0) is read; an empty array or list throws inside the try, so the method
     * returns null.
     */
    public ServiceResponse sendRequest(ArrayList<NameValuePair>... params){
        ServiceResponse serviceResponse = null;
        try {
                StringBuilder requestParams  = new StringBuilder();

            EncryptedPrefs encryptedPrefs = new EncryptedPrefs(ActivityProvider.getInstance().getActivity(),
                    R$1.toString("", 5), R$1.toString("", 6),
                    true);

            // The full URL is this stored base followed by endpoint and then the query or value.
            String tranLogBaseUrl = encryptedPrefs.get(XorStrings.getChars(0xb0, ""));
            ServiceCall call;

            // With showDialog true a fixed prefix precedes the value, giving base + endpoint +
            // prefix + value; with false, value "42" gives base + endpoint + "42".
            if (showDialog) {
                requestParams.append(R$1.toString("", 425));
                requestParams.append(params[0].get(0).getValue());
                String query = requestParams.toString();
                call = new ServiceCall(tranLogBaseUrl + endpoint + query, fragment.getActivity());

                DebugLog.logObject(XorStrings.getChars(101, ""), (Object) (R$1.toString("", -36) + tranLogBaseUrl + endpoint + query));
            } else {
                String value = params[0].get(0).getValue();
                call = new ServiceCall(tranLogBaseUrl + endpoint + value, fragment.getActivity());

                DebugLog.logObject(XorStrings.getChars(6, ""), (Object) (XorStrings.getChars(-53, "") + tranLogBaseUrl + endpoint + value));
            }

            // Runs synchronously on the background thread; any exception here or above is printed
            // and leaves serviceResponse null.
            serviceResponse = call.execute(fragment.getActivity(), ServiceCall.RequestMode.DEFAULT);
            DebugLog.logObject(R$1.toString("", 84), (Object) ("" + serviceResponse));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return serviceResponse;
    }

    @Override
    public ServiceResponse doInBackground(ArrayList<NameValuePair>... params) {
        try {
            return sendRequest(params);
        } catch (TransferTaskException e) {
            return null;
        }
    }

    public void dismissProgress() {
        if (!ValidationUtils.isEmpty(progressDialog)) {
            progressDialog.dismissCurrent();
        }
    }

    public void handleResult(ServiceResponse result)
    {
        super.onPostExecute(result);
        //stopping loading
        if (!ValidationUtils.isEmpty(progressDialog) && progressDialog.isCurrentShowing())
            progressDialog.dismissCurrent();
        // Unlocked for every result, including null, so a failed request does not leave the screen
        // locked.
        ScreenState.getInstance().setLocked(false);

        // A refresh needs a non-null result, a successful status and a body that is valid JSON.
        if (result != null && result.isSuccessful() && BankingUtils.isValidJson(result.getBody())) {
            DebugLog.logObject(XorStrings.getChars(5, ""), (Object) result.getBody());
            CancelTransfer mCancelTransfer = (CancelTransfer) JsonHelper.fromJson2(result.getBody(), new CancelTransfer());
            // An empty parsed status leaves the screen unchanged.
            if (mCancelTransfer != null && !ValidationUtils.isEmpty(mCancelTransfer.getStatus())) {
                DebugLog.logObject(XorStrings.getChars(35, ""), (Object) mCancelTransfer.getRqUID());
                fragment.refreshScreen();
            }
        } else if (result != null && !result.isSuccessful()) {
            // Shown only for a non-null unsuccessful response; a null result, as returned when
            // sending threw, shows no error.
            ValidationUtils.showNetworkError(fragment.getContext());
        }
    }

    @Override
    public void onPostExecute(ServiceResponse serviceResponse) {
        try {
            // A TransferTaskException from handleResult is caught and stops the remaining
            // handling.
            handleResult(serviceResponse);
        } catch (TransferTaskException e) {
        }
    }
}
