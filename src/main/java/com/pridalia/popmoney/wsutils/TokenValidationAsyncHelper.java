/*
 * Runs one code request as an AsyncTask. onPreExecute shows a blocking progress dialog unless
 * silent and flags the shared SessionState2 as active. doInBackground posts the given pairs to a
 * path chosen by the resend and bothCodes flags and, for a validation, parses the JSON reply into
 * the reply field. onPostExecute, on the main thread, clears the flag and then does one of four
 * things: shows an error dialog, announces a resend, does nothing, or passes the parsed statuses
 * to the listener and moves the screen on. The reply field is written in the background and read
 * only afterwards, in onPostExecute.
 */
package com.pridalia.popmoney.wsutils;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.common.dto.ValidateCeTokenValidationCodeWSRs;
import com.pridalia.common.dto.ValidateEmailWSRs;
import com.pridalia.popmoney.fragment.ReceivePaymentFailure;
import com.pridalia.popmoney.fragment.ReceivePaymentSuccess;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.TokenTextListener;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * Sends (text me / call me) or checks the code that guards an incoming payment: the token code,
 * and the second-factor code when both are asked for. A checked code is marked on the screen
 * through the TokenTextListener; when no code is left to check the deposit result opens.
 */
public class TokenValidationAsyncHelper extends AsyncTask<ArrayList<NameValuePair>, Void, Result> {

    /** The reply of a validation: one block per code. */
    static class ValidationReply {
        /**
         * Either block may be missing from the reply; onPostExecute counts a missing block as
         * passed.
         */
        ValidateEmailWSRs validateEmailWSRs;
        ValidateCeTokenValidationCodeWSRs validateCeTokenValidationCodeWSRs;
    }

    private final Fragment fragment;
    private final String progressMessage;
    private final boolean bothCodes;
    /**
     * Takes precedence over bothCodes when the path is chosen; a successful resend only announces
     * resendView and never reaches the listener.
     */
    private final boolean resend;
    /**
     * Skips the progress dialog, so setActive(true) is not called, yet onPostExecute still calls
     * setActive(false).
     */
    private final boolean silent;
    private final TokenTextListener listener;
    private final String tokenId;
    /**
     * Only when true is a successful reply parsed and acted on.
     */
    private final boolean validate;
    /**
     * Read out to accessibility services after a successful resend; it is null when the shorter
     * constructor is used, which skips the announcement.
     */
    private final View resendView;
    private ProgressDialog progressDialog;
    /**
     * Stays null when validate is false, the call fails or the body is not valid JSON.
     */
    private ValidationReply reply;

    public TokenValidationAsyncHelper(Fragment fragment, String progressMessage, boolean bothCodes, boolean resend,
            boolean silent, TokenTextListener listener, String tokenId, boolean validate) {
        // Same as the full constructor, with no view to announce.
        this(fragment, progressMessage, bothCodes, resend, silent, listener, tokenId, validate, null);
    }

    public TokenValidationAsyncHelper(Fragment fragment, String progressMessage, boolean bothCodes, boolean resend,
            boolean silent, TokenTextListener listener, String tokenId, boolean validate, View resendView) {
        this.fragment = fragment;
        this.progressMessage = progressMessage;
        this.bothCodes = bothCodes;
        this.resend = resend;
        this.silent = silent;
        this.listener = listener;
        this.tokenId = tokenId;
        this.validate = validate;
        this.resendView = resendView;
    }

    @Override
    public void onPreExecute() {
        if (!silent && progressDialog == null) {
            // Indeterminate dialog with an empty title; setActive(true) here pairs with
            // setActive(false) in onPostExecute.
            progressDialog = ProgressDialog.show(fragment.getActivity(), "", progressMessage, true);
            SessionState2.getInstance().setActive(true);
        }
    }

    @Override
    public Result doInBackground(ArrayList<NameValuePair>... params) {
        try {
            // With resend set, the first path is used whatever bothCodes is; otherwise bothCodes
            // picks between the other two. The path is appended to a base URL held in the session.
            String path = resend ? R$1.toString("", 33) : (bothCodes ? XorStrings.getChars(5, "") : R$1.toString("", 133));
            PopWebServiceClient client = new PopWebServiceClient(SessionState2.getInstance().getAttribute(R$1.toString("", 4)) + path);
            // Null or empty params post with no form fields.
            if (params != null && params.length > 0 && params[0] != null) {
                for (NameValuePair pair : params[0]) {
                    client.addParam(pair.getName(), pair.getValue());
                }
            }
            Result result = client.callService(fragment.getActivity(), PopWebServiceClient.RequestMethod.POST);
            // Parsing needs a successful result, validate set and a body that is valid JSON;
            // otherwise reply stays null and onPostExecute stops before the listener.
            if (result != null && result.isSuccess() && validate && BankingUtils.isValidJson(result.getSuccessMessage())) {
                reply = (ValidationReply) ProcessWebServiceData.process(result.getSuccessMessage(), new ValidationReply());
            }
            return result;
        } catch (Exception e) {
            // Any exception, including one from parsing, is logged with the token id and turns
            // into a null result, which onPostExecute shows as the error dialog.
            DebugLog2.logInfo(XorStrings.getChars(86, ""), XorStrings.getChars(30, "") + e.getMessage() + tokenId);
            return null;
        }
    }

    @Override
    public void onPostExecute(Result result) {
        super.onPostExecute(result);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when silent skipped setting it.
        SessionState2.getInstance().setActive(false);
        // A null result from doInBackground and an unsuccessful one share the same error dialog.
        if (result == null || !result.isSuccess()) {
            new BankingUtils().showErrorDialog(fragment.getContext(), R$1.toString("", 2793), XorStrings.getChars(-5, ""));
            return;
        }
        if (resend) {
            if (resendView instanceof TextView) {
                resendView.announceForAccessibility(((TextView) resendView).getText());
            }
            return;
        }
        if (!validate || reply == null || (reply.validateEmailWSRs == null && reply.validateCeTokenValidationCodeWSRs == null)) {
            return;
        }
        // Missing blocks become empty objects, and missing statuses become empty Status objects,
        // so the listener and the status reads below never see null.
        ValidateEmailWSRs email = reply.validateEmailWSRs != null ? reply.validateEmailWSRs : new ValidateEmailWSRs();
        ValidateCeTokenValidationCodeWSRs twoFa = reply.validateCeTokenValidationCodeWSRs != null
                ? reply.validateCeTokenValidationCodeWSRs : new ValidateCeTokenValidationCodeWSRs();
        if (email.getStatus() == null) {
            email.setStatus(new com.pridalia.common.dto.Status());
        }
        if (twoFa.getStatus() == null) {
            twoFa.setStatus(new com.pridalia.common.dto.Status());
        }
        String okCode = XorStrings.getChars(6, "");
        // A missing block counts as passed, so when only the token block came back, its status
        // code alone decides success.
        boolean emailOk = reply.validateEmailWSRs == null || okCode.equals(email.getStatus().getStatusCode());
        boolean twoFaOk = reply.validateCeTokenValidationCodeWSRs == null || okCode.equals(twoFa.getStatus().getStatusCode());
        listener.updateTokenText(email, twoFa);
        // Navigation happens only on a TouchBankingFragment; for any other fragment only the token
        // text is updated.
        if (fragment instanceof TouchBankingFragment) {
            TouchBankingFragment screen = (TouchBankingFragment) fragment;
            if (emailOk && twoFaOk) {
                // Success needs every block that came back to carry the ok code. The failure
                // screen opens only for the one other status code, so any other code leaves the
                // current screen in place.
                screen.replaceFragment(new ReceivePaymentSuccess(), screen.getSessionId(), true);
            } else if (XorStrings.getChars(-6, "").equals(email.getStatus().getStatusCode())
                    || XorStrings.getChars(-6, "").equals(twoFa.getStatus().getStatusCode())) {
                // no attempts left
                screen.replaceFragment(new ReceivePaymentFailure(), screen.getSessionId(), true);
            }
        }
    }
}
