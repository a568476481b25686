/*
 * Runs one background request to a stored base URL plus a fixed path, then reacts to the outcome
 * on the UI thread. onPreExecute shows a progress dialog and marks the screen busy. doInBackground
 * hands the first parameter list to performRequest, and onPostExecute passes the result to
 * handleResult. handleResult clears the busy flag, then shows an error dialog or a network error,
 * or routes a cancelled response to SsoRouter. performRequest also reads a package and class name
 * from the preferences, which the error dialog's button later uses to launch a component.
 */
package com.pridalia.touchbanking;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class AccountActionTask extends AsyncTask {
    private Fragment fragment = null;
    private ProgressDialog progressDialog = null;
    private ServiceCall.RequestMode connectionMode = null;
    private String message = null;
    private String path = null;

    /**
     * Filled by performRequest on the background thread and read later in the error dialog's click
     * handler; both this and className must be non-null before an explicit component is launched.
     */
    private String packageName = null;
    private String className = null;

    public AccountActionTask(final Fragment fragment, final String message,
                             final String path) {
        this.fragment = fragment;
        this.message = message;
        this.path = path;
    }

    /**
     * The button listener dismisses the dialog. When AppState is enabled, it starts the stored
     * component and finishes the activity; otherwise it pops the back stack. The session timer is
     * stopped on both paths, and a TaskException2 while showing the dialog is swallowed.
     */
    private final void showErrorDialog(final String title, final String message) {
        try {
            ValidationUtils.showDialog(fragment.getActivity(), title, message,
                    XorStrings.getChars(3, ""), new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int button) {
                            dialog.dismiss();

                            if (AppState.getInstance().isEnabled()) {
                                Intent i = new Intent(XorStrings.getChars(217, ""));
                                // If either name is missing, no intent is started, but the
                                // activity below still finishes.
                                if (!ValidationUtils.isNull(packageName) && !ValidationUtils.isNull(className)) {
                                    ComponentName name = new ComponentName(packageName,
                                            className);
                                    i.setComponent(name);
                                    // setFlags replaces any flags already on the intent, leaving
                                    // FLAG_ACTIVITY_NEW_TASK as the only one.
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    fragment.getActivity().startActivity(i);
                                }
                                fragment.getActivity().finish();
                            } else {
                                FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
                                // POP_BACK_STACK_INCLUSIVE removes entries down to and including
                                // the one named after TnSsoFragment.
                                fm.popBackStack(TnSsoFragment.class.getName(),
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            }

                            SessionTimer.stopTimer();
                        }
                    }, false);
        } catch (TaskException2 e) {
        }
    }

    /**
     * Returns the converted response only when the call succeeds with a JSON body and the owner is
     * a WelcomeFragment or ProfileFragment. Every other path returns null, after an error dialog
     * when the call fails, or after printing the stack trace when something throws.
     */
    public ServiceResponse performRequest(final ArrayList<NameValuePair>... params) {
        // Starts empty so that a call with no arguments sends no parameters; only params[0] is
        // ever read.
        ArrayList<NameValuePair> data = new ArrayList<NameValuePair>();
        ServiceResponse response = null;
        try {
            EncryptedPrefs prefs = new EncryptedPrefs(AppState.getInstance().getActivity(),
                    R$1.toString("", 6),
                    XorStrings.getChars(4, ""), true);

            String baseUrl = prefs.get(XorStrings.getChars(1215, ""));
            packageName = prefs.get(XorStrings.getChars(41, ""));
            className = prefs.get(XorStrings.getChars(4, ""));

            // The path is appended with no separator added, so base "B" and path "P" give "BP".
            ServiceCall call = new ServiceCall(baseUrl + path, fragment.getActivity());
            call.withPrefs(prefs);

            if (params != null && params.length > 0) {
                data = params[0];
            }

            if (data != null && !data.isEmpty()) {
                for (NameValuePair param : data) {
                    // A parameter whose name equals a fixed key, ignoring case, is left out; all
                    // others are added in list order.
                    if (!R$1.toString("", -43).equalsIgnoreCase(param.getName())) {
                        call.addParam(param.getName(), param.getValue());
                    }
                }
            }

            // A null connectionMode falls back to RequestMode.DEFAULT.
            if (ValidationUtils.isNull(connectionMode)) {
                response = call.execute(fragment.getActivity(),
                        ServiceCall.RequestMode.DEFAULT);
            } else {
                response = call.execute(fragment.getActivity(),
                        connectionMode);
            }

            if (response != null
                    && response.isSuccessful()
                    && BankingUtils.isValidJson(response.getBody())) {

                // Any other owning fragment turns even a usable response into null.
                if (fragment instanceof WelcomeFragment) {
                    response = WelcomeFragment.toResponse(response);
                } else if (fragment instanceof ProfileFragment) {
                    response = ProfileFragment.toResponse(response);
                } else {
                    response = null;
                }

                return response;
            } else {
               // Reached for a null response, a failed response, or a body that is not valid JSON.
               showErrorDialog(R$1.toString("", 4),
                       R$1.toString("", 2457));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Calls progressDialog.b() whenever a dialog exists, without the c() check that handleResult
     * makes first.
     */
    public void dismissProgress() {
        if (!ValidationUtils.isNull(progressDialog)) {
            progressDialog.b();
        }
    }

    /**
     * Clears the busy flag before branching, so the screen is released whatever the outcome. A
     * failed response that has a URL shows the error dialog with that URL as its message. A failed
     * response without a URL shows the network error, and a null response adds nothing here. A
     * successful response that is cancelled goes to SsoRouter.
     */
    public void handleResult(ServiceResponse response) {
        super.onPostExecute(response);

        String tag = XorStrings.getChars(2021, "");
        DebugLog.logObject(tag, tag);

        if (!ValidationUtils.isNull(progressDialog)) {
            if (progressDialog.c()) {
                progressDialog.b();
            }
        }

        // Pairs with setBusy(true) in onPreExecute.
        ScreenState.getInstance().setBusy(false);

        if (response == null || !response.isSuccessful()) {
            if (response != null && !response.isSuccessful()) {
                if (!ValidationUtils.isNull(response.getUrl())) {
                    showErrorDialog(fragment.getResources()
                            .getString(com.pridalia.fsvframework.R.string.tn_newuser_errorLabel), response
                            .getUrl());
                } else {
				   ValidationUtils.showNetworkError(fragment.getContext());
                }
            }
        } else if (response.isCancelled()) {
            DebugLog.logObject(R$1.toString("", 2457),
                    R$1.toString("", 96));
            SsoRouter.processSsoResponse(fragment, response);
            return;
        }
    }

    /**
     * Casts the raw argument array for performRequest; a TaskException2 becomes a null result.
     */
    @Override
    public Object doInBackground(Object[] params) {
        try {
            return performRequest((ArrayList[]) params);
        } catch (TaskException2 ignored) {
            return null;
        }
    }

    /**
     * The cast to ServiceResponse expects the value returned by doInBackground.
     */
    @Override
    public void onPostExecute(Object response) {
        try {
            handleResult((ServiceResponse) response);
        } catch (TaskException2 ignored) {
            return;
        }
    }

    /**
     * The dialog is created only once per task instance but is attached on every call. Any
     * exception is logged with its message rather than thrown.
     */
    @Override
    public void onPreExecute() {
        try {
            if (progressDialog == null) {
                progressDialog = ProgressDialog.a(fragment.getActivity(), "",
                        message, true);
                ScreenState.getInstance().setBusy(true);
            }

            ValidationUtils.attachProgress(fragment.getContext(), this,
                    progressDialog);
        } catch (Exception e) {
            DebugLog.logEvent(XorStrings.getChars(6, ""),
                    new StringBuilder().append(XorStrings.getChars(-37, ""))
                            .append(e.getMessage()).toString());
        }
    }
}
