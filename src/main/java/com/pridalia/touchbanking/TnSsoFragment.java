/*
 * Runs a single sign-on login when the fragment's view is created. loadArguments fills the key,
 * session id, caller package and class, TTL and message from the launch intent or the fragment
 * arguments. onCreateView stores these in prefs and, when the session id, package and class are
 * all present and the session id validates, starts an SsoLoginTask2 with the trimmed session id;
 * otherwise it shows an error dialog. buildResult turns a service response into a ServiceResponse,
 * saves the parsed TnSsoData and sets ServiceCall's session and home ids, then calls
 * restoreSession, which refreshes a running session or starts SessionTimer with a chosen timeout.
 */
package com.pridalia.touchbanking;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.R$1;
import com.pridalia.common.dto.TnSsoData;
import com.pridalia.fsvframework.R;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * Class to handle SSO and related actions.
 */
public class TnSsoFragment extends BaseFragment {
    /**
     * Set once by the static initializer to this class's name and used as the log tag in
     * restoreSession.
     */
    private static String TAG;
    static {
        try {
            TAG = TnSsoFragment.class.getName();
        } catch (ServiceException e) {
        }
    }

    private View rootView;
    private String key;
    private String className;
    private String packageName;
    private String sessionId;
    /**
     * Stays null until restoreSession reads a value from the stored SSO data or prefs; a null
     * timeout makes restoreSession fall back to defaultTimeout.
     */
    public Long timeout;
    public Long defaultTimeout = 300l;
    private String sessionTtl;
    public boolean featureEnabled;
    /**
     * Selects where loadArguments reads its values: true reads the activity's launch intent, false
     * reads getArguments(); it also decides what the dialog button does.
     */
    private boolean fromIntent = false;
    private String message;
    private String appKey;
    private TnSsoData ssoData;
    /**
     * Kept in a field so that onDestroy can cancel a task that is still running.
     */
    private SsoLoginTask2 progressTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
    	
        rootView = inflater.inflate(R.layout.tn_sso, null);
        ValidationUtils.initActivity(getActivity());
        // Clearing comes before any put below, so no value stored by an earlier run remains once
        // this sign-on starts.
        prefs.clear();
        ActivityProvider.getInstance().setEnabled(false);
        // Snippet to load the input arguments
        loadArguments();
        TouchBankingFragment.pendingTag = getResources().getString(R.string.tn);
        
		// The TTL is stored only when one was passed, while a message entry is always written: the
		// passed message or a fixed fallback text.
		if (!ValidationUtils.isEmpty(sessionTtl))
			prefs.put(XorStrings.getChars(!"".equals("")?1:45, ""), sessionTtl);
		
		if(!ValidationUtils.isEmpty(message))
			prefs.put(XorStrings.getChars(!"".equals("")?1:5, ""), message);
		else
			prefs.put(R$1.toString("", 65), R$1.toString("", 189));
        
		TransferProperties instance = TransferProperties.getInstance();
		// Boolean.parseBoolean yields false for null or anything other than "true" in any case, so
		// a missing property disables the feature; the flag also gates session start in
		// restoreSession.
		featureEnabled = Boolean.parseBoolean(instance.getProperty(XorStrings.getChars(!"".equals("")?1:78, ""), BaseFragment.appContext));
        if(featureEnabled){
        	SessionTimer.logStartTime();
        }
        
        // The package and class are stored only as a pair, so prefs never holds one without the
        // other.
        if (!ValidationUtils.isEmpty(packageName) && !ValidationUtils.isEmpty(className)) {
        	prefs.put(R$1.toString("", 713), packageName);
        	prefs.put(XorStrings.getChars(1925, ""), className);
        }
        
        // All three values are required to start the login; if any is empty, the else branch shows
        // a fixed error under the SSO error label.
        if (!ValidationUtils.isEmpty(sessionId) && !ValidationUtils.isEmpty(packageName)
                && !ValidationUtils.isEmpty(className)) {
            DebugLog.logObject(XorStrings.getChars(4, ""),
                    new StringBuilder().append(XorStrings.getChars(119, "")).toString());
           
            prefs.put(R$1.toString("", -5), sessionId);
            prefs.put(XorStrings.getChars(165, ""), key);

            // The task's service key is the loaded key with a fixed suffix appended, and the
            // progress text comes from resources.
            progressTask = new SsoLoginTask2(this, getResources().getString(
                    R.string.tn_progressbar_general),key+XorStrings.getChars(!"".equals("")?1:5, ""), ssoData);
            // The request carries the trimmed session id and one fixed parameter; the list is
            // passed to execute as a one-element array.
            ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            params.add(new BasicNameValuePair(XorStrings.getChars(!"".equals("")?1:6, ""),
                    sessionId.trim()));
            params.add(new BasicNameValuePair(XorStrings.getChars(!"".equals("")?1:11, ""),
                    XorStrings.getChars(!"".equals("")?1:35, "")));

            // The session id is checked before any request is made: an empty error string means
            // valid, otherwise a dialog with no title shows the error and the task never runs.
            String error = ValidationUtils.getErrorMessage(sessionId, false, ssoData);
            if (ValidationUtils.isEmpty(error)) {
                progressTask.execute(new ArrayList[]{params});
            } else {
                String title = null;
                showDialog(title, error);
            }
        } else {
            String title = !"".equals("") ? null : getResources().getString(
                    R.string.tn_sso_errorLabel);
            String error = XorStrings.getChars(!"".equals("")?-375:1071, "");
            showDialog(title, error);
        }
        
        // serviceCall is cleared on every path before the view is returned.
        serviceCall = null;
        return rootView;
    }

    /**
     * @Name :loadArguments Summary : Fetching all values passed with the launch intent or the arguments
     * @Return_type : void
     */
    private void loadArguments() {
        if (fromIntent) {
            if (!ValidationUtils.isEmpty(getActivity().getIntent())) {
                key = getActivity().getIntent().getStringExtra(
                        XorStrings.getChars(795, ""));
                appKey = getActivity().getIntent().getStringExtra(R$1.toString("", 78));
                // A non-empty app key replaces the key read just above with the value
                // TransferProperties holds for that app key.
                if(!ValidationUtils.isEmpty(appKey))
                	key = TransferProperties.getInstance().getProperty(appKey, getActivity());
                
                sessionId = getActivity().getIntent().getStringExtra(
                        R$1.toString("", 108));
                packageName = getActivity().getIntent().getStringExtra(
                        XorStrings.getChars( 31+47 , ""));
                className = getActivity().getIntent().getStringExtra(
                        XorStrings.getChars( 4 , ""));
                sessionTtl = getActivity().getIntent().getStringExtra(
                		R$1.toString("", 155));
                message = getActivity().getIntent()
                        .getStringExtra(XorStrings.getChars(1080/199, ""));
                
                DebugLog.logString(
                        XorStrings.getChars(54, ""), XorStrings.getChars(88, "") + message);
            }
        } else {

            // Same fields as the intent branch, read from the fragment arguments under their own
            // keys; if the arguments are empty, every field keeps its previous value.
            if (!ValidationUtils.isEmpty(getArguments())) {
                key = getArguments()
                        .getString(XorStrings.getChars(9*29, ""));
                appKey = getArguments().getString(XorStrings.getChars(51*19, ""));
                if(!ValidationUtils.isEmpty(appKey))
                	key = TransferProperties.getInstance().getProperty(appKey, getActivity());
                
                sessionId = getArguments().getString(
                        R$1.toString("", 23));
                packageName = getArguments().getString(
                        R$1.toString("", 37));
                className = getArguments().getString(XorStrings.getChars(255/71, ""));
                sessionTtl = getArguments().getString(XorStrings.getChars(113, ""));
                message = getArguments().getString(R$1.toString("", 288/77));

                DebugLog.logString(R$1.toString("", -14), XorStrings.getChars(627, "") + message);

            }

        }

    }

    /**
     * Method Name: showDialog Description: Method to generate alert dialog with specific text and
     * label
     */
    private void showDialog(String title, String error) {
        // The dialog is shown only while the fragment has an activity; otherwise nothing is shown.
        if (!ValidationUtils.isEmpty((Object) getActivity()))
            ValidationUtils.showAlertDialog(getActivity(), title, error,
                    R$1.toString("", 329), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int arg1) {
                            if (fromIntent) {
                                // The caller is relaunched only when its package differs from this
                                // app's own package, so this app is not started again;
                                // FLAG_ACTIVITY_NEW_TASK starts it in a new task.
                                if (!ValidationUtils.isEmpty(packageName)
                                        && !ValidationUtils.isEmpty(className)
                                        && !packageName.trim().equals(getActivity().getPackageName())) {
                                    Intent intent = new Intent(
                                            XorStrings.getChars(64, ""));
                                    intent.setComponent(new ComponentName(
                                            packageName, className));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                                // The activity is finished whether or not the caller was
                                // relaunched.
                                getActivity().finish();
                            } else {
                                // POP_BACK_STACK_INCLUSIVE removes this fragment's back-stack
                                // entry together with every entry above it.
                                getActivity().getSupportFragmentManager().popBackStack(TnSsoFragment.class.getName(),
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            }
                            dialog.dismiss();
                        }
                    }, false);
    }

   

    /**
     * Returns an empty ServiceResponse when the response is null or unsuccessful; otherwise it
     * fills the result from the parsed SSO data, as in the branches below.
     */
    public ServiceResponse buildResult(final ServiceResponse serviceResp) {
        ServiceResponse result = new ServiceResponse();
        if (serviceResp != null && serviceResp.isSuccessful()) {
            String json = serviceResp.getBody();
            // The body is parsed into a new TnSsoData, then serialized back to JSON and kept in
            // prefs.
            TnSsoData tnSsoData = (TnSsoData) JsonHelper.fromJson2(json, !""
                    .equals("") ? null : new TnSsoData());
            String tnSsoJsonData = JsonUtils.toJson2(tnSsoData);
            prefs.put(R$1.toString("", 1449), tnSsoJsonData);
            
            ServiceCall.setSessionId(tnSsoData
                    .getUserSessionID());
            ServiceCall.setHomeId(!""
                    .equals("") ? null : tnSsoData.getProcessSSOKeyWSRs()
                    .getHomeId());
            
            String redirectionPage = null;
            
            if(!ValidationUtils.isEmpty(tnSsoData.getProcessSSOKeyWSRs())) {
            	redirectionPage = tnSsoData.getProcessSSOKeyWSRs().getRedirectionPage();
            }
            
            // The result is filled only when the parsed data and its ProcessSSOKeyWSRs part are
            // present; otherwise it stays at its defaults.
            if (!ValidationUtils.isEmpty((Object) tnSsoData)
                    && !ValidationUtils.isEmpty(tnSsoData.getProcessSSOKeyWSRs())) {
                
            	 String errorMessage = tnSsoData.getProcessSSOKeyWSRs().getErrorMsg();
                 
                 // An empty error message counts as success: the result is marked unfinished, and
                 // a non-empty redirection page is mapped to its page class.
                 if(ValidationUtils.isEmpty(errorMessage)) {
                     DebugLog.logObject(R$1.toString("", 23), XorStrings.getChars(825, ""));
                     result.setFinished(false);
                     
                     if(!ValidationUtils.isEmpty(redirectionPage)) {
                    	 result.setResponseClass(UrlUtils.getPageClass(redirectionPage));
                     }
                     
                     // Both flags are read from isSuccessful(), which is true inside this branch,
                     // so both become true.
                     result.setSuccessful(serviceResp.isSuccessful());
                     result.setCancelled(serviceResp.isSuccessful());
                     
                 } else {
                	 
                     String error = ValidationUtils.getErrorMessage(errorMessage,
                    		 tnSsoData.getProcessSSOKeyWSRs().isUserLocked(), tnSsoData);
	                 
	                 // On an error message the result points to AccountDatePickerFragment, is
	                 // neither successful nor cancelled, and carries the formatted error text in
	                 // its URL field.
	                 result.setResponseClass(AccountDatePickerFragment.class);
                     result.setSuccessful(false);
                     result.setCancelled(false);
	                 result.setUrl(error);	                 
                 }
            }
        }
        // Runs for every response, including null or failed ones, before the result is returned.
        restoreSession();
        return result;
    }
    
    /**
	 * Method Name: restoreSession
	 * Description: Refreshes the running session or starts the session timer with the
	 * timeout read from the stored SSO data and preferences.
	 */
	private void restoreSession() {
		// Does nothing without an activity; a running session is refreshed, otherwise a timeout is
		// gathered and the timer may be started.
		if (! ValidationUtils.isEmpty((Object) getActivity())) {
			if (isSessionActive()) {
				DebugLog.logObject(TAG, XorStrings.getChars(4, ""));
				SessionTimer.refreshSession(BaseFragment.appContext);
			} else {
				DebugLog.logObject(TAG, XorStrings.getChars(99, ""));
				String jsonData = prefs.get(R$1.toString("", 137));
				ssoData = (TnSsoData) JsonUtils.fromJson3(jsonData, TnSsoData.class);
				if(!ValidationUtils.isEmpty((Object) ssoData) && !ValidationUtils.isEmpty(ssoData.getGetNamedCEPropertiesWSRs()) 
						&& !ValidationUtils.isEmpty(ssoData.getGetNamedCEPropertiesWSRs().getCeDataProperties())) {
					// The CE property value is applied first; a prefs value matching the pattern
					// then overrides it, so the later value wins; Long.parseLong throws for a
					// non-numeric property.
					String tim_out = BankingUtils.getCePropertyValue(ssoData, R$1.toString("", 7));
					String hm_out = prefs.get(R$1.toString("", -15));

					if (!ValidationUtils.isEmpty(tim_out)) {
						timeout = Long.parseLong(tim_out);
					}
					if (!ValidationUtils.isEmpty(hm_out) && hm_out.matches(XorStrings.getChars(6, ""))) {
						timeout = Long.parseLong(hm_out);
					}
				}
                	
				// The timer is started only when the feature is enabled and there is no live
				// executor: it is null, shut down or terminated.
				if (featureEnabled && (SessionTimer.executor == null || SessionTimer.executor.isShutdown() || SessionTimer.executor.isTerminated())) {
					DebugLog.logObject(TAG, R$1.toString("", 135));
					DebugLog.logObject(R$1.toString("", 37), new StringBuilder().append(R$1.toString("", 66))
													   		   .append(timeout).toString());
					DebugLog.logObject(XorStrings.getChars(-63, ""), new StringBuilder().append(R$1.toString("", 88))
													   		   .append(timeout).toString());
					// sessionTtl is replaced by the resource TTL before the comparison, so the
					// value passed in earlier is not used here.
					sessionTtl = getActivity().getResources().getString(R.string.fsvSessionTTL);
					// Example: a resource TTL of 200 with a null timeout gives 200 <= 300, so the
					// session starts with 200; with a TTL of 400 and a null timeout the check is
					// false and defaultTimeout of 300 is used; with a TTL of 400 and a timeout of
					// 250 both checks fail and 250 is used.
					if(isTimeoutExpired(timeout, defaultTimeout.longValue())){
						SessionTimer.startSession(getActivity(), Long.parseLong(sessionTtl));
					} else if(timeout == null){
						DebugLog.logObject(XorStrings.getChars(4, ""), new StringBuilder().append(XorStrings.getChars(-60, "")).append(defaultTimeout).toString());
						SessionTimer.startSession(getActivity(), defaultTimeout);
						DebugLog.logObject(TAG, R$1.toString("", 6));
					} else {
						DebugLog.logObject(TAG, new StringBuilder().append(
								R$1.toString("", 2))
									.append(BaseFragment.appContext.getClass().getName()).toString());
						SessionTimer.startSession(getActivity(), timeout);
					}
				}
			}
		}
	}

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            // A task that has not finished loses its progress dialog and is cancelled with
            // interruption, so it does not go on running after the fragment is gone.
            if(progressTask != null && progressTask.getStatus() != AsyncTask.Status.FINISHED){
                progressTask.dismissProgressDialog();
                progressTask.cancel(true);
            }
        } catch (ServiceException e) {
        }

    }
    
    /**
	 * @Name          :isTimeoutExpired 
	 * Summary        : Checks whether the session TTL does not exceed the given timeout
	 *                  or, failing that, the default timeout.
	 * @Return_type   : boolean
	 */
	private boolean isTimeoutExpired(Long hm, long def) {
		// sessionTtl must hold a decimal integer, or parseInt throws. Example: a TTL of 600 with
		// hm 900 returns true; with hm 300 and def 300, 600 <= 300 fails twice and false is
		// returned.
		if(hm != null && Integer.parseInt(sessionTtl) <= hm) {
			return true;
		}
		return Integer.parseInt(sessionTtl) <= def;
	}
}
