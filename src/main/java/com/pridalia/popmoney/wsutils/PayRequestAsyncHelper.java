/*
 * Runs a pay or reject call for a request screen off the main thread and decides which fragment
 * comes next. onPreExecute shows a progress dialog and marks the session active; doInBackground
 * posts the parameters and picks the next screen class from the reply; onPostExecute removes the
 * dialog, clears the active flag, then creates that class and swaps it in for the requesting
 * fragment. A null result from the background step, whatever the cause, becomes a generic error
 * dialog instead of navigation. Step-up and failure replies are also stored in the session state
 * for the screens that follow.
 */
package com.pridalia.popmoney.wsutils;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.android.volley.R$1;
import com.pridalia.common.dto.CreateTransferWithRiskMitigationWSRs;
import com.pridalia.common.dto.SendMoneyWsRsData;
import com.pridalia.popmoney.fragment.PayRequest;
import com.pridalia.popmoney.fragment.PayRequestFailure;
import com.pridalia.popmoney.fragment.PayRequestSuccess;
import com.pridalia.popmoney.fragment.RejectRequest;
import com.pridalia.popmoney.fragment.VerifyOtpPayment;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * Pays (payRequest = true) or rejects a money request addressed to the user and opens the
 * screen that matches the reply: success, step-up (OTP), failure, or the rejection note.
 */
public class PayRequestAsyncHelper extends AsyncTask<ArrayList<NameValuePair>, Void, Result> {

    private final PayRequest requester;
    /**
     * Chooses the service path appended to the base address and whether the reply is parsed at
     * all; a rejection only needs a successful JSON reply.
     */
    private final boolean payRequest;
    private ProgressDialog progressDialog;

    public PayRequestAsyncHelper(PayRequest requester, boolean payRequest) {
        this.requester = requester;
        this.payRequest = payRequest;
    }

    @Override
    public void onPreExecute() {
        // Guarded so that the dialog is created and the active flag set only when no dialog exists
        // yet.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(requester.getActivity(), "", XorStrings.getChars(191, ""), true);
            SessionState2.getInstance().setActive(true);
        }
    }

    @Override
    public Result doInBackground(ArrayList<NameValuePair>... params) {
        try {
            // The address is the base stored in the session plus the pay or reject path; only the
            // first parameter list is copied into the form body.
            PopWebServiceClient client = new PopWebServiceClient(SessionState2.getInstance().getAttribute(R$1.toString("", 4))
                    + (payRequest ? R$1.toString("", 6) : XorStrings.getChars(5, "")));
            if (params != null && params.length > 0 && params[0] != null) {
                for (NameValuePair pair : params[0]) {
                    client.addParam(pair.getName(), pair.getValue());
                }
            }
            Result result = client.callService(requester.getActivity(), PopWebServiceClient.RequestMethod.POST);
            // A transport failure, a non-2xx status or a body that is not valid JSON returns null,
            // which onPostExecute turns into the generic error dialog.
            if (result == null || !result.isSuccess() || !BankingUtils.isValidJson(result.getSuccessMessage())) {
                return null;
            }
            // A rejection goes straight to the rejection note without reading the reply body.
            if (!payRequest) {
                result.setNextScreen(RejectRequest.class);
                return result;
            }
            SendMoneyWsRsData data = (SendMoneyWsRsData) ProcessWebServiceData.process(result.getSuccessMessage(), new SendMoneyWsRsData());
            CreateTransferWithRiskMitigationWSRs transfer = data == null ? null : data.getCreateTransferWithRiskMitigationWSRs();
            // A reply that maps to nothing or has no status block is treated as a failure with no
            // message.
            if (transfer == null || transfer.getStatus() == null) {
                result.setNextScreen(PayRequestFailure.class);
                return result;
            }
            String statusCode = transfer.getStatus().getStatusCode();
            // The status code is compared with two fixed values: one opens the success screen, the
            // other the code check, and any other code, including null, falls through to the
            // failure branch.
            if (XorStrings.getChars(6, "").equals(statusCode)) {
                result.setNextScreen(PayRequestSuccess.class);
            } else if (XorStrings.getChars(-6, "").equals(statusCode)) {
                // step-up needed: the OTP screen reads the reply and knows it isn't a send-money flow
                SessionState2.getInstance().setAttribute(R$1.toString("", 1519), transfer);
                SessionState2.getInstance().setAttribute(XorStrings.getChars(4, ""), Boolean.TRUE);
                result.setNextScreen(VerifyOtpPayment.class);
            } else {
                // Other codes keep the transfer in the session and use the first message of the
                // status detail as the failure text when there is one; otherwise the failure text
                // stays null.
                SessionState2.getInstance().setAttribute(R$1.toString("", 1769), transfer);
                if (transfer.getStatus().getStatusDetail() != null
                        && !BankingUtils.isEmptyList(transfer.getStatus().getStatusDetail().getMessageData())) {
                    result.setFailureMessage(transfer.getStatus().getStatusDetail().getMessageData().get(0).getMessgaeDesc());
                }
                result.setNextScreen(PayRequestFailure.class);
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
        // This also covers a result that came back without a next screen.
        if (result == null || result.getNextScreen() == null) {
            new BankingUtils().showErrorDialog(requester.getContext(), R$1.toString("", 2793), XorStrings.getChars(-5, ""));
            return;
        }
        try {
            // The screen class is created through its no-argument constructor; a failure screen
            // then gets the failure message as its only argument.
            Fragment next = (Fragment) result.getNextScreen().newInstance();
            if (next instanceof PayRequestFailure) {
                Bundle bundle = new Bundle();
                bundle.putString(R$1.toString("TSXVOY^RC\\W", 6), result.getFailureMessage());
                next.setArguments(bundle);
            }
            requester.replaceFragment(next, requester.getSessionId(), true);
        } catch (InstantiationException | IllegalAccessException e) {
            // Instantiation errors are only logged, so the user stays on the request screen with
            // the dialog already gone.
            DebugLog2.logInfo(XorStrings.getChars(46, ""), R$1.toString("", 575) + e.getMessage());
        }
    }
}
