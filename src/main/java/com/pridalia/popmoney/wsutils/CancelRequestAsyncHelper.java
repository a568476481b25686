/*
 * Background task that posts a cancel request for a set of invoice ids and then reports which of
 * those invoices appear in a freshly fetched outbound invoice list. onPreExecute shows a progress
 * dialog, marks the session active and lets BankingUtils cancel the task when offline.
 * doInBackground builds the POST URL from the name/value pairs, remembering each value in
 * invoiceIds, and issues a GET for recent activity for each per-invoice response whose status code
 * is empty. onPostExecute parses the Result it gets, collects the invoices whose ids were sent,
 * hands them to the InvoiceDetailsListener and clears the session's active flag. invoiceIds is
 * written in the background and read on completion, relying on AsyncTask running doInBackground
 * before onPostExecute.
 */
package com.pridalia.popmoney.wsutils;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.ActivityListWSRs;
import com.pridalia.common.dto.DeleteInvoiceWSRs;
import com.pridalia.common.dto.InvoiceData;
import com.pridalia.touchbanking.AppSession;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.InvoiceDetailsListener;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.XorStrings;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class CancelRequestAsyncHelper extends AsyncTask {

    private Context context;
    private ProgressDialog progressDialog;
    /**
     * Values of the parameters appended to the cancel URL; filled by doInBackground and used by
     * onPostExecute to filter the returned invoices.
     */
    private List<String> invoiceIds;
    private InvoiceDetailsListener callback;
    /**
     * Collects the invoices from the activity response whose ids match invoiceIds; passed to the
     * callback as is, possibly empty.
     */
    private List<InvoiceData> matchedInvoices = new ArrayList<InvoiceData>();

    /**
     * Keeps the context used for the dialog and the web calls, and the listener that receives the
     * matched invoices.
     */
    public CancelRequestAsyncHelper(Context sourceClass, boolean isInvoiceDetail, InvoiceDetailsListener invoiceDetailsListener) {
        context = sourceClass;
        this.callback = invoiceDetailsListener;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.os.AsyncTask#doInBackground(Params[])
     */

    public com.pridalia.popmoney.wsutils.Result doInBackground(ArrayList<NameValuePair>... params) {

        ArrayList<NameValuePair> searchParams = new ArrayList<NameValuePair>();
        // Without arguments an empty list stays in place, so nothing is appended and the base
        // cancel path is posted unchanged.
        if (params != null && params.length > 0) searchParams = params[0];
        String cancelParamUrl = R$1.toString("", 1053);
        if (searchParams != null && !searchParams.isEmpty()) {
            invoiceIds = new ArrayList<String>();
            for (NameValuePair param : searchParams) {
                // Every pair except the one whose name matches this string, ignoring case, is
                // appended as its name directly followed by its value and then the trimmed string.
                // For example, pairs (x,7) and (y,9) add "x7" and "y9", each followed by that
                // string, and record 7 and 9 as invoice ids.
                if (!R$1.toString("", 116).equalsIgnoreCase(param.getName())) {
                    cancelParamUrl += param.getName() + "" + param.getValue() + R$1.toString("", 2303).trim();
                    invoiceIds.add(param.getValue());
                }
            }
        }
        // The full URL is a base address held in the session followed by the accumulated cancel
        // path.
        PopWebServiceClient client = new PopWebServiceClient(
                AppSession.getInstance().getAttribute(
                        XorStrings.getChars(5, "")) + cancelParamUrl);
        Result result = client.callService(context, PopWebServiceClient.RequestMethod.POST);

        JSONParser parser = new JSONParser();

        // Unless the POST succeeded with valid JSON, the POST result is returned untouched.
        if (result != null && result.isSuccess()
                && BankingUtils.isValidJson(result.getSuccessMessage())) {
            JSONObject json;
            try {
                json = (JSONObject) parser.parse(new BufferedReader(
                        new StringReader(result.getSuccessMessage())));
            } catch (Exception e) {
                // A parse failure is logged and leaves json null, so the count below stays zero
                // and the POST result is returned.
                DebugLog2.logInfo(R$1.toString("", -19), new StringBuilder().append(R$1.toString("", 55)).append(e.getMessage()).toString());
                json = null;
            }
            Gson jsonResponse = new Gson();

            // Counts the top-level keys that contain a marker substring. With three such keys, the
            // loop below looks at the entries suffixed 1, 2 and 3, and numbered entries outside
            // 1..count are never examined.
            int invoiceCount = 0;
            if (json != null) {
                Set<String> keys = json.keySet();
                for (String key : keys) {
                    if (key.contains(R$1.toString("", 4))) {
                        invoiceCount++;
                    }
                }
            }
            for (int i = 1; i <= invoiceCount; i++) {
                if (json != null && json.containsKey(XorStrings.getChars(11, "") + i)) {
                    // Each numbered entry is deserialized with Gson into a DeleteInvoiceWSRs.
                    DeleteInvoiceWSRs dialogDeleteResponse = jsonResponse.fromJson(
                            json.get(R$1.toString("", 273) + i).toString(), DeleteInvoiceWSRs.class);
                    // Only an entry with a non-null status whose code is the empty string leads to
                    // the activity fetch.
                    if (!BankingUtils.isNull(dialogDeleteResponse) &&
                            !BankingUtils.isNull(dialogDeleteResponse.getStatus()) &&
                            "".equals(dialogDeleteResponse.getStatus().getStatusCode())) {
                        // Each qualifying entry triggers a new GET for the activity list covering
                        // the last 180 days. result is overwritten each time, so only the last
                        // GET's Result reaches onPostExecute.
                        client = new PopWebServiceClient(
                                AppSession.getInstance().getAttribute(XorStrings.getChars(194, "")) + XorStrings.getChars(9, ""));
                        client.addParam(XorStrings.getChars(3, ""), XorStrings.getChars(527, ""));
                        client.addParam(R$1.toString("", 27), BankingUtils.getDateDaysAgo(180));
                        result = client.callService(context, PopWebServiceClient.RequestMethod.GET);
                    }
                }
            }
        }

        // Returns either the POST result or the latest activity GET result; onPostExecute parses
        // it as an activity list in both cases.
        return result;
    }

    /**
     * Raw AsyncTask entry point that casts the varargs to the typed overload; a
     * CancelRequestAsyncHelper$ParseException becomes a null result.
     */
    @Override
    public Object doInBackground(Object[] params) {
        try {
            return doInBackground((ArrayList[]) params);
        } catch (CancelRequestAsyncHelper$ParseException e) {
            return null;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
     */
    public void onPostExecute(Result webResponse) {
        super.onPostExecute(webResponse);
        // Dismisses the shared dialog only if this task created one and it is still showing.
        if (progressDialog != null && ProgressDialog.isDialogShowing()) ProgressDialog.dismissDialog();

        if (webResponse != null && webResponse.isSuccess()
                && BankingUtils.isValidJson(webResponse.getSuccessMessage())) {
            ActivityListWSRs activityResponse = (ActivityListWSRs) ProcessWebServiceData
                    .process(webResponse.getSuccessMessage(), new ActivityListWSRs());
            if (!BankingUtils.isNull(activityResponse) && !BankingUtils.isNull(activityResponse.getGetOutboundInvoicesWSRs())
                    && !BankingUtils.isNull(activityResponse.getGetOutboundInvoicesWSRs().getInvoiceData())) {
                // Keeps invoices whose id, converted with String.valueOf, equals one of the
                // submitted parameter values. Ids are compared as text, so 42 matches "42" but not
                // "042".
                for (int i = 0; i < activityResponse.getGetOutboundInvoicesWSRs().getInvoiceData().size(); i++) {
                    if (invoiceIds.contains(String.valueOf(activityResponse.getGetOutboundInvoicesWSRs().getInvoiceData().get(i).getInvId())))
                        matchedInvoices.add(activityResponse.getGetOutboundInvoicesWSRs().getInvoiceData().get(i));
                }

            }
        }
        // Runs on every completion, including a failed or non-JSON result, in which case the
        // listener receives an empty list.
        callback.updateInvoiceDetails(matchedInvoices);
        // Clears the active flag set in onPreExecute.
        AppSession.getInstance().setActive(false);
    }

    /**
     * Casts to Result and delegates; if a CancelRequestAsyncHelper$ParseException is thrown it is
     * swallowed, and the steps after the throwing point do not run.
     */
    @Override
    public void onPostExecute(Object result) {
        try {
            onPostExecute((Result) result);
        } catch (CancelRequestAsyncHelper$ParseException e) {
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
                progressDialog = ProgressDialog.showDialog(
                        context, "",
                        R$1.toString("", -12), true);
                AppSession.getInstance().setActive(true);
            }

            // Receives both the task and the dialog, and is called on every invocation even when
            // the dialog already existed.
            BankingUtils.cancelTaskIfOffline(context, this,
                    progressDialog);
        } catch (Exception e) {
            // A failure while showing the dialog or checking connectivity is logged and execution
            // continues.
            DebugLog2.logInfo(R$1.toString("", 8), new StringBuilder().append(XorStrings.getChars(3, "")).append(e.getMessage()).toString());
        }
    }

}
