/*
 * Fetches contacts and user accounts from a web service off the UI thread, then shows the
 * SendMoney fragment. onPreExecute shows a progress dialog and marks the SessionState2 singleton
 * busy. doInBackground builds the URL from a session attribute plus urlSuffix and sends the first
 * parameter list. A successful JSON reply goes to addWebContacts, which copies the parsed lists
 * into the session's PopSsoData. onPostExecute dismisses the dialog, clears the busy flag and,
 * when targetClass is SendMoney, swaps in a new SendMoney fragment.
 */
package com.pridalia.popmoney.wsutils;

import android.os.AsyncTask;
import android.support.v4.app.FragmentManager;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.GetAccountServiceResponse;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.popmoney.fragment.SendMoney;
import com.pridalia.popmoney.fragment.SendMoneySuccess;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * Asynchronous task helper that calls the contacts web service
 * and navigates to the Send money screen when the response comes.
 */
public class GetContactsAsyncTaskHelper extends AsyncTask<ArrayList<NameValuePair>, Void, Result> {

    /**
     * Created at most once per task in onPreExecute; onPostExecute dismisses the dialog only if
     * this is non-null.
     */
    private ProgressDialog progressDialog = null;
    private SendMoneySuccess sendMoneyFragment;
    private String message;
    private String urlSuffix;
    private Class<?> targetClass;
    private String title;
    /**
     * When null, doInBackground falls back to RequestMethod.DEFAULT.
     */
    private PopWebServiceClient.RequestMethod requestMethod = null;

    public GetContactsAsyncTaskHelper(SendMoneySuccess sendMoneyFragment, String message, String urlSuffix,
                                      Class<?> targetClass, PopWebServiceClient.RequestMethod requestMethod) {
        this.sendMoneyFragment = sendMoneyFragment;
        this.message = message;
        this.urlSuffix = urlSuffix;
        this.targetClass = targetClass;
        this.requestMethod = requestMethod;
    }

    /**
     * Parse the response fields returned from getContacts and getUserAccounts
     * @param response result
     * @return result holding the success flag
     */
    public static Result addWebContacts(Result response) {
        // A fresh Result is always returned; for a null response it is returned without any setter
        // called.
        Result result = new Result();
        if (null != response) {
            if (response.isSuccess()) {
                String successMessage = response.getSuccessMessage();
                GetAccountServiceResponse accountResponse = new GetAccountServiceResponse();
                accountResponse = (GetAccountServiceResponse) ProcessWebServiceData.process(successMessage, accountResponse);
                SessionState2 sessionState = SessionState2.getInstance();
                PopSsoData data = (PopSsoData) sessionState.getAttribute(R$1.toString("", -22));
                // Only lists the reply actually carries overwrite the session copy, so a missing
                // list keeps its earlier session value.
                if (!(BankingUtils.isNull(accountResponse.getGetContactsWSRs()))){
                    data.setGetContactsWSRs(accountResponse.getGetContactsWSRs());
                }

                if (!(BankingUtils.isNull(accountResponse.getGetUserAccountsWSRs()))) {
                    data.setGetUserAccountsWSRs(accountResponse.getGetUserAccountsWSRs());
                }

                SessionState2 sessionObject = SessionState2.getInstance();
                // The updated data is stored back under its own session key, and a separate
                // attribute is then removed.
                sessionObject.setAttribute(XorStrings.getChars(1155, ""), data);
                SessionState2.getInstance().removeAttribute(XorStrings.getChars(-4,""));
                // The navigation flag is set only on success, while the success flag below is
                // copied in both cases.
                result.setToNavigateTonextScreen(true);
            }
            result.setSuccess(response.isSuccess());
        }
        return result;
    }

    @Override
    public Result doInBackground(ArrayList<NameValuePair>... params) {
        Result resultObj = null;
        PopWebServiceClient client;
        Result result = null;
        client = new PopWebServiceClient(SessionState2.getInstance().getAttribute(XorStrings.getChars(29,""))
                + urlSuffix);

        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        // Only the first list of the varargs is used; any further lists are ignored.
        if (params != null && params.length > 0) {
            nameValuePairs = params[0];
        }

        if (nameValuePairs != null && !nameValuePairs.isEmpty()){
            for (NameValuePair nameValuePair : nameValuePairs) {
                // One parameter name, matched case-insensitively, is never sent; all other pairs
                // become request params.
                if (!R$1.toString("",-15).equalsIgnoreCase(nameValuePair.getName())) {
                    client.addParam(nameValuePair.getName(), nameValuePair.getValue());
                }
            }
        }

        if (BankingUtils.isNull(requestMethod)) {
            result = client.callService(sendMoneyFragment.getActivity(), PopWebServiceClient.RequestMethod.DEFAULT);
        } else
            result = client.callService(sendMoneyFragment.getActivity(), requestMethod);

        // resultObj stays null for a missing result, a failed call or a non-JSON body;
        // onPostExecute does not read its argument, so the steps below run either way.
        if (null != result && result.isSuccess() && BankingUtils.isValidJson(result.getSuccessMessage())) {
            resultObj = addWebContacts(result);

        }
        return resultObj;
    }

    /**
     * Stops progress animation dialog, creates an instance of the target class and navigates.
     *
     * @param result result from the web call
     */
    @Override
    public void onPostExecute(Result result) {
        super.onPostExecute(result);
        if (null != progressDialog) {
            if (ProgressDialog.isDialogShowing()) {
                ProgressDialog.dismissDialog();
            }
        }

        SessionState2 sessionState = SessionState2.getInstance();
        // Undoes the busy flag set in onPreExecute.
        sessionState.setBusy(false);

        if (!BankingUtils.isNull(targetClass)) {
            try {
                // Instantiating targetClass needs an accessible no-argument constructor; otherwise
                // the exceptions below are logged and nothing navigates.
                Class<?> createdClass = targetClass.newInstance().getClass();
                // Only a SendMoney target leads to navigation; any other class is instantiated and
                // then dropped.
                if (createdClass.getCanonicalName().equalsIgnoreCase(SendMoney.class.getName())) {
                    // Marks the activity state as not saved so the fragment transactions below are
                    // allowed to run.
                    sendMoneyFragment.getActivity().onStateNotSaved();
                    FragmentManager fragmentManager = sendMoneyFragment.getFragmentManager();

                    // Pops back to and including the entry named after SendMoney, so the new
                    // fragment does not sit above an older copy.
                    fragmentManager.popBackStack(SendMoney.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);

                    SendMoney fragment = new SendMoney();
                    sendMoneyFragment.replaceFragment(fragment, sendMoneyFragment.getSessionId(), true);
                }
            } catch (InstantiationException e) {
                DebugLog2.logInfo(XorStrings.getChars(46, ""), R$1.toString("",575) + e.getMessage());
            } catch (IllegalAccessException e) {
                DebugLog2.logInfo(XorStrings.getChars(4, ""), XorStrings.getChars(1599, "") + e.getMessage());
            }
        }
    }

    /**
     * Initializes the progress animation dialog.
     */
    @Override
    public void onPreExecute() {
        try {
            if (progressDialog == null) {
                // Busy is set only when the dialog is first created, matching the single reset in
                // onPostExecute.
                progressDialog = ProgressDialog.create(sendMoneyFragment.getActivity(), title, message, true);
                SessionState2.getInstance().setBusy(true);
            }
            // The task and its dialog are passed to BankingUtils.cancelTaskIfOffline before any
            // background work starts.
            BankingUtils.cancelTaskIfOffline(sendMoneyFragment.getActivity(),
                    GetContactsAsyncTaskHelper.this, progressDialog);
        } catch (Exception ex) {
            // Setup failures are only logged, so execution continues to doInBackground.
            DebugLog2.logInfo(R$1.toString("", -23), XorStrings.getChars(3, "") + ex.getMessage());
        }
    }
}
