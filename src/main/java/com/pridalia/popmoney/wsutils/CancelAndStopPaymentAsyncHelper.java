/*
 * Runs a cancel or stop-payment web request in the background, picking the endpoint from the
 * recurring, stop and silent flags. If the response status shows success, it reloads the last 180
 * days of activity and looks for the entry whose id matches the transaction id. It searches both
 * the payment list and the scheduled/recurring list. AsyncTask fixes the order: onPreExecute shows
 * the progress dialog and marks the session active, then doInBackground fills the shared fields.
 * Last, onPostExecute reads cancelSucceeded and the matched entries to call the listener or show
 * an error alert.
 */
package com.pridalia.popmoney.wsutils;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.ActivityListWSRs;
import com.pridalia.common.dto.CancelAndStopPaymentRs;
import com.pridalia.common.dto.Payment;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.common.dto.ScheduledAndRecurringPaymentsList;
import com.pridalia.fsvframework.R;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.PaymentDetailsListener;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * The parameter lists carry the request pairs, no progress is published, and the Result reaches
 * onPostExecute.
 */
public class CancelAndStopPaymentAsyncHelper extends AsyncTask<ArrayList<NameValuePair>, Void, Result> {

    private Context context;
    private ProgressDialog progressDialog;
    private String transactionId;

    /**
     * cancelSucceeded is written in doInBackground and read in onPostExecute, and it stays false
     * unless the status check passes.
     */
    private boolean cancelSucceeded, isRecurring;

    private PopSsoData ssoData;

    private PaymentDetailsListener paymentUpdateListener;

    /**
     * Both matches stay null when the reload fails or finds no matching id, and the listener then
     * receives null.
     */
    private Payment matchedPayment = null;
    private ScheduledAndRecurringPaymentsList matchedScheduledPayment = null;
    private boolean isStopPayment;
    private boolean isSilent;


    /**
     * Only stores the arguments; the dialog and network work start when the task is executed.
     */
    public CancelAndStopPaymentAsyncHelper(Context context, boolean isRecurring,
                                           PaymentDetailsListener paymentUpdateListener,
                                           boolean isStopPayment, boolean isSilent) {
        this.context = context;
        this.isRecurring = isRecurring;
        this.paymentUpdateListener = paymentUpdateListener;
        this.isStopPayment = isStopPayment;
        this.isSilent = isSilent;
    }

    /**
     * Reads only the first pair of the first list, so that list must hold at least one pair.
     */
    @Override
    public Result doInBackground(ArrayList<NameValuePair>... params) {

        Result result = null;

        // Precedence is stop-payment first, then silent, then recurring versus one-time.
        final String apiMethod = this.isStopPayment ? XorStrings.getChars(225, "") : this.isSilent
                ? R$1.toString("", 159)
                : this.isRecurring ? XorStrings.getChars(108, "") : XorStrings.getChars(106, "");

        // Stop and silent requests append only the pair's value, while the other modes append its
        // name followed by its value.
        final String servicePath = this.isStopPayment ? params[0].get(0).getValue()
                : this.isSilent ? params[0].get(0).getValue()
                : params[0].get(0).getName() + "" + params[0].get(0).getValue();

        PopWebServiceClient client = new PopWebServiceClient(
                SessionState2.getInstance().getAttribute(R$1.toString("", 62)) + apiMethod + servicePath
        );
        // The pair's value serves as the transaction id that the reloaded lists are searched for.
        transactionId = params[0].get(0).getValue();

        DebugLog2.logVerbose(XorStrings.getChars(6, ""), XorStrings.getChars(150, "") + transactionId);

        result = client.callService(context, PopWebServiceClient.RequestMethod.POST);

        final String resultString = result.getSuccessMessage();

        CancelAndStopPaymentRs cancelRSResponse = (CancelAndStopPaymentRs) ProcessWebServiceData.process(resultString, new CancelAndStopPaymentRs());
        // Success needs a parsed response, a non-null status and a status code equal to the
        // expected constant; any other outcome takes the failure branch.
        if (!BankingUtils.isNull(cancelRSResponse) && !BankingUtils.isNull(cancelRSResponse.getStatus())
                && "".equals(cancelRSResponse.getStatus().getStatusCode())) {
            cancelSucceeded = true;

            // Reload the activity list to find the updated payment
            client = new PopWebServiceClient(SessionState2.getInstance().getAttribute(R$1.toString("", 247)) +
                    R$1.toString("", -44));
            client.addParam(R$1.toString("", 3), XorStrings.getChars(-48, ""));
            // The 180-day window means a payment older than that is never matched, even if the
            // cancel itself succeeded.
            client.addParam(XorStrings.getChars(3, ""), BankingUtils.getDateDaysAgo(180));

            // This overwrites result, so after a successful cancel the task returns the reload
            // response, and otherwise the cancel response.
            result = client.callService(context, PopWebServiceClient.RequestMethod.GET);
            DebugLog2.logVerbose(R$1.toString("", -80), XorStrings.getChars(-68, "") + result);
            if (result != null && result.isSuccess() && BankingUtils.isValidJson(result.getSuccessMessage())) {
                ActivityListWSRs activityListWSRs = (ActivityListWSRs) ProcessWebServiceData.process(result.getSuccessMessage(), new ActivityListWSRs());
                if (!BankingUtils.isNull(activityListWSRs) && !BankingUtils.isNull(activityListWSRs.getGetPaymentsWSRs())
                        && !BankingUtils.isEmptyArray(activityListWSRs.getGetPaymentsWSRs().getPayment())) {
                        // The loop never breaks, so if several entries share the id, the last one
                        // wins.
                        for (int index = 0; index < activityListWSRs.getGetPaymentsWSRs().getPayment().length; index++) {
                            // Only the local id is trimmed: " 123 " matches an entry whose id is
                            // 123, but an entry id with spaces would not match.
                            if (transactionId.trim().equals(String.valueOf(activityListWSRs.getGetPaymentsWSRs()
                                    .getPayment()[index].getTransactionId()))) {
                                matchedPayment = activityListWSRs.getGetPaymentsWSRs().getPayment()[index];
                            }
                        }
                }
                // This search runs separately from the one above, so both matched fields can be
                // set at once.
                if (!BankingUtils.isNull(activityListWSRs) && !BankingUtils.isNull(activityListWSRs.getGetScheduledAndRecurringPaymentsWSRs())
                        && !BankingUtils.isEmptyArray(activityListWSRs.getGetScheduledAndRecurringPaymentsWSRs()
                        .getScheduledAndRecurringPaymentsList())) {
                    for (int index = 0; index < activityListWSRs.getGetScheduledAndRecurringPaymentsWSRs()
                            .getScheduledAndRecurringPaymentsList().length; index++) {
                        if (transactionId.trim().equals(String.valueOf(activityListWSRs.getGetScheduledAndRecurringPaymentsWSRs()
                                .getScheduledAndRecurringPaymentsList()[index].getScheduledOrrecurringTransferId()))) {
                            matchedScheduledPayment = activityListWSRs.getGetScheduledAndRecurringPaymentsWSRs()
                                    .getScheduledAndRecurringPaymentsList()[index];
                        }
                    }
                }
            }
        } else {
            cancelSucceeded = false;
        }
        return result;
    }

    /* (non-Javadoc)
     * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
     */
    @Override
    public void onPostExecute(Result result) {
        // onPostExecute runs on the UI thread, so the dialog, listener and alert are touched
        // there.
        super.onPostExecute(result);

        // The dialog is dismissed through ProgressDialog's static state, and only when this task
        // created one.
        if (progressDialog != null && ProgressDialog.isDialogShowing()) {
            ProgressDialog.dismissDialog();
        }

        // Clears the active flag that onPreExecute set, whatever the outcome.
        SessionState2.getInstance().setActive(false);
        // The SSO data is needed only to fill the placeholder in the failure message.
        ssoData = (PopSsoData) SessionState2.getInstance().getAttribute(R$1.toString("", 2805));

        if (cancelSucceeded) {
            paymentUpdateListener.updatePaymentDetails(matchedPayment, matchedScheduledPayment, isStopPayment, isSilent);
        } else {
            // The general error string has a placeholder token swapped for a property value taken
            // from the SSO data.
            showAlert("", context.getResources().getString(R.string.activity_reject_general_error)
                    .replace(R$1.toString("", 6), BankingUtils.getCePropertyValue(ssoData,
                            R$1.toString("", 1431))));
        }
    }

    @Override
    public void onPreExecute() {
        try {
            // The null check means a dialog is shown only once per instance, and the session is
            // marked active only when it is shown.
            if (progressDialog == null) {
                progressDialog = ProgressDialog.showDialog(context, "", XorStrings.getChars(-22, ""), true);
                SessionState2.getInstance().setActive(true);
            }
        } catch (Exception e) {
            DebugLog2.logInfo(R$1.toString("", 22), XorStrings.getChars(-91, "") + e.getMessage());
        }
    }

    /**
     * Shows a modal alert with the payment-failure icon, whose single button just dismisses it.
     */
    private final void showAlert(String title, String msg) {
        try {
            BankingUtils.showAlert(context, title, R.drawable.payment_failure, msg, R$1.toString("", 5),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                dialog.dismiss();

                            } catch (CancelAndStopPaymentAsyncHelper$Exception e) {
                            }

                        }
                    }, false);
        } catch (CancelAndStopPaymentAsyncHelper$Exception e) {
        }
    }
}
