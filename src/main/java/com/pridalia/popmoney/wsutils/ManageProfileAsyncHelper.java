/*
 * Runs one web service call on a background thread. On success it refreshes the contact list and
 * the cached risk status in session state, then moves to a screen chosen by a caller-supplied
 * class. The constructor stores the fragment, endpoint, dialog message, HTTP method and target
 * class. onPreExecute shows a progress dialog and marks the session active, and doInBackground
 * makes the calls and builds a Result. onPostExecute dismisses the dialog, clears the active flag
 * and replaces the fragment. The SessionState2 singleton is the shared state: it supplies the
 * service base address and receives the updated risk data.
 */
package com.pridalia.popmoney.wsutils;

import android.os.AsyncTask;
import android.support.v4.app.Fragment;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.GetRiskStatusWSRs;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.popmoney.fragment.PayRequest;
import com.pridalia.popmoney.fragment.SendMoney;
import com.pridalia.popmoney.fragment.VerifyOtpPayment;
import com.pridalia.popmoney.wsutils.PopWebServiceClient.RequestMethod;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.XorStrings;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class ManageProfileAsyncHelper extends AsyncTask<ArrayList<NameValuePair>, Void, Result> {

    private String title;
    private Fragment fragment;
    private ProgressDialog progressDialog = null;
    /**
     * Only selects the next screen: onPostExecute instantiates it and compares its class name with
     * SendMoney and PayRequest, and a null value skips navigation.
     */
    private Class<?> resultClass;
    private String endpoint;
    private String message;
    /**
     * A null value makes doInBackground fall back to POST.
     */
    private RequestMethod requestMethod = null;

    public ManageProfileAsyncHelper(Fragment fragment, String endpoint, Class<?> resultClass, String message, RequestMethod requestMethod) {
        this.fragment = fragment;
        this.endpoint = endpoint;
        this.message = message;
        this.requestMethod = requestMethod;
        this.resultClass = resultClass;
    }

    @Override
    public Result doInBackground(ArrayList<NameValuePair>... params) {
        Result result = new Result();
        // The endpoint is joined to the base address from session state exactly as given, with no
        // separator added.
        PopWebServiceClient webServiceClient = new PopWebServiceClient(SessionState2.getInstance().getAttribute(R$1.toString("", 31)) + endpoint);

        ArrayList<NameValuePair> requestParams = new ArrayList<NameValuePair>();
        // Only the first parameter list is used; if none is passed, the request carries no
        // parameters.
        if (params != null && params.length > 0) {
            requestParams = params[0];
        }

        if (requestParams != null && !requestParams.isEmpty()) {
            for (NameValuePair param : requestParams) {
                // one parameter name is never sent to the service
                if (!R$1.toString("", 1159).equalsIgnoreCase(param.getName())) {
                    webServiceClient.addParam(param.getName(), param.getValue());
                }
            }
        }

        // BankingUtils.isNull decides the method: POST when requestMethod is null, otherwise the
        // caller's method.
        Result webServiceResults = (BankingUtils.isNull(requestMethod)) ? webServiceClient.callService(fragment.getActivity(), RequestMethod.POST) : webServiceClient.callService(fragment.getActivity(), requestMethod);

        // All follow-up work needs a successful call with a valid JSON body; otherwise the freshly
        // created Result is returned without the success or navigation flags being set here.
        if (webServiceResults != null && webServiceResults.isSuccess() && BankingUtils.isValidJson(webServiceResults.getSuccessMessage())) {

            String getContactsWebServiceUrl = SessionState2.getInstance().getAttribute(R$1.toString("", 143))
                    + R$1.toString("", 78) + R$1.toString("", 73) + XorStrings.getChars(52, "");
            PopWebServiceClient getConTactsWebServiceClient = new PopWebServiceClient(getContactsWebServiceUrl);
            // A secondary GET refreshes the contact list. Its outcome is only checked before
            // adding the contacts and does not change the returned Result.
            Result getbContactResults = getConTactsWebServiceClient.callService(RequestMethod.GET);
            if (getbContactResults != null && getbContactResults.isSuccess() && BankingUtils.isValidJson(getbContactResults.getSuccessMessage())) {
                GetContactsAsyncTaskHelper.addWebContacts(getbContactResults);
            }
            if (webServiceResults != null) {
                try {
                    if (webServiceResults.isSuccess()) {

                        JSONParser parser = new JSONParser();
                        // The body is parsed as a JSON object. A body that is valid JSON but not
                        // an object fails this cast and is handled by the catch below.
                        JSONObject respObj = (JSONObject) parser.parse(new BufferedReader(new StringReader(webServiceResults.getSuccessMessage())));
                        Gson gson = new Gson();

                        // Risk data is refreshed only when the response holds this entry with a
                        // non-null value.
                        if (respObj.containsKey(XorStrings.getChars(21, "")) && !BankingUtils.isNull(respObj.get(R$1.toString("", -40)))) {
                            GetRiskStatusWSRs getRiskStatusWSRs = gson.fromJson(respObj.get(XorStrings.getChars(3, "")).toString(), GetRiskStatusWSRs.class);
                            // The cached PopSsoData is updated in place and stored back with the
                            // fraud flag derived from it. If no PopSsoData is cached, the call on
                            // it throws and the catch below skips navigation.
                            PopSsoData popSsoData = (PopSsoData) SessionState2.getInstance().getAttribute(XorStrings.getChars(48, ""));
                            popSsoData.setGetRiskStatusWSRs(getRiskStatusWSRs);
                            boolean hasTemporaryFlag = BankingUtils.hasFraudRiskStatus(popSsoData, fragment.getActivity());
                            SessionState2.getInstance().setAttribute(R$1.toString("", 55), hasTemporaryFlag);
                            SessionState2.getInstance().setAttribute(XorStrings.getChars(-66, ""), popSsoData);
                        }

                        // Reached only when parsing and any risk update completed without an
                        // exception.
                        result.setToNavigateTonextScreen(true);
                    }
                } catch (Exception e) {
                    // Errors are logged and swallowed, so the task still reports the main call's
                    // success but leaves the navigation flag unset.
                    DebugLog2.logInfo(R$1.toString("", 108), new StringBuilder().append(XorStrings.getChars(4, "")).append(e.getMessage()).toString());
                }
            }
            // Success mirrors the main call, not the contacts call.
            result.setSuccess(webServiceResults.isSuccess());
            return result;
        }
        return result;
    }

    @Override
    public void onPreExecute() {
        try {
            if (progressDialog == null) {
                // The dialog is created once per task instance, and the session stays marked
                // active until onPostExecute clears the flag.
                progressDialog = ProgressDialog.show(fragment.getActivity(), title, message, true);
                SessionState2.getInstance().setActive(true);
            }
            // Runs on every call, passing this task and its dialog so the helper can cancel them
            // when the device is offline.
            BankingUtils.cancelTaskIfOffline(fragment.getActivity(), this, progressDialog);
        } catch (Exception e) {
            DebugLog2.logInfo(XorStrings.getChars(29, ""), new StringBuilder().append(XorStrings.getChars(240, "")).append(e.getMessage()).toString());
        }
    }


    @Override
    public void onPostExecute(Result result) {
        super.onPostExecute(result);

        if (progressDialog != null && ProgressDialog.isDialogShowing()) {
            ProgressDialog.dismissDialog();
        }
        SessionState2.getInstance().setActive(false);
        if (!BankingUtils.isNull(resultClass)) {
            Object responseBean;
            try {
                // resultClass needs an accessible no-argument constructor; otherwise the exception
                // is logged and no navigation happens. The instance is used only for its class
                // name.
                responseBean = resultClass.newInstance();
                DebugLog2.logVerbose(R$1.toString("", 4), XorStrings.getChars(3, "") + responseBean.getClass().getCanonicalName());
                // The check uses the canonical name, ignoring case, so only exactly SendMoney or
                // PayRequest match, not their subclasses. Both branches cast the fragment to
                // TouchBankingFragment.
                if (responseBean.getClass().getCanonicalName().equalsIgnoreCase(SendMoney.class.getName())) {
                    // Marks the activity state as not saved so the back-stack pop and replace
                    // below are not refused as coming after a state save.
                    fragment.getActivity().onStateNotSaved();
                    // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so entries up to and
                    // including the one named after SendMoney are popped before a fresh SendMoney
                    // is shown.
                    fragment.getFragmentManager().popBackStack(SendMoney.class.getName(), 1);
                    ((TouchBankingFragment) fragment).replaceFragment(new SendMoney(), ((TouchBankingFragment) fragment).getSessionId(), true);
                } else if (responseBean.getClass().getCanonicalName().equalsIgnoreCase(PayRequest.class.getName())) {
                    ((TouchBankingFragment) fragment).replaceFragment(new VerifyOtpPayment(), ((TouchBankingFragment) fragment).getSessionId(), true);
                }
            } catch (InstantiationException e) {
                DebugLog2.logInfo(R$1.toString("", 114), new StringBuilder().append(XorStrings.getChars(725, "")).append(e.getMessage()).toString());
            } catch (IllegalAccessException e) {
                DebugLog2.logInfo(XorStrings.getChars(6, ""), new StringBuilder().append(XorStrings.getChars(3, "")).append(e.getMessage()).toString());
            }

        }

    }
}
