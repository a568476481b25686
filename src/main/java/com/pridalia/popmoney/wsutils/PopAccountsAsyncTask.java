/*
 * Fetches account history from a web service with a GET request on a background thread and hands
 * the Result to a PopUserHistory fragment. The constructor captures the fragment, its activity,
 * the dialog text and the endpoint. onPreExecute shows a progress dialog, marks the session active
 * and lets BankingUtils cancel the task when offline. doInBackground builds the request from a
 * session-supplied base address plus the endpoint and the filtered parameters. onPostExecute
 * dismisses the dialog, passes the Result, or null after a failure, to ProcessWsResponse, and then
 * clears the active flag.
 */
package com.pridalia.popmoney.wsutils;

import android.app.Activity;
import android.os.AsyncTask;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.popmoney.fragment.PopUserHistory;
import com.pridalia.popmoney.wsutils.PopWebServiceClient.RequestMethod;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * Class used for POP Accounts webservices process.
 */

public class PopAccountsAsyncTask extends
        AsyncTask<ArrayList<NameValuePair>, Void, Result> {
    /**
     * Receives the service Result through ProcessWsResponse in onPostExecute.
     */
    private PopUserHistory userHistory;
    private String title;
    private String message;
    private String endpoint;
    private Activity activity;
    private ProgressDialog progressDialog = null;

    /**
     * Creates the task for the given history fragment, progress message and
     * endpoint.
     *
     * @param userHistory fragment that receives the response
     * @param title       message shown in the progress dialog
     * @param endPoint    endpoint appended to the service address
     */
    public PopAccountsAsyncTask(PopUserHistory userHistory,
                                String title, String endPoint) {
        // The activity is read once, at construction, and later used for the dialog, the offline
        // check and the service call, so the fragment should already be attached here.
        this.activity = userHistory.getActivity();
        this.userHistory = userHistory;
        // The title argument becomes the dialog's message text; the separate title field fills the
        // dialog's title slot.
        this.message = title;
        this.endpoint = endPoint;
    }

    @Override
    public Result doInBackground(ArrayList<NameValuePair>... params) {
        try {
            // The whole request sits inside the try, so any failure, including building the
            // address, is logged and ends in a null return.
            String url = SessionState2.getInstance().getAttribute(
                    R$1.toString("", 5)) + endpoint;

            PopWebServiceClient webServiceClient = new PopWebServiceClient(url);
            ArrayList<NameValuePair> requestParams = new ArrayList<NameValuePair>();
            // Only the first parameter list is used; with none passed, the GET carries no
            // parameters.
            if (params != null && params.length > 0) {
                requestParams = params[0];
            }

            if (requestParams != null && !requestParams.isEmpty()) {
                for (NameValuePair param : requestParams) {
                    // one parameter name is never sent to the service
                    if (!(R$1.toString("",
                            1127)).equalsIgnoreCase(param.getName())) {
                        webServiceClient.addParam(param.getName(),
                                param.getValue());
                    }
                }
            }

            return webServiceClient.callService(activity, RequestMethod.GET);
        } catch (Exception e) {
            DebugLog2.logInfo(XorStrings.getChars(32, ""),
                    new StringBuilder().append(XorStrings.getChars(1311, ""))
                            .append(e.getMessage()).toString());
        }
        // This null reaches onPostExecute unchanged and is passed straight to ProcessWsResponse.
        return null;
    }

    /**
     * Runs on the UI thread. Only PopAccountsAsyncTask$IOException is caught, so any other
     * exception propagates.
     */
    public void onPostExecute(Result result) {
        try {
            super.onPostExecute(result);
            if (progressDialog != null && ProgressDialog.isDialogShowing()) {
                ProgressDialog.dismissDialog();
            }
            userHistory.ProcessWsResponse(result);
            // Runs after ProcessWsResponse, so an exception thrown there skips this reset and
            // leaves the session marked active.
            SessionState2.getInstance().setActive(false);

        } catch (PopAccountsAsyncTask$IOException e) {
        }
    }

    @Override
    public void onPreExecute() {
        try {
            // The dialog is shown once per task instance, and the active flag set here is cleared
            // in onPostExecute.
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(activity,
                        title, message, true);
                SessionState2.getInstance().setActive(true);
            }
            BankingUtils.cancelTaskIfOffline(activity, this, progressDialog);
        } catch (Exception e) {
            DebugLog2.logInfo(R$1.toString("", 4),
                    new StringBuilder().append(R$1.toString("", 1225))
                            .append(e.getMessage()).toString());
        }
    }

}
