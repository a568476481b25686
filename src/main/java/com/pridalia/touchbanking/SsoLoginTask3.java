/*
 * Runs a background POST on behalf of a fragment as an Android AsyncTask, then routes the user
 * according to the result. onPreExecute shows a progress dialog and locks the screen.
 * doInBackground hands the first list of name/value pairs to sendRequest, which posts them to an
 * address built from a base URL kept in encrypted preferences. onPostExecute passes the response
 * to handleResult. On a matching status, handleResult clears the update-agreement flag on the
 * stored TnSsoData, saves it back, and uses its redirection page to start an activities request or
 * open a date-picker fragment.
 */
package com.pridalia.touchbanking;

import android.os.AsyncTask;
import android.support.v4.app.Fragment;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.StatusResponse;
import com.pridalia.common.dto.TnSsoData;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SsoLoginTask3 extends AsyncTask<ArrayList<NameValuePair>, Void, ServiceResponse> {

    private Fragment fragment = null;
    /**
     * Assigned only inside handleResult's success path, just before storeValue writes to it.
     */
    private EncryptedPrefs preferences;
    private String message;

    /**
     * Created once in onPreExecute; handleResult dismisses it and releases the screen lock taken
     * alongside it.
     */
    private ProgressDialog progressDialog = null;

    /**
     * message is the dialog text; fragment supplies the activity, the context and, in
     * handleResult, the navigation container.
     */
    public SsoLoginTask3(Fragment fragment, String message, String keys) {
        super();
        this.fragment = fragment;
        this.message = message;
    }

    /**
     * Runs on the worker thread; a null result reaches handleResult, which then only dismisses the
     * dialog and takes neither branch.
     */
    @Override
    public ServiceResponse doInBackground(final ArrayList<NameValuePair>... params) {
        try {
            return sendRequest(params);
        }catch (RequestTimeoutException ex) {
        }
        return null;
    }

    @Override
    public void onPostExecute(final ServiceResponse result) {
        try {
            handleResult(result);
        }catch (RequestTimeoutException ex) {
        }
    }

    @Override
    public void onPreExecute() {
        try {
            // The null check makes a repeated call reuse the existing dialog and take the screen
            // lock only once.
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(fragment.getActivity(), "", message, true);
                ScreenState.getInstance().setLocked(true);
            }
            // Runs on every call, including when the dialog already existed.
            ValidationUtils.attachTask(fragment.getContext(), this, progressDialog);
        }catch (Exception ex) {
            // Failures are logged and not rethrown, so the task still moves on to doInBackground.
            DebugLog.logEvent(XorStrings.getChars(-58, ""), "" + R$1.toString("", 3) + ex.getMessage());
        }
    }

    /**
     * Only params[0] is sent; any further lists are ignored.
     */
    public ServiceResponse sendRequest(ArrayList<NameValuePair>... params) {
        try {
            // The endpoint is the base URL read from an encrypted store plus a fixed path.
            EncryptedPrefs prefs = new EncryptedPrefs(ActivityProvider.getInstance().getActivity(), XorStrings.getChars(84, ""), R$1.toString("", 4), true);
            String baseUrl = prefs.get(R$1.toString("", 137));
            ServiceCall service = new ServiceCall(baseUrl + R$1.toString("", -28), fragment.getActivity());
            DebugLog.logObject(R$1.toString("", 36), "" + baseUrl + XorStrings.getChars(5, ""));

            ArrayList<NameValuePair> data2add = new ArrayList<NameValuePair>();

            // The default empty list means a missing or empty varargs array sends a POST with no
            // parameters.
            if (params != null && params.length > 0) {
                data2add = params[0];
            }

            if (data2add != null && !data2add.isEmpty()) {
                for (NameValuePair values : data2add) {
                    // One parameter name, compared case-insensitively, is left out of the request;
                    // every other pair is added and logged.
                    if (!R$1.toString("", 65).equalsIgnoreCase(values.getName())) {
                        service.addParam(values.getName(), values.getValue());
                        DebugLog.logObject(XorStrings.getChars(-74, ""), "" + values.getName() + " " + values.getValue());
                    }
                }
            }
            // Blocking POST; its response becomes doInBackground's result.
            return service.send(fragment.getActivity(), ServiceCall.RequestMode.POST);
        } catch (Exception e) {
            // Any exception is printed and null is returned, which handleResult treats as no
            // response.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The dialog is dismissed and the screen unlocked first, if the dialog is showing, so the UI
     * is released on failure, on null and on success alike.
     */
    public void handleResult(ServiceResponse result) {
        super.onPostExecute(result);
        if (!ValidationUtils.isEmpty(progressDialog)) {
            if (progressDialog.isDialogShowing()) {
                progressDialog.dismissDialog();
                ScreenState.getInstance().setLocked(false);
            }
        }

        // A response that arrived but failed shows a generic error and ends handling.
        if (result != null && !result.isSuccessful()) {
            ValidationUtils.showError(fragment.getContext());
            return;
        }

        if (result != null && result.isSuccessful()) {
            // Routing continues only when the parsed StatusResponse has a status code that matches
            // the expected value case-insensitively.
            StatusResponse statusResponse = (StatusResponse) JsonHelper.fromJson2(result.getBody(), new StatusResponse());
            if (!ValidationUtils.isEmpty(statusResponse) && !ValidationUtils.isEmpty(statusResponse.getStatus()) && !ValidationUtils.isEmpty(statusResponse.getStatus().getStatusCode())) {
                if ("".equalsIgnoreCase(statusResponse.getStatus().getStatusCode())) {

                    // This store is kept in the field because storeValue, two lines below, writes
                    // through it.
                    preferences = new EncryptedPrefs(ActivityProvider.getInstance().getActivity(), XorStrings.getChars(2079, ""), R$1.toString("", 5), true);
                    String data = preferences.get(XorStrings.getChars(-22, ""));
                    // The cached TnSsoData is read back from JSON, its update-agreement flag is
                    // cleared, and it is re-saved.
                    TnSsoData tnSsoData = (TnSsoData) JsonUtils.fromJson3(data, TnSsoData.class);
                    tnSsoData.setUpdateAgreement(false);

                    storeValue(R$1.toString("", -17), tnSsoData);

                    String page = null;

                    // Without a redirection page, clazz stays null and neither navigation branch
                    // runs.
                    if (!ValidationUtils.isEmpty(tnSsoData.getProcessSSOKeyWSRs()) && !ValidationUtils.isEmpty(tnSsoData.getProcessSSOKeyWSRs().getRedirectionPage())) {
                        page = tnSsoData.getProcessSSOKeyWSRs().getRedirectionPage();
                    }

                    Class clazz = null;
                    if (!ValidationUtils.isEmpty(page)) {
                        // Maps the page string to a screen class; both branches compare class
                        // names case-insensitively.
                        clazz = UrlUtils.getPageClass(page);
                    }

                    if (!ValidationUtils.isEmpty(clazz) && clazz.getName().equalsIgnoreCase(ActivitiesFragment.class.getName())) {

                        // Starts a follow-up task with three parameters, one being the date 180
                        // days back from BankingUtils.getDateDaysAgo.
                        TransferNowActivitiesTask task = new TransferNowActivitiesTask(fragment, R$1.toString("", 131));
                        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

                        params.add(new BasicNameValuePair(R$1.toString("", 1071), XorStrings.getChars(202, "")));
                        params.add(new BasicNameValuePair(XorStrings.getChars(3, ""), BankingUtils.getDateDaysAgo(180)));
                        params.add(new BasicNameValuePair(R$1.toString("", 265), XorStrings.getChars(5, "")));
                        task.execute(new ArrayList[]{params});
                        return;
                    }

                    if (!ValidationUtils.isEmpty(clazz) && clazz.getName().equalsIgnoreCase(AccountDatePickerFragment.class.getName())) {
                        // Opens a new date-picker fragment in this fragment's container; the cast
                        // requires the host fragment to be a BaseFragment.
                        AccountDatePickerFragment accountTabFragment = new AccountDatePickerFragment();
                        ((BaseFragment) fragment).navigateTo(accountTabFragment, ((BaseFragment) fragment).getContainerId(), true);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Hides the dialog but, unlike handleResult, leaves the screen lock unchanged.
     */
    public void dismissProgress(){
        if (!ValidationUtils.isEmpty(progressDialog))
            progressDialog.dismissDialog();
    }

    /**
     * Serialises the object to JSON and stores it under key; requires preferences to have been set
     * by handleResult.
     */
    public void storeValue(String key, Object object) {
        String value = JsonUtils.toJson2(object);
        preferences.put(key, value);
    }
}
