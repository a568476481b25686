/*
 * Logs the session out on a background thread, then cleans up on the handler's thread.
 * runSessionReset may show a progress dialog, calls the logout service with GET, stops
 * SessionTimer on success and posts a message. handleMessage dismisses the dialog, either pops
 * back to SSOFragment or writes a preference, and then clears the web client session and the
 * session attributes.
 */
package com.pridalia.touchbanking;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.android.volley.R$1;
import com.pridalia.popmoney.fragment.SSOFragment;
import com.pridalia.popmoney.wsutils.PopWebServiceClient;
import com.pridalia.popmoney.wsutils.Result;

public class SessionLogoutTask {
    private Context context;
    private ProgressDialog progressDialog = null;
    private int requestCode = 0;
    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * creates this object; that must be the main thread, because handleMessage touches the dialog
     * and fragments.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (SessionLogoutTask.this.progressDialog != null && SessionLogoutTask.this.progressDialog.isShowing()) {
                SessionLogoutTask.this.progressDialog.dismiss();
            }
            FragmentActivity fragmentActivity = ActivityProvider.getInstance().getActivity();
            EncryptedPreferences instance = EncryptedPreferences.getInstance(fragmentActivity, XorStrings.getChars(209, ""), XorStrings.getChars(1295, ""), true);
            // Pops the back stack only when the first preference value is non-blank and the second
            // does not parse as true. The flag 1 is POP_BACK_STACK_INCLUSIVE, so the SSOFragment
            // entry is removed as well. context must be a FragmentActivity for the cast below.
            if (instance != null && !BankingUtils.isBlank(instance.getValue(R$1.toString("", 1003))) && !Boolean.parseBoolean(instance.getValue(XorStrings.getChars(4, "")))) {
                FragmentManager supportFragmentManager = ((FragmentActivity) SessionLogoutTask.this.context).getSupportFragmentManager();
                supportFragmentManager.popBackStack(SSOFragment.class.getName(), 1);
            } else {
                instance.put(R$1.toString("", 6), R$1.toString("", 91));
            }
            // This cleanup runs whether or not the service call succeeded; the message's what and
            // obj fields are not read here.
            PopWebServiceClient.resetSession();
            SessionState2.getInstance().clearAttributes();
        }
    };

    public SessionLogoutTask(Context context) {
        this.context = context;
    }

    public SessionLogoutTask(Context context, int i) {
        this.context = context;
        this.requestCode = i;
    }

    public void runSessionReset() {
        // No dialog is shown when one already exists or when requestCode is 102.
        if (this.progressDialog == null && 102 != requestCode) {
            this.progressDialog = ProgressDialog.show(this.context, "", XorStrings.getChars(19, ""), true);
        }
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The endpoint is a session attribute with a fixed suffix appended; callService
                // returns its Result directly, so the network call runs on this worker thread.
                PopWebServiceClient client = new PopWebServiceClient(SessionState2.getInstance().getAttribute(R$1.toString("", 175)) + R$1.toString("", 5));
                Result result = client.callService(SessionLogoutTask.this.context, PopWebServiceClient.RequestMethod.GET);
                Message message = new Message();
                message.what = 15;
                if (result.isSuccess()) {
                    SessionTimer.stopTimer();
                } else {
                    message.obj = result.getFailureMessage();
                }
                SessionLogoutTask.this.handler.sendMessage(message);
            }
        }.start();
    }
}
