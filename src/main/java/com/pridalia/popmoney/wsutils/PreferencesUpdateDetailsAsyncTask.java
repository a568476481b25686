/*
 * Fetches the user's contact details with a GET request off the main thread and hands a valid JSON
 * reply to the preferences screen from the background thread itself. onPreExecute shows a progress
 * dialog only while the screen has an activity; onPostExecute removes it, clears the active flag
 * and then either asks the listener to redraw or shows the generic error.
 */
package com.pridalia.popmoney.wsutils;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.android.volley.R$1;
import com.pridalia.popmoney.fragment.Preferences;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.PreferencesUpdateListener;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * Loads the user's Popmoney e-mail addresses and mobile numbers, lets the preferences screen
 * keep them, and tells the listener to redraw the lists.
 */
public class PreferencesUpdateDetailsAsyncTask extends AsyncTask<ArrayList<NameValuePair>, Void, Result> {

    private final Preferences preferences;
    private final PreferencesUpdateListener listener;
    private ProgressDialog progressDialog;

    public PreferencesUpdateDetailsAsyncTask(Preferences preferences, PreferencesUpdateListener listener) {
        this.preferences = preferences;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        // With no activity there is no dialog and the session is not marked active.
        if (progressDialog == null && preferences.getActivity() != null) {
            progressDialog = ProgressDialog.show(preferences.getActivity(), "", XorStrings.getChars(14, ""), true);
            SessionState2.getInstance().setActive(true);
        }
    }

    @Override
    public Result doInBackground(ArrayList<NameValuePair>... params) {
        try {
            PopWebServiceClient client = new PopWebServiceClient(
                    SessionState2.getInstance().getAttribute(XorStrings.getChars(-10, "")) + XorStrings.getChars(14, ""));
            if (params != null && params.length > 0 && params[0] != null) {
                for (NameValuePair pair : params[0]) {
                    client.addParam(pair.getName(), pair.getValue());
                }
            }
            // The screen's activity also serves for the network check; a null activity skips that
            // check.
            Result result = client.callService(preferences.getActivity(), PopWebServiceClient.RequestMethod.GET);
            if (result != null && result.isSuccess() && BankingUtils.isValidJson(result.getSuccessMessage())) {
                // This runs on the background thread, before onPostExecute; a successful reply
                // that is not JSON is returned without being stored.
                preferences.updatePreferencesDetails(result, true, true);
            }
            return result;
        } catch (Exception e) {
            // Any exception returns null, which leads to the error dialog below.
            DebugLog2.logInfo(R$1.toString("", 1403), XorStrings.getChars(64, "") + e.getMessage());
            return null;
        }
    }

    @Override
    public void onPostExecute(Result result) {
        super.onPostExecute(result);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        SessionState2.getInstance().setActive(false);
        // Success here reflects only the HTTP status, so a reply that failed the JSON check still
        // triggers the redraw.
        if (result != null && result.isSuccess()) {
            listener.onUpdatePreferences(false, false);
        } else {
            new BankingUtils().showErrorDialog(preferences.getContext(), R$1.toString("", 2793), XorStrings.getChars(-5, ""));
        }
    }
}
