/*
 * Reads a session hand-off from the arguments or from the launching intent and sends it to the
 * Popmoney SSO service on a PopAsyncSsoParam task. processSSOData parses the reply on the task's
 * thread, stores it in the session, sets the service session id and picks the next screen from the
 * reply's redirection page. When the hand-off has no session id, an alert is shown that either
 * returns to the calling app or pops this fragment. A task still running when the fragment is
 * destroyed is cancelled.
 */
package com.pridalia.popmoney.fragment;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.volley.R$1;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.common.dto.ProcessSSOKeyWSRs;
import com.pridalia.fsvframework.R;
import com.pridalia.popmoney.wsutils.PopAsyncSsoParam;
import com.pridalia.popmoney.wsutils.PopWebServiceClient;
import com.pridalia.popmoney.wsutils.ProcessWebServiceData;
import com.pridalia.popmoney.wsutils.Result;
import com.pridalia.touchbanking.ActivityProvider;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Entry into the Popmoney screens: hands the P2P session over to the Popmoney service (SSO key
 * exchange), keeps the reply in the session and opens the screen the reply points to.
 */
public class SSOFragment extends TouchBankingFragment {

    /**
     * The candidate targets of a redirection. A page is matched against each class's simple name.
     */
    private static final Class<?>[] SCREENS = {
            Popmoney.class, PopUserHistory.class, RequestMoney.class, Preferences.class, SendMoney.class, Overview.class
    };

    private View rootView;
    private String sessionId;
    private String sessionTypeCode;
    private String institutionId;
    private String popStatusCode;
    private String packageName;
    private String className;
    private PopAsyncSsoParam ssoTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = new FrameLayout(getActivity());
        SessionState2.getInstance().setCurrentActivity(getActivity());
        SessionState2.getInstance().setCurrentFragment(this);
        // The container's id is kept only when it has one; getContainerId otherwise falls back to
        // the activity's layout mode.
        if (container != null && container.getId() != View.NO_ID) {
            containerId = container.getId();
        }
        loadArguments();
        // The caller is recorded only when it is a different app, so that later screens can return
        // to it.
        if (!BankingUtils.isBlank(packageName) && !BankingUtils.isBlank(className)
                && !packageName.trim().equals(getActivity().getPackageName())) {
            SessionState2.getInstance().setAttribute(R$1.toString("", 20), packageName);
            SessionState2.getInstance().setAttribute(XorStrings.getChars(2183, ""), className);
        }
        // Without a session id nothing is requested; the alert decides where the user goes next.
        if (BankingUtils.isBlank(sessionId)) {
            showDialog(getResources().getString(R.string.pop_network_connection));
            return rootView;
        }
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        // The session id is trimmed, but the other values are sent as they were received.
        // Institution id and status code are added only when not blank.
        params.add(new BasicNameValuePair(XorStrings.getChars(6, ""), sessionId.trim()));
        params.add(new BasicNameValuePair(XorStrings.getChars(11, ""), sessionTypeCode));
        if (!BankingUtils.isBlank(institutionId)) {
            params.add(new BasicNameValuePair(XorStrings.getChars(75, ""), institutionId));
        }
        if (!BankingUtils.isBlank(popStatusCode)) {
            params.add(new BasicNameValuePair(R$1.toString("", 101), popStatusCode));
        }
        ssoTask = new PopAsyncSsoParam(this, XorStrings.getChars(6, ""), XorStrings.getChars(5, ""),
                PopWebServiceClient.RequestMethod.GET);
        ssoTask.execute(params);
        return rootView;
    }

    /** Reads the hand-off from the arguments (bill-pay tile) or from the launching intent (other app). */
    private void loadArguments() {
        Bundle args = getArguments();
        // The fragment arguments take priority over the intent. The intent extras are read only
        // when there are no arguments at all.
        if (args == null && getActivity() != null && getActivity().getIntent() != null) {
            args = getActivity().getIntent().getExtras();
        }
        if (args == null) {
            return;
        }
        sessionId = args.getString(XorStrings.getChars(-87, ""));
        sessionTypeCode = args.getString(XorStrings.getChars(104, ""));
        institutionId = args.getString(XorStrings.getChars(75, ""));
        popStatusCode = args.getString(R$1.toString("", 101));
        packageName = args.getString(R$1.toString("", 37));
        className = args.getString(XorStrings.getChars(3, ""));
    }

    /**
     * Parses the SSO reply into PopSsoData, keeps it in the session and works out the next screen.
     * Runs on the task's worker thread.
     */
    public Result processSSOData(Result result) {
        Result processed = new Result();
        PopSsoData ssoData = (PopSsoData) ProcessWebServiceData.process(result.getSuccessMessage(), new PopSsoData());
        // A reply that does not parse, or one without the key-exchange part, is a plain failure
        // with no alert message.
        if (ssoData == null || ssoData.getProcessSSOKeyWSRs() == null) {
            processed.setSuccess(false);
            return processed;
        }
        // The parsed data is stored before the error check, so even a reply carrying an error
        // leaves its data in the session.
        SessionState2.getInstance().setAttribute(R$1.toString("", 1763), ssoData);
        PopWebServiceClient.setSessionInfo(ssoData.getUserSessionID());
        ProcessSSOKeyWSRs keyData = ssoData.getProcessSSOKeyWSRs();
        // An error message fails the exchange unless the user is locked. A locked user with an
        // error message still takes the success path and is sent to a screen.
        if (!BankingUtils.isBlank(keyData.getErrorMsg()) && !keyData.isUserLocked()) {
            processed.setSuccess(false);
            processed.setAlertMessage(BankingUtils.transliterateText(keyData.getErrorMsg()));
            return processed;
        }
        processed.setSuccess(true);
        processed.setToNavigateTonextScreen(true);
        processed.setNextScreen(screenFor(keyData.getRedirectionPage()));
        return processed;
    }

    /** The Popmoney screen named by the reply's redirection page; the menu otherwise. */
    private static Class<?> screenFor(String page) {
        if (!BankingUtils.isBlank(page)) {
            for (Class<?> screen : SCREENS) {
                // The comparison ignores case and surrounding spaces. For example, " overview "
                // selects Overview.class.
                if (page.trim().equalsIgnoreCase(screen.getSimpleName())) {
                    return screen;
                }
            }
        }
        // A blank page or a page that matches no class both lead to the Popmoney menu.
        return Popmoney.class;
    }

    public void addFragment(Fragment fragment, int containerId, boolean addToBackStack) {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The fragment's class name is both its tag and its back-stack name, so later lookups and
        // pops can use Class.getName().
        transaction.replace(containerId, fragment, fragment.getClass().getName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getName());
        }
        // The commit is allowed after the activity has saved its state, because the SSO reply can
        // arrive after that point; in that case the transaction may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    public int getContainerId() {
        return containerId != 0 ? containerId : ActivityProvider.getInstance().getLayoutMode();
    }

    private void showDialog(String message) {
        BankingUtils.showAlert(getActivity(), "", R.drawable.payment_failure, message, XorStrings.getChars(399, ""),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (!BankingUtils.isBlank(packageName) && !BankingUtils.isBlank(className)
                                && !packageName.trim().equals(getActivity().getPackageName())) {
                            // The calling app's named component is restarted with CLEAR_TOP, and
                            // this activity finishes so the user lands back in that app.
                            Intent intent = new Intent(R$1.toString("", -68));
                            intent.setComponent(new ComponentName(packageName, className));
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            getActivity().finish();
                        } else {
                            // Inside the same app, this fragment and everything above it are
                            // popped.
                            getActivity().getSupportFragmentManager().popBackStack(SSOFragment.class.getName(),
                                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                    }
                }, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // AsyncTask.cancel(true) interrupts the worker thread, and onPostExecute is not called
        // afterwards, so a late reply cannot navigate from a destroyed fragment.
        if (ssoTask != null && ssoTask.getStatus() != AsyncTask.Status.FINISHED) {
            ssoTask.cancel(true);
        }
    }
}
