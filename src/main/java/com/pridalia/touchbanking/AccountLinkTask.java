/*
 * Sends one background request to a stored base URL plus url and hands a valid JSON response back
 * to the owning fragment. onPreExecute shows an indeterminate progress dialog and marks the screen
 * busy. doInBackground passes the first parameter list to performRequest, and onPostExecute gives
 * the result to handleResult. handleResult clears the dialog and the busy flag, then forwards the
 * response to the fragment or shows an error. The error dialog's button opens
 * AccountDatePickerFragment in the owner's container.
 */
package com.pridalia.touchbanking;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class AccountLinkTask extends AsyncTask {
    private Fragment fragment = null;
    private String title = null;

    private ProgressDialog progressDialog = null;
    private String url = null;

    private ServiceCall.RequestMode networkMode = null;

    public AccountLinkTask(final Fragment fragment, final String title,
            final String url) {
        this.fragment = fragment;
        this.title = title;
        this.url = url;
    }

    /**
     * The listener casts the owning fragment to BaseFragment, so an owner of any other type makes
     * the click throw a ClassCastException. A RequestException while showing the dialog is
     * swallowed.
     */
    private final void showErrorDialog(final String title, final String message) {
        try {
            ValidationUtils.showDialog(fragment.getActivity(), title, message,
                    XorStrings.getChars(48, ""),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog,
                                final int button) {
                            dialog.dismiss();

                            // A fresh AccountDatePickerFragment is created on each click and shown
                            // in the owner's container view.
                            Fragment fragment = new AccountDatePickerFragment();

                            ((BaseFragment) AccountLinkTask.this.fragment)
                                    .showFragment(
                                            fragment,
                                            ((BaseFragment) AccountLinkTask.this.fragment).container
                                                    .getId(), true);
                        }
                    }, false);
        } catch (RequestException ignore) {
        }
    }

    /**
     * Unlike AccountActionTask, this returns the service response unchanged and does no UI work.
     * It returns null only if something throws before execute returns, since every exception is
     * swallowed.
     */
    public ServiceResponse performRequest(
            final ArrayList<NameValuePair>... params) {
        ArrayList<NameValuePair> data = new ArrayList<NameValuePair>();
        ServiceResponse response = null;

        try {
            EncryptedPrefs prefs = new EncryptedPrefs(AppState.getInstance()
                    .getActivity(),
                    XorStrings.getChars(38, ""),
                    XorStrings.getChars(4, ""), true);
            String baseUrl = prefs.get(XorStrings.getChars(36, ""));

            // The url is appended with no separator, so base "B" and url "U" give "BU".
            ServiceCall call = new ServiceCall(baseUrl + url, fragment.getActivity());

            if (params != null && params.length > 0) {
                data = params[0];
            }

            if (data != null && !data.isEmpty()) {
                for (NameValuePair param : data) {
                    // Parameters named like a fixed key, ignoring case, are skipped. Each
                    // parameter that is added is also logged as its name and value joined by a
                    // space.
                    if (!R$1.toString("", 45)
                            .equalsIgnoreCase(param.getName())) {
                        call.addParam(param.getName(), param.getValue());
                        DebugLog.logObject(R$1.toString("", 1599), new StringBuilder("")
                                .append(param.getName()).append(" ")
								.append(param.getValue()).toString());
                    }
                }
            }

            // A null networkMode falls back to RequestMode.DEFAULT.
            if (ValidationUtils.isNull(networkMode)) {
                response = call.execute(fragment.getActivity(),
                        ServiceCall.RequestMode.DEFAULT);
            } else {
                response = call.execute(fragment.getActivity(), networkMode);
            }
        } catch (Exception e) {
        }

        return response;
    }

    /**
     * There are three outcomes. A usable response goes to the fragment, and a failed response
     * shows the network error. A null response, or a successful one whose body is not valid JSON,
     * shows the internal error dialog.
     */
    public void handleResult(ServiceResponse response) {
        super.onPostExecute(response);

        // The dialog is handled only when c() reports true.
        if (!ValidationUtils.isNull(progressDialog)) {
            if (progressDialog.c()) {
                progressDialog.b();
            }
        }

        ScreenState.getInstance().setBusy(false);

        if (response != null
                && response.isSuccessful()
                && BankingUtils.isValidJson(response.getBody())) {

            DebugLog.logObject(R$1.toString("", -50), response.getBody());

            // An owner of any other fragment type gets no callback for a valid response.
            if (fragment instanceof AccountFragment) {
                ((AccountFragment) fragment).handleResult(response);
            } else if (fragment instanceof AccountDatePickerFragment) {
                ((AccountDatePickerFragment) fragment).handleResponse(response);
            }
        } else if (response != null && !response.isSuccessful()) {
					ValidationUtils.showNetworkError(fragment.getContext());
        } else {
            // This is also the path when performRequest swallowed an exception and returned null.
            showErrorDialog(
                    fragment.getResources().getString(
                            com.pridalia.fsvframework.R.string.tn_addaccount_internalErrLabel),
                    XorStrings.getChars(1617, ""));
        }
    }
	
    /**
     * Casts the raw argument array for performRequest; a RequestException becomes a null result.
     */
    @Override
    public Object doInBackground(Object[] params) {
        try {
            return performRequest((ArrayList[]) params);
        } catch (RequestException ignore) {
            return null;
        }
    }

    @Override
    public void onPostExecute(Object response) {
        try {
            handleResult((ServiceResponse) response);
        } catch (RequestException ignore) {
        }
    }

    /**
     * Calls super first. The dialog is built once per task instance and set indeterminate, then
     * attached on every call, and failures are only logged.
     */
    @Override
    public void onPreExecute() {
        super.onPreExecute();

        try {
            if (progressDialog == null) {
                progressDialog = ProgressDialog.a(
                        fragment.getActivity(), "", title, true);
                progressDialog.setIndeterminate(true);
                ScreenState.getInstance().setBusy(true);
            }

            ValidationUtils.attachProgress(fragment.getContext(), this,
                    progressDialog);
        } catch (Exception e) {
            DebugLog.logEvent(XorStrings.getChars(595, ""),
                    new StringBuilder().append(XorStrings.getChars(152, ""))
                            .append(e.getMessage())
                            .toString());
        }
    }
}
