/*
 * Runs one SSO web-service call off the UI thread and then routes the user to a screen or an
 * alert. onPreExecute shows a progress dialog and marks the session active. doInBackground builds
 * a PopWebServiceClient from a session base URL plus servicePath, adds the caller's parameters and
 * a fresh cookie store, and passes a successful JSON reply to the fragment's processSSOData.
 * onPostExecute saves the cookie store, clears the client's static pending-request state and reads
 * the PopSsoData held in SessionState2. From that data it shows a locked-user alert, the
 * registration path, a terms alert or the target fragment. Fields such as ssoData, nextScreen and
 * the date texts are set there before the navigation helpers read them.
 */
package com.pridalia.popmoney.wsutils;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.fsvframework.R;
import com.pridalia.popmoney.fragment.LoginRegistration;
import com.pridalia.popmoney.fragment.Overview;
import com.pridalia.popmoney.fragment.PopUserHistory;
import com.pridalia.popmoney.fragment.Popmoney;
import com.pridalia.popmoney.fragment.Preferences;
import com.pridalia.popmoney.fragment.RequestMoney;
import com.pridalia.popmoney.fragment.SSOFragment;
import com.pridalia.popmoney.fragment.SendMoney;
import com.pridalia.touchbanking.AppState;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.EncryptedPreferences;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.SessionTimer2;
import com.pridalia.touchbanking.SingletonFlag;
import com.pridalia.touchbanking.XorStrings;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.BasicCookieStore;

/**
 * Parameters arrive as lists of name/value pairs, but only the first list passed to execute is
 * used.
 */
public class PopAsyncSsoParam extends AsyncTask<ArrayList<NameValuePair>, Void, Result> {
	
	private SSOFragment fragment;
	private String servicePath;
	private ProgressDialog progressDialog = null;
	private PopWebServiceClient.RequestMethod requestMethod = null;
	/**
	 * Flags are copied from the SSO response in onPostExecute; they keep their false defaults when
	 * that part of the response is missing.
	 */
	private boolean userLocked = false,showAgreement,newlyRegisteredUser,hasSession;
	private PopSsoData ssoData = null;
	/**
	 * Fragment class to open after the SSO step; a result's own next screen replaces it, and it is
	 * also put in the bundle given to LoginRegistration.
	 */
	private Class<?> nextScreen;
	/**
	 * Target component read from the session in doInBackground; the alert's OK handler launches it
	 * only when both names are non-blank.
	 */
	private String packageName, className;
	/**
	 * A new store is made for each request, given to the web client, and saved in SessionState2 in
	 * onPostExecute.
	 */
	private CookieStore cookieStore;
	public String lastVisitedText =  "";
	public String liveDateText = "";
	public Date lastVisitedDate,liveDate;
	/**
	 * This pattern both formats today's date as the fallback last-visited text and parses that
	 * text back, so the fallback always parses.
	 */
	public DateFormat dateFormat;

	/**
	 * No request method is set here, so doInBackground falls back to RequestMethod.DEFAULT.
	 */
	public PopAsyncSsoParam(SSOFragment fragment,String progressMsg,
			String servicePath){
		this.dateFormat = new SimpleDateFormat(R$1.toString("",197));
		this.fragment = fragment;
		this.servicePath = servicePath;
	}
	
	public PopAsyncSsoParam(SSOFragment fragment,String progressMsg,
			String servicePath, PopWebServiceClient.RequestMethod requestMethod){
		this.dateFormat = new SimpleDateFormat(XorStrings.getChars(4,""));
		this.fragment = fragment;
		this.servicePath = servicePath;
		this.requestMethod = requestMethod;
	}
	
	/**
	 * Opens the registration screen when the user's contact details are complete,
	 * otherwise asks the user to update the user profile details
	 */
	private final void navigateToAgreement() {
		DebugLog2.logError(
				XorStrings.getChars(5,""),
				R$1.toString("",54) + R$1.toString("", 3)
				);
		// The registration screen opens only when ssoData, its user data, contact info, phone info
		// and email info all pass the isNull check; any missing link shows the update-details
		// alert instead.
		if ( ! (BankingUtils.isNull( ssoData )
				|| BankingUtils.isNull( 
						ssoData.getProcessSSOKeyWSRs().getUserData() )
				|| BankingUtils.isNull( 
						ssoData.getProcessSSOKeyWSRs().getUserData() 
						//get the contact info 
						.getContactInfo() )
				|| BankingUtils.isNull( 
						ssoData.getProcessSSOKeyWSRs().getUserData() 
						//get the contact info 
						.getContactInfo() 
						//get the phone info
						.getPhoneInfo() )
				|| BankingUtils.isNull( 
						ssoData.getProcessSSOKeyWSRs().getUserData() 
						//get the email info
						.getEmailInfo() )
					)
				) {
			DebugLog2.logError(R$1.toString("",3), R$1.toString("",71) + (ssoData.getProcessSSOKeyWSRs()
					.getUserData().getEmailInfo() != null ? R$1.toString("",-85) : R$1.toString("",126)));
			DebugLog2.logError(XorStrings.getChars(6,""), R$1.toString("",3025) + (ssoData
					.getProcessSSOKeyWSRs().getUserData().getContactInfo()
					.getPhoneInfo() != null ? XorStrings.getChars(1591,"") : XorStrings.getChars(19,"")));
			//creating an instance of the "LoginRegistration" fragment
			LoginRegistration mobapctvtnfrgmnt = new LoginRegistration();
			//adding the next screen class bundle.
			Bundle bundle=new Bundle();
			// The target class travels in the bundle so LoginRegistration receives it as an
			// argument.
			bundle.putSerializable(R$1.toString("",67), nextScreen);
            mobapctvtnfrgmnt.setArguments(bundle);
            
			//calling method to add the fragment object to be displayed
			fragment.addFragment(mobapctvtnfrgmnt, fragment.getContainerId(), true);
		}else{
			// This alert goes through showAlert, whose OK handler leaves the SSO flow rather than
			// retrying.
			showAlert(XorStrings.getChars(83,""),
					fragment.getResources()
					.getString(R.string.pop_update_user_details));
		}
	}
	
	
	/**
	 * @param result
	 * this method is to navigate to the next screen of the pop module
	 */
	private final void navigateToPOP(Result result) {
        // Nothing happens for a null result or for one that does not ask for navigation.
        if (result != null && result.isToNavigateTonextScreen()) {
				// Example: a result with no next screen keeps the class set in onPostExecute,
				// while a result naming SendMoney replaces it.
				nextScreen = result.getNextScreen() == null ? nextScreen : result.getNextScreen();
				if (nextScreen != null) {
					try {
						// Needs an accessible no-argument constructor; a failure is only logged,
						// so the user stays on the current screen.
						Object dynamicGenObj = nextScreen.newInstance();
						DebugLog2.logVerbose(XorStrings.getChars(52,""),
								XorStrings.getChars(561,"")
								+ dynamicGenObj);
						Class cls = (dynamicGenObj.getClass());
						// Only these six fragment types are added; any other instantiated class is
						// dropped without an alert.
						if (cls.getCanonicalName().equalsIgnoreCase(
								Popmoney.class.getName())) {
							Popmoney popmoney = (Popmoney) dynamicGenObj;
							fragment.addFragment(popmoney, 
									fragment.getContainerId(), true);
						}  else if (dynamicGenObj.getClass()
								.getCanonicalName()
								.equalsIgnoreCase(PopUserHistory.class.getName())) {
							PopUserHistory popuserhistory = (PopUserHistory) dynamicGenObj;
							fragment.addFragment(popuserhistory, 
									fragment.getContainerId(), true);
						} else if (dynamicGenObj.getClass()
								.getCanonicalName()
								.equalsIgnoreCase(RequestMoney.class.getName())) {
							RequestMoney requestmoney = (RequestMoney) dynamicGenObj;
							fragment.addFragment(requestmoney, 
									fragment.getContainerId(), true);
						} else if (dynamicGenObj.getClass()
								.getCanonicalName()
								.equalsIgnoreCase(Preferences.class.getName())) {
							Preferences prefrences = (Preferences) dynamicGenObj;
							fragment.addFragment(prefrences, 
									fragment.getContainerId(), true);
						} else if (dynamicGenObj.getClass()
								.getCanonicalName()
								.equalsIgnoreCase(SendMoney.class.getName())) {
							SendMoney sendmoney = (SendMoney) dynamicGenObj;
							fragment.addFragment(sendmoney, 
									fragment.getContainerId(), true);
						}else  if (dynamicGenObj.getClass()
								.getCanonicalName()
								.equalsIgnoreCase(Overview.class.getName())) {
							Overview overview = (Overview) dynamicGenObj;
							fragment.addFragment(overview, 
									fragment.getContainerId(), true);
						}
					} catch (InstantiationException e) {
						DebugLog2.logInfo(
								R$1.toString("",2491),
								XorStrings.getChars(
										11,
										"")
										+ e.getMessage());

					} catch (IllegalAccessException e) {
						DebugLog2.logInfo(R$1.toString("",48),
								XorStrings.getChars(
										52,
										"")
										+ e.getMessage());
					}
				} else {
					// Reached when neither the result nor the task supplied a target class.
					showAlert(R$1.toString(
							"",161),
							R$1.toString(
									"",987));
				}
			}
	}

	private final void showAlert(String title, String msg) {
		try {
			BankingUtils.showAlert(fragment.getActivity(), title,
					R.drawable.payment_failure, msg,
					R$1.toString(
							"",1449),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// With the flag enabled the whole activity is finished, after first
							// opening the configured external component if one is set; otherwise
							// only the back stack is popped through the SSOFragment entry.
							if (SingletonFlag.getInstance().isEnabled()) {
								if (!BankingUtils
										.isBlank(packageName)
										&& !BankingUtils
												.isBlank(className)) {
									Intent launchIntent = new Intent(
											R$1.toString(
													"",-68));
									launchIntent
											.setComponent(new ComponentName(
													packageName,
													className));
									// CLEAR_TOP brings an existing instance of that activity
									// forward and removes the activities above it.
									launchIntent
											.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									fragment.startActivity(launchIntent);
								}
								fragment.getActivity().finish();
							} else {
								fragment.getActivity()
										.getSupportFragmentManager()
										.popBackStack(
												SSOFragment.class
														.getName(),
												FragmentManager.POP_BACK_STACK_INCLUSIVE);
							}
							// The session timer stops on either branch before the dialog closes.
							SessionTimer2.stopTimer();

							dialog.dismiss();
						}
					}, false);
		} catch (PopAsyncSsoParam$Exception e) {
		}

	}	 
	
	
	/**
	 * @param title
	 * @param msg
	 * Shows the Alert based on the Message and navigates to the next POP screen when it is confirmed
	 */
	private final void showAlert_pop(String title, String msg, final Result result) {
        try {
		// Unlike showAlert, confirming this dialog continues to the POP screen with the given
		// result.
		BankingUtils.showAlert(fragment.getActivity(),
				title,
				R.drawable.payment_failure,
				msg,
				R$1.toString(
						"",2025),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
                     try {
						navigateToPOP(result);
						dialog.dismiss();
                       } catch (PopAsyncSsoParam$Exception e) {
	                      } 
					}
				}, false);
	   } catch (PopAsyncSsoParam$Exception e) {
        } 

	}
	
	@Override
	public Result doInBackground(ArrayList<NameValuePair>... paramsArray) {
		ArrayList<NameValuePair> queryStrings = null;
		SessionState2 app = SessionState2.getInstance();
		Result result = null;
		// These are read here so the alert OK handler run from onPostExecute has them.
		packageName = (String) app
				.getAttribute(R$1.toString("",20));
		className = (String) SessionState2.getInstance().getAttribute(
				XorStrings.getChars(2183,""));
		try {
			PopWebServiceClient webClient = new PopWebServiceClient(
						SessionState2.getInstance().getAttribute(
								XorStrings.getChars(3,""))
						+ servicePath);
			// A fresh store on every run, so each request starts with an empty cookie store.
			cookieStore = new BasicCookieStore();
			webClient.setCookieStore(cookieStore);
			queryStrings = new ArrayList<NameValuePair>();
			// An empty list is the default, so a call with no arguments still sends the request,
			// just without parameters.
			if (paramsArray != null && paramsArray.length > 0) {
				queryStrings = paramsArray[0];
			}

			if (queryStrings != null && !queryStrings.isEmpty()) {
				for (NameValuePair nameValuePair : queryStrings) {
					// One parameter name is filtered out case-insensitively and never added to the
					// request.
					if (!R$1.toString("",-8).equalsIgnoreCase(
							nameValuePair.getName())) {
						webClient.addParam(nameValuePair.getName(),
								nameValuePair.getValue());
						DebugLog2.logError(R$1.toString("",1829) + 
								nameValuePair.getName(),
								XorStrings.getChars(14,"") + 
								nameValuePair.getValue());
					}

				}
			}
			
			if (BankingUtils.isNull(requestMethod)) {
				result = webClient.callService(fragment.getActivity(),PopWebServiceClient.RequestMethod.DEFAULT);
			} else {
				result = webClient.callService(fragment.getActivity() ,requestMethod);
			}
			// A failed call, or a success body that is not valid JSON, becomes null, which
			// onPostExecute turns into the generic error alert.
			if (result != null && result.isSuccess()
					&& BankingUtils.isValidJson(result.getSuccessMessage())) {
				result = fragment.processSSOData(result);
			} else {
				result = null;
			}

		} catch (Exception e) {
			e.printStackTrace();
			DebugLog2.logInfo(
					R$1.toString(
							"",55),
					R$1.toString(
							"",493)
							+ e.getMessage());
			result = null;
		}
		DebugLog2.logVerbose(R$1.toString(
				"",297),
				"" + result);
		return result;
	}
	
	@Override
	public void onPostExecute(Result result) {
		super.onPostExecute(result);
		SessionState2 state = SessionState2.getInstance();
		// Stored even on failure; if building the client threw, the stored value is null.
		state.setAttribute(XorStrings
				.getChars(45,""),
				cookieStore);
		// Resets the client's shared static request state so a later call does not see this one as
		// still pending.
		PopWebServiceClient.requestInProgress = false;
		PopWebServiceClient.pendingRequest = null;
		PopWebServiceClient.pendingResult = null;
		if (progressDialog != null && ProgressDialog.isDialogShowing()) {
			ProgressDialog.dismissDialog();
		}
		// Mirrors setActive(true) in onPreExecute.
		SessionState2.getInstance().setActive(false);
		try {
			String title;
			String msg;
			if (!BankingUtils.isNull(result)) {
				if (result.isSuccess()) {
					ssoData = (PopSsoData) SessionState2.getInstance().getAttribute(R$1.toString(
							"",1763));
					// A session counts as present only when the stored SSO data carries a user
					// session id.
					hasSession = !BankingUtils.isNull(ssoData) && !BankingUtils.isNull(ssoData.getUserSessionID());
					nextScreen = result.getNextScreen()==null ? nextScreen : result.getNextScreen();
					
					if(!BankingUtils.isNull(ssoData) && !BankingUtils.isNull(ssoData.getProcessSSOKeyWSRs())){
						showAgreement = ssoData.getProcessSSOKeyWSRs().getShowAgreement();
						newlyRegisteredUser = ssoData.getProcessSSOKeyWSRs().isNewlyRegisteredUser();
						userLocked = ssoData.getProcessSSOKeyWSRs().isUserLocked();
						// Example: a blank last-visited date becomes today in dateFormat, so the
						// terms check below fires only if the live date lies in the future.
						lastVisitedText = !BankingUtils.isBlank(ssoData.getProcessSSOKeyWSRs().getlastVisitedDate()) ? 
								ssoData.getProcessSSOKeyWSRs().getlastVisitedDate() : String.valueOf(dateFormat.format(new Date())); 
	                     // The live date comes from a CE property, or from the tcpa_go_livedate
	                     // resource when that property is blank.
	                     liveDateText = BankingUtils.isBlank(BankingUtils.getCePropertyValue(ssoData, R$1.toString("",5)) ) ?
								fragment.getResources().getString(R.string.tcpa_go_livedate) : BankingUtils.getCePropertyValue(ssoData, R$1.toString("",6) );
					}

					DebugLog2.logError(XorStrings.getChars(4,""), "" + hasSession);
					DebugLog2.logError(XorStrings.getChars(34,""), "" + newlyRegisteredUser);
					DebugLog2.logError(XorStrings.getChars(177,""), "" + showAgreement);
					DebugLog2.logError(XorStrings.getChars(43,""), "" + lastVisitedText + "\n" + liveDateText);
					//add the userLocked condition to check and return 
					if (userLocked) {
						showAlert(XorStrings.getChars(65,""), 
								fragment.getResources().
								getString(R.string.suspended_error_msg)
								.replace(R$1.toString(
										"",-46), 
								BankingUtils.getCePropertyValue(ssoData, R$1.toString(
										"",-13)) ));
						return;
					}
					
                    // Example: no session id, or a new user who must see the agreement, goes to
                    // registration; an existing session with showAgreement false goes on to the
                    // terms check.
                    if (!hasSession || (newlyRegisteredUser && showAgreement)) {
                    	navigateToAgreement();
                    	return;
                    }
                    else
                    {
                    try
                    {                           
                    	  DebugLog2.logVerbose(R$1.toString(
                              "",6), R$1.toString("",-29) + liveDateText +"\n"+ lastVisitedText);
                              // The live date uses its own pattern, separate from the field
                              // dateFormat used for the last-visited text.
                              SimpleDateFormat dateFormat = new SimpleDateFormat(R$1.toString("",202));
                              liveDate = dateFormat.parse(liveDateText);
                              lastVisitedDate= this.dateFormat.parse(lastVisitedText);
                       AppState app=AppState.getInstance();
	                     FragmentActivity act=app.getActivity();
	                     EncryptedPreferences ep = EncryptedPreferences
	                    		 .getInstance(act,R$1.toString("",2091),
	                    				 R$1.toString("",6), true);
	                     // Agreement counts only when a stored value exists and parses as true;
	                     // with no stored value the user is treated as not having agreed.
	                     boolean agree=ep.getValue(XorStrings.getChars(6,""))!=null ? Boolean.parseBoolean(ep.getValue(XorStrings.getChars(297,""))) : false;
	                     // the terms have to be accepted when the last visit was before the live date
	                     if(lastVisitedDate.compareTo(liveDate)<0 && !agree)
	                     {
                    		 showAlert_pop(fragment.getResources().getString(R.string.terms_conditions_title), 
                                    fragment.getResources().getString(R.string.bp_terms_conditions),
                                    result
                                   );
                    		 return;
					     }
	                     navigateToPOP(result);
                     }
                     catch(Exception exc)
                     {
	                	// A parse failure or preference error ends up here and is only logged, so
	                	// neither navigation nor an alert follows.
	                	DebugLog2.logVerbose(R$1
						.toString("",2961),XorStrings.getChars(1377,"") + exc.toString());
                    }
                 }

					return;
				} else {
					DebugLog2.logVerbose(XorStrings.getChars(3,""),
							R$1.toString(
									"",2193)
									+ result.getAlertMessage());
					// A server alert message takes priority; a profile-hold message is shown only
					// when the profile-hold flag is set; with neither, a generic title and message
					// are used.
					if (!BankingUtils.isBlank(result.getAlertMessage())) {
						msg = BankingUtils.transliterateText(result.getAlertMessage());
						showAlert(R$1.toString("",22), msg);
						return;
					} else if (!BankingUtils.isBlank(result.getAlertMessageForProfileHold())) {
						if (!result.getIsProfileHold()) {
							// Returning without any alert leaves the user on the current screen.
							return;
						}
						title = R$1.toString("",43);
						msg = result.getAlertMessageForProfileHold();
					}else {
						title = R$1.toString(
								"",429);
						msg = R$1.toString(
								"",-58);		
					}
				}
			} else {
				// A null result from doInBackground gets the generic failure alert.
				title =R$1.toString("",2565);
				msg = R$1.toString("",-51);	
			}
			showAlert(title, msg);
		} catch (Resources.NotFoundException e) {
			DebugLog2.logInfo(
					XorStrings.getChars(3,""),
					XorStrings.getChars(3,"")
							+ e.getMessage());
		}

	}

    @Override
    public void onPreExecute() {
        try {
            // The dialog is created once per task, and setActive(true) pairs with setActive(false)
            // in onPostExecute.
            if (progressDialog == null) {
                progressDialog = ProgressDialog.createDialog(
                        fragment.getActivity(), "",
                        XorStrings.getChars(6,""),
                        true);
                progressDialog.setIndeterminate(true);
                SessionState2.getInstance().setActive(true);
                
            }
            // The task and its dialog are handed to BankingUtils.cancelTaskIfOffline once the
            // dialog exists.
            BankingUtils.cancelTaskIfOffline(
                    fragment.getActivity(),
                    PopAsyncSsoParam.this, progressDialog);
        } catch (Exception e) {
            // A failure here is only logged; onPreExecute does not cancel the task itself.
            DebugLog2.logInfo(XorStrings.getChars(4,""),
                    R$1.toString(
                            "",3363)
                            + e.getMessage());
        }
    }
}
