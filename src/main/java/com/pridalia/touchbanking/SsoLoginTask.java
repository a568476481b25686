/*
 * Runs an SSO login sequence off the UI thread, then routes to a screen chosen by SSO data kept in
 * encrypted preferences. In batch mode, performRequest first sends one VALIDATE call per parameter
 * key and, if the last of them succeeds, a FETCH call whose result the fragment handles. It then
 * sends a SUBMIT call with the caller's parameters in every mode. The value it returns comes only
 * from the fetch step. handleResult dismisses the dialog, clears the busy flag and, unless the
 * response failed, reads the redirection page to either start a TransferNowActivitiesTask or open
 * an AccountDatePickerFragment carrying showFlag.
 */
package com.pridalia.touchbanking;

import android.os.AsyncTask;
import android.os.Bundle;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.TnSsoData;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Runs the configured service calls in the background and then opens the screen
 * named by the stored SSO redirection page.
 */
public class SsoLoginTask extends AsyncTask<ArrayList<NameValuePair>, Object, ServiceResponse> {

    private ProgressDialog progressDialog = null;
    private ConfirmPhoneNumberFragment fragment;
    /**
     * Each key is appended to the base URL plus pathSuffix to form one VALIDATE call in batch
     * mode, and the keys are not read otherwise.
     */
    private List<String> parameterKeys;
    private String dialogMessage;
    private String pathSuffix;
    private boolean isBatch;
    /**
     * Filled by loadSsoData during handleResult and read right after for the redirection page.
     */
    private TnSsoData ssoData;
    /**
     * Passed on to the AccountDatePickerFragment as a boolean argument when the redirect targets
     * that screen.
     */
    private boolean showFlag;

    public SsoLoginTask(ConfirmPhoneNumberFragment fragment, String dialogMessage, String pathSuffix, List<String> keys, boolean isBatch, boolean showFlag) {
        this.fragment = fragment;
        this.dialogMessage = dialogMessage;
        this.pathSuffix = pathSuffix;
        this.parameterKeys = keys;
        this.isBatch=isBatch;
        this.showFlag = showFlag;
    }

    /**
     * Parses the JSON stored under a pooled preferences key into TnSsoData. A
     * TouchBankingException2 is swallowed, leaving ssoData at its previous value, which is null on
     * first use.
     */
    private final void loadSsoData(){
        try {
            ssoData = (TnSsoData) JsonUtils.fromJson3(
                    new EncryptedPrefs(ActivityProvider.getInstance().getActivity(), R$1.toString("", 131), StringPool.getChars(3, ""), true)
                            .get(R$1.toString("", 6)),
                    TnSsoData.class);
        } catch (TouchBankingException2 e) {

        }
    }

    public ServiceResponse performRequest(ArrayList<NameValuePair>... parameters) {

        ServiceResponse response = null;
        try {

            EncryptedPrefs prefs = new EncryptedPrefs(ActivityProvider.getInstance().getActivity(),
                    R$1.toString("", 52), StringPool.getChars(28, ""), true);
            String serverURL = prefs.get(StringPool.getChars(507, ""));

            // Outside batch mode response is never assigned, so the method returns null even when
            // the submit succeeds.
            if(isBatch){
                ServiceResponse batchResponse = null;
                // With keys "a" and "b", calls go to base+suffix+"a" and then base+suffix+"b", and
                // batchResponse keeps only the second result. An empty key list leaves
                // batchResponse null, so no fetch is made.
                for ( int index=0 ; index<parameterKeys.size() ; index ++){
                    StringBuilder builder =  new StringBuilder();
                    DebugLog.logString(StringPool.getChars(-35, ""), builder.append(R$1.toString("", 23)).append(index).toString());
                    ServiceCall call = new ServiceCall(serverURL+pathSuffix + parameterKeys.get(index), fragment.getActivity());
                    batchResponse = call.execute(fragment.getActivity(),ServiceCall.RequestMode.VALIDATE);
                }
                // only the last call's result decides whether the follow-up request is made
                if(!ValidationUtils.isNull(batchResponse) && batchResponse.isSuccessful()){
                    final ServiceCall fetchCall = new ServiceCall(serverURL + R$1.toString("", 66), fragment.getActivity());
                    ServiceResponse fetchResponse = fetchCall.executeRequest(ServiceCall.RequestMode.FETCH);
                    // Only a successful fetch with a non-empty body is handed to the fragment, and
                    // anything else leaves the result null.
                    if(fetchResponse != null && fetchResponse.isSuccessful() && !ValidationUtils.isEmpty(fetchResponse.getBody())) {
                        response = fragment.handleResponse(fetchResponse);
                    }else{
                        response=null;
                    }
                }
            }

            // The submit step runs after the batch step whatever its outcome, and also when
            // isBatch is false.
            final ServiceCall submitCall = new ServiceCall(serverURL + R$1.toString("", 1395), fragment.getActivity());

            DebugLog.logObject(R$1.toString("", 6), new StringBuilder().append(serverURL).append(R$1.toString("", 261)).toString());

            ArrayList<NameValuePair> additionalParams = new ArrayList<NameValuePair>();
            if (parameters != null && parameters.length > 0) {
                additionalParams = parameters[0];
            }

            if (additionalParams != null && !additionalParams.isEmpty()) {
                for (NameValuePair param : additionalParams) {
                    // As in ServiceRequestTask, a parameter with this pooled name, compared
                    // case-insensitively, is not sent and not logged.
                    if (!StringPool.getChars(23, "").equalsIgnoreCase(param.getName())) {
                        submitCall.addParam(param.getName(), param.getValue());
                        DebugLog.logObject(R$1.toString("", 61), (new StringBuilder()).append(param.getName()).append(" ").append(param.getValue()).toString());
                    }
                }
            }
            // The submit response is discarded, so it never changes the returned value.
            submitCall.execute(fragment.getActivity(), ServiceCall.RequestMode.SUBMIT);
        } catch(Exception e) {
            // An exception thrown anywhere in the try is printed. The method still returns
            // response, which may hold the handled fetch result if the failure came later.
            e.printStackTrace();
        }

        return response;
    }

    public void dismissProgress(){
        if (!ValidationUtils.isNull(progressDialog)) {
            progressDialog.dismissDialog();
        }
    }

    public void handleResult(ServiceResponse response) {

        super.onPostExecute(response);
        if (!ValidationUtils.isNull(progressDialog)) {
            if (progressDialog.isDialogShowing()) {
                progressDialog.dismissDialog();
            }
        }
        ScreenState.getInstance().setBusy(false);
        // Only a non-null unsuccessful response shows an error. A null response, as always happens
        // outside batch mode, continues to the redirect logic.
        if (response != null && !response.isSuccessful()) {
            ValidationUtils.showError(fragment.getContext());
        } else {
            loadSsoData();
            // url is null when processSSOKeyWSRs or its redirection page is missing. Then clazz is
            // null, neither branch matches, and no navigation happens.
            String url = !ValidationUtils.isNull(ssoData.getProcessSSOKeyWSRs())
                    && !ValidationUtils.isNull(ssoData.getProcessSSOKeyWSRs().getRedirectionPage()) ?
                    ssoData.getProcessSSOKeyWSRs().getRedirectionPage() : null;
            Class clazz = ValidationUtils.isNull(url)? null :UrlUtils.getPageClass(url);
            // The target screen is chosen by comparing class names case-insensitively.
            if(!ValidationUtils.isNull(clazz) && clazz.getName().equalsIgnoreCase(ActivitiesFragment.class.getName())){
                TransferNowActivitiesTask activitiesTask = new TransferNowActivitiesTask(fragment, R$1.toString("", 41));
                ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair(StringPool.getChars(5, ""), R$1.toString("", 1295)));

                // Sends the date that getDateDaysAgo gives for 180 days back.
                params.add(new BasicNameValuePair(R$1.toString("", 4), BankingUtils.getDateDaysAgo(180)));
                params.add(new BasicNameValuePair(StringPool.getChars(4, ""), R$1.toString("", -21)));
                // The three parameters go to the activities task as its single parameter list.
                activitiesTask.execute(new ArrayList[]{params});


            } else if(!ValidationUtils.isNull(clazz) && clazz.getName().equalsIgnoreCase(AccountDatePickerFragment.class.getName())){
                Bundle bundle = new Bundle();
                // showFlag is stored under a pooled key in the new fragment's arguments.
                bundle.putBoolean(StringPool.getChars(43, ""),showFlag);
                AccountDatePickerFragment fragment1 =  new AccountDatePickerFragment();
                fragment1.setArguments(bundle);
                fragment.replaceFragment(fragment1, fragment.container.getId(), true);
            }
        }
    }

    @Override
    public ServiceResponse doInBackground(ArrayList<NameValuePair>[] parameters) {
        try {
            // A TouchBankingException2 that escapes performRequest yields a null result, which
            // handleResult sends down its redirect path.
            return performRequest(parameters);
        } catch (TouchBankingException2 e) {
            return null;
        }
    }

    @Override
    public void onPostExecute(ServiceResponse result) {
        try {
            handleResult(result);
        } catch (TouchBankingException2 e) {}
    }

    @Override
    public void onPreExecute() {
        try {

            // The dialog is created and the busy flag set only once per task. Unlike
            // ServiceRequestTask, the dialog is not set to indeterminate.
            if (progressDialog == null) {
                progressDialog = ProgressDialog.createDialog(
                        fragment.getActivity(), "", dialogMessage, true);
                ScreenState.getInstance().setBusy(true);
            }
            // Failures while showing progress are logged and not rethrown, so the task continues.
            ValidationUtils.executeWithProgress(fragment.getContext(), this, progressDialog);
        } catch (Exception e) {
            DebugLog.logEvent(StringPool.getChars(5, ""), new StringBuilder().append(R$1.toString("", 3599)).append(e.getMessage()).toString());
        }
    }
}
