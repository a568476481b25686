/*
 * Posts the deposit parameters from the receive-payment screen, reads the status code of the reply
 * and replaces that screen with the success, code-check or failure screen. The call is framed like
 * the other task helpers: onPreExecute shows a dialog and marks the session active, and
 * onPostExecute always clears both before it navigates or shows the generic error. The mapped
 * reply is stored in the session state whatever its status, so the screen that follows can read
 * it.
 */
package com.pridalia.popmoney.wsutils;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;

import com.android.volley.R$1;
import com.pridalia.common.dto.ReceivePaymentWSRs;
import com.pridalia.popmoney.fragment.ReceivePayment;
import com.pridalia.popmoney.fragment.ReceivePaymentFailure;
import com.pridalia.popmoney.fragment.ReceivePaymentOtp;
import com.pridalia.popmoney.fragment.ReceivePaymentSuccess;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * Accepts an incoming payment into the chosen account or card, then opens the deposit result,
 * or the code check when the service asks for one.
 */
public class ReceivePaymentAsyncHelper extends AsyncTask<ArrayList<BasicNameValuePair>, Void, Result> {

    private final ReceivePayment fragment;
    private ProgressDialog progressDialog;

    public ReceivePaymentAsyncHelper(ReceivePayment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPreExecute() {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(fragment.getActivity(), "", XorStrings.getChars(191, ""), true);
            SessionState2.getInstance().setActive(true);
        }
    }

    @Override
    public Result doInBackground(ArrayList<BasicNameValuePair>... params) {
        try {
            PopWebServiceClient client = new PopWebServiceClient(SessionState2.getInstance().getAttribute(R$1.toString("", 4))
                    + R$1.toString("", 23));
            if (params != null && params.length > 0 && params[0] != null) {
                for (BasicNameValuePair pair : params[0]) {
                    client.addParam(pair.getName(), pair.getValue());
                }
            }
            Result result = client.callService(fragment.getActivity(), PopWebServiceClient.RequestMethod.POST);
            // Network, HTTP or JSON failures return null and so end in the generic error dialog,
            // not on the failure screen.
            if (result == null || !result.isSuccess() || !BankingUtils.isValidJson(result.getSuccessMessage())) {
                return null;
            }
            ReceivePaymentWSRs response = (ReceivePaymentWSRs) ProcessWebServiceData.process(result.getSuccessMessage(), new ReceivePaymentWSRs());
            // the failure screen reads the reply for its PEP/severe message
            SessionState2.getInstance().setAttribute(R$1.toString("", 1363), response);
            // A reply that does not map, or lacks a status, gives a null code; it matches neither
            // value and opens the failure screen, and the stored reply may then be null.
            String statusCode = response == null || response.getStatus() == null ? null : response.getStatus().getStatusCode();
            if (XorStrings.getChars(6, "").equals(statusCode)) {
                result.setNextScreen(ReceivePaymentSuccess.class);
            } else if (XorStrings.getChars(-6, "").equals(statusCode)) {
                result.setNextScreen(ReceivePaymentOtp.class);
            } else {
                result.setNextScreen(ReceivePaymentFailure.class);
            }
            return result;
        } catch (Exception e) {
            DebugLog2.logInfo(XorStrings.getChars(86, ""), XorStrings.getChars(30, "") + e.getMessage());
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
        if (result == null || result.getNextScreen() == null) {
            new BankingUtils().showErrorDialog(fragment.getContext(), R$1.toString("", 2793), XorStrings.getChars(-5, ""));
            return;
        }
        try {
            // The next screen gets no arguments; the reply stored in the session is the only data
            // this task leaves for it.
            fragment.replaceFragment((Fragment) result.getNextScreen().newInstance(), fragment.getSessionId(), true);
        } catch (InstantiationException | IllegalAccessException e) {
            DebugLog2.logInfo(XorStrings.getChars(46, ""), R$1.toString("", 575) + e.getMessage());
        }
    }
}
