/*
 * Sends the logoff request and then ends the local session. sendLogoffRequest reads the base URL
 * and a target package and class name from encrypted preferences into fields that
 * handleLogoffResult later reads, which AsyncTask's order of doInBackground before onPostExecute
 * keeps valid. A failed response shows an error. Otherwise the session timer is stopped,
 * ServiceCall is reset, and then either the stored activity is launched, the current one finished
 * and a local broadcast sent, or the SSO fragment is popped off the back stack, or a preference is
 * written.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * Task that sends the logoff request.
 */
public class LogoffTask extends AsyncTask<ArrayList<NameValuePair>, Void, ServiceResponse> {

    private ProgressDialog progressDialog = null;
    private ServiceCall.RequestMode mode;
    private Context context;
    private String endpoint;
    private String packageName;
    private String className;
    /**
     * Chooses the number put in the launch extra: 102 and 103 are passed on as they are, and any
     * other value, including the default 0, becomes 101.
     */
    private int requestCode = 0;

    public LogoffTask(Context aContext, String aEndpoint, ServiceCall.RequestMode aMode,
                      int activityRequestCode) {
        context = aContext;
        endpoint = aEndpoint;
        mode = aMode;
        requestCode = activityRequestCode;
    }

    /**
     * Method to send logoff request.
     */
    public ServiceResponse sendLogoffRequest(ArrayList<NameValuePair>... data) {
        try {
            // The parameter lists handed in are not added to the call, so the logoff request
            // carries no parameters from the caller.
            EncryptedPrefs prefs = new EncryptedPrefs(AppState.getInstance().getActivity(), XorStrings.getChars(2451, ""), XorStrings.getChars(-21, ""), true);
            String baseURL = prefs.get(XorStrings.getChars(1739, ""));
            packageName = prefs.get(XorStrings.getChars(6, ""));
            className = prefs.get(R$1.toString("", 69));
            DebugLog.logString(XorStrings.getChars(4, ""), XorStrings.getChars(-112, "") + packageName);
            DebugLog.logString(XorStrings.getChars(-38, ""), R$1.toString("", -27) + className);
            ServiceCall call = new ServiceCall(baseURL + endpoint, context);

            // With no mode supplied, the ALTERNATE request mode is used.
            if (ValidationUtils.isEmpty(mode)) {
                return call.execute(context, ServiceCall.RequestMode.ALTERNATE);
            } else {
                return call.execute(context, mode);
            }
        } catch (Exception e) {
            // Any failure returns null, which handleLogoffResult treats like success and still
            // runs the full logoff cleanup.
            e.printStackTrace();
        }
        return null;
    }

    public void hideDialog() {
        if (!ValidationUtils.isEmpty(progressDialog)) {
            ProgressDialog.dismissCurrent();
        }
    }

    public void handleLogoffResult(ServiceResponse result) {
        super.onPostExecute(result);

        if (!ValidationUtils.isEmpty(progressDialog)) {
            if (ProgressDialog.isCurrentShowing()) {
                ProgressDialog.dismissCurrent();
            }
        }

        ScreenState.getInstance().setLocked(false);

        // Only a non-null unsuccessful response stops the cleanup; a null result goes to the
        // cleanup branch.
        if ((result != null) && (!result.isSuccessful())) {
            ValidationUtils.showError(context);
        } else {
            //stop the timer
            SessionTimer.stopTimer();
            //and reset ServiceCall style instances
            ServiceCall.reset();

            // With AppState enabled, the user is sent to an external activity; otherwise
            // navigation stays inside this app's fragments.
            if (AppState.getInstance().isEnabled()){
                if (!ValidationUtils.isEmpty(packageName) &&
                        !ValidationUtils.isEmpty(className)) {
                    // The launch needs both stored names to be non-empty, and
                    // FLAG_ACTIVITY_CLEAR_TOP clears activities above the target if it is already
                    // in the task.
                    Intent intent = new Intent(XorStrings.getChars(6, ""));
                    intent.setComponent(new ComponentName(packageName, className));
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // For example, a requestCode of 103 puts 103 in the extra, while 0 falls
                    // through and puts 101.
                    if (102 == requestCode) {
                        DebugLog.logString(R$1.toString("", 62), R$1.toString("", 141));
                        intent.putExtra(XorStrings.getChars(-16, ""), 102);
                    } else if (103 == requestCode) {
                        DebugLog.logString(R$1.toString("", 423), XorStrings.getChars(693, ""));
                        intent.putExtra(XorStrings.getChars(74, ""), 103);
                    } else {
                        DebugLog.logString(XorStrings.getChars(56, ""), XorStrings.getChars(46, ""));
                        intent.putExtra(R$1.toString("", 6), 101);
                    }
                    // Whether or not a launch happened, the current context is then cast to
                    // Activity and finished, so this branch needs an Activity context.
                    context.startActivity(intent);
                }
                ((Activity) context).finish();

                // Notifies local receivers listening for the landingBackPress action after the
                // activity is finished.
                Intent intent = new Intent();
                intent.setAction(context.getResources().getString(com.pridalia.fsvframework.R.string.landingBackPress));
                intent.putExtra(XorStrings.getChars(4, ""), R$1.toString("", 1219));
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
            else {
                EncryptedPrefs prefs = new EncryptedPrefs(AppState.getInstance()
                        .getActivity(), R$1.toString("", 459), XorStrings.getChars(6, ""), true);
                // When the stored value is non-empty and the flag does not parse as true, the back
                // stack is popped up to and including TnSsoFragment, which needs a
                // FragmentActivity context; otherwise a preference is written.
                if (prefs != null && !ValidationUtils.isEmpty(prefs
                        .get(XorStrings.getChars(11, "")))
                        && !Boolean.parseBoolean(prefs.get(R$1.toString("", 33))))
                {
                    ((FragmentActivity) context)
                            .getSupportFragmentManager()
                            .popBackStack(
                                    TnSsoFragment.class.getName(),
                                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else {
                    prefs.put(R$1.toString("", 195), XorStrings.getChars(22, ""));
                }
            }
        }
    }

    @Override
    public ServiceResponse doInBackground(ArrayList<NameValuePair>... data) {
        try {
            // A LogoffException is swallowed and the task yields null, which still leads to
            // cleanup.
            return sendLogoffRequest(data);
        } catch (LogoffException e) {

        }
        return null;
    }

    @Override
    public void onPostExecute(ServiceResponse result) {
        try {
            // A LogoffException during cleanup is swallowed, so any steps after the throw do not
            // run.
            handleLogoffResult(result);
        } catch (LogoffException e) {

        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        try {
            // The dialog text comes from the logoff progress string resource, and the screen is
            // locked only when the dialog is first made.
            if (progressDialog == null) {
                progressDialog = ProgressDialog.create(context, "", context.getResources()
                        .getString(com.pridalia.fsvframework.R.string.tn_progressbar_logoff), true);
                ScreenState.getInstance().setLocked(true);
            }
            ValidationUtils.startTask(context, this, progressDialog);
        } catch (Exception e) {
            // A failure here is only logged, and the logoff request still runs.
            DebugLog.logEvent(XorStrings.getChars(-8, ""), R$1.toString("", 969)
                    + e.getMessage());
        }
    }
}
