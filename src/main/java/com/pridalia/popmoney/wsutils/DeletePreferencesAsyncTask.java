/*
 * Background task that deletes preference entries by POSTing to a URL built from a session base
 * address, a path and an id suffix, then refetches the preferences and hands them to the
 * Preferences fragment. onPreExecute shows a progress dialog over the fragment's activity and
 * marks the session active. doInBackground runs the two calls in sequence, sending the GET only
 * after a successful POST. onPostExecute dismisses the dialog, tells the fragment to update and
 * clears the active flag.
 */
package com.pridalia.popmoney.wsutils;

import android.os.AsyncTask;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.touchbanking.AppSession;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * The Class DeletePreferencesAsyncTask.
 */
public class DeletePreferencesAsyncTask extends AsyncTask {

    /**
     * The title.
     */
    private String title;

    /**
     * The message.
     */
    private String message;

    /**
     * The progress dialog.
     */
    private ProgressDialog progressDialog = null;
    private String urlPrefix;
    private String urlSuffix;
    private com.pridalia.popmoney.fragment.Preferences preferences;

    /**
     * Reload on success and notify on finish.
     */
    public boolean reloadOnSuccess, notifyOnFinish;

    /**
     * The prefix and suffix are concatenated directly after the session base address; the two
     * flags are forwarded unchanged to the fragment.
     */
    public DeletePreferencesAsyncTask(com.pridalia.popmoney.fragment.Preferences pref, String msg, String url, String urlIds,
                                      boolean reload, boolean notify) {
        this.preferences = pref;
        this.message = msg;
        this.urlPrefix = url;
        this.urlSuffix = urlIds;
        this.reloadOnSuccess = reload;
        this.notifyOnFinish = notify;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.os.AsyncTask#doInBackground(Params[])
     */
    public com.pridalia.popmoney.wsutils.Result doInBackground(ArrayList<NameValuePair>... params) {
        try {
            // For example, prefix "a/" and suffix "12" give base plus "a/12".
            PopWebServiceClient client = new PopWebServiceClient(AppSession.getInstance().getAttribute(R$1.toString("", 1247)) + urlPrefix + "" + urlSuffix);
            Result webResponse = client.callService(preferences.getActivity(), PopWebServiceClient.RequestMethod.POST);
            // A null response makes this call throw; the exception is caught below, and the task
            // ends with null like any other failure.
            if (webResponse.isSuccess()) {
                client = new PopWebServiceClient(AppSession.getInstance().getAttribute(XorStrings.getChars(-10, "")) + XorStrings.getChars(14, ""));
                // This GET uses the overload that takes no context.
                Result result = client.callService(PopWebServiceClient.RequestMethod.GET);
                if (result != null && result.isSuccess()
                        && BankingUtils.isValidJson(result.getSuccessMessage())) {
                    // The fragment processes the refreshed data, and its return value becomes the
                    // task result.
                    return preferences.updatePreferencesDetails(result, reloadOnSuccess, notifyOnFinish);
                }
            }

        } catch (Exception e) {
            // Any exception in either call is logged and the task yields null.
            DebugLog2.logInfo(XorStrings.getChars(1403, ""), new StringBuilder().append(XorStrings.getChars(64, "")).append(e.getMessage()).toString());
        }
        return null;
    }

    @Override
    public Object doInBackground(Object[] params) {
        try {
            // Raw AsyncTask entry point that casts the varargs to the typed overload; a
            // DeletePreferencesAsyncTask$Exception becomes a null result.
            return doInBackground((ArrayList[]) params);
        } catch (DeletePreferencesAsyncTask$Exception e) {
            return null;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
     */
    public void onPostExecute(Result result) {
        super.onPostExecute(result);
        if (progressDialog != null && ProgressDialog.isDialogShowing()) ProgressDialog.dismissDialog();
        // Called whatever the background result, including null, so the fragment is notified with
        // the flags given at construction.
        preferences.onUpdatePreferences(notifyOnFinish, reloadOnSuccess);
        AppSession.getInstance().setActive(false);

    }

    @Override
    public void onPostExecute(Object result) {
        try {
            // Casts to Result and delegates; a DeletePreferencesAsyncTask$Exception is swallowed.
            onPostExecute((Result) result);
        } catch (DeletePreferencesAsyncTask$Exception e) {
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.os.AsyncTask#onPreExecute()
     */
    @Override
    public void onPreExecute() {
        try {
            // The dialog and the active flag are set only when no dialog exists yet, so a repeated
            // call does not open a second dialog.
            if (progressDialog == null) {
                progressDialog = ProgressDialog.showDialog(preferences.getActivity(), title, message, true);
                AppSession.getInstance().setActive(true);
            }
            // Receives both the task and the dialog, and is called on every invocation.
            BankingUtils.cancelTaskIfOffline(preferences.getActivity(), this,
                    progressDialog);
        } catch (Exception e) {
            // A failure while showing the dialog or checking connectivity is logged and execution
            // continues.
            DebugLog2.logInfo(XorStrings.getChars(1617, ""), new StringBuilder().append(R$1.toString("", 26)).append(e.getMessage()).toString());
        }
    }
}
