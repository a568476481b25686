/*
 * Runs a single-sign-on login request off the main thread and routes the user to the next screen
 * from the answer. onPreExecute shows a progress dialog and marks the screen busy. doInBackground
 * calls sendRequest, which loads the stored token and session key, posts the caller's parameters
 * with a fresh cookie store, and returns the fragment-built result. onPostExecute calls
 * processResponse, which saves that cookie store as JSON, re-reads the stored SSO data, derives
 * lock, session, registration and agreement flags, and picks one outcome: an error dialog, the
 * welcome or profile screen, or handleResult. The cookie store, flags, dates and target class are
 * fields shared between these steps, so each instance serves one run.
 */
package com.pridalia.touchbanking;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.TnSsoData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;

import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.message.BasicNameValuePair;

public class SsoLoginTask2 extends AsyncTask {
	private String tokenValue;
    private String sessionKey;
	private Class<?> targetClass;
	private CookieStore cookieStore;
    private boolean hasSession;
    private boolean showAgreement;
    private boolean newlyRegistered;
    private boolean userLocked;
	private ProgressDialog progressDialog = null;
	private String lastVisitedDate = "";
    private String goLiveDate = "";
	private ServiceCall.RequestMode requestMode = null;
    private TnSsoData ssoData = null;
    /**
     * Shared by compareGoLiveDate to parse lastVisitedDate and by processResponse to format
     * today's date when none is stored, so both sides use the same pattern.
     */
    private DateFormat dateFormat = new SimpleDateFormat(StringDecoder.getChars(130, ""));
	private TnSsoFragment hostFragment;
	private String message;
	private String serviceUrl;

    public SsoLoginTask2(TnSsoFragment hostFragment, String message, String serviceUrl, TnSsoData ssoData) {
        this.ssoData = new TnSsoData();
		this.hostFragment = hostFragment;
		this.message = message;
		this.serviceUrl = serviceUrl;
        this.ssoData = ssoData;
	}

    /**
     * Static accessor that lets TermsAcceptListener reach the host fragment so it can route the
     * response.
     */
    public static TnSsoFragment getHostFragment(SsoLoginTask2 ssoLoginTask2) {
        return ssoLoginTask2.hostFragment;
    }

    private final void showErrorDialog(String title, String message) {
        try {
            // The button listener is the only way out of this dialog, and every path through it
            // ends the SSO screen and stops the session timer.
            ValidationUtils.showAlert(hostFragment.getActivity(), title, message, R$1.toString("", 45), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        dialogInterface.dismiss();
                        // When the app state is enabled the whole activity is finished; otherwise
                        // only the back stack is popped up to and including the TnSsoFragment
                        // entry, leaving the activity open.
                        if (AppState.getInstance().isEnabled()) {
                            hostFragment.getActivity().finish();
                        } else {
                            hostFragment.getActivity()
                                    .getSupportFragmentManager()
                                    .popBackStack(TnSsoFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                        SessionTimer.stopTimer();
                    } catch (CancelException cex) {
                    }
                }
            }, false);
        } catch (CancelException cex) {
        }
    }

    /**
     * Returns the token read from encrypted preferences in sendRequest, so it is null until the
     * background step has run.
     */
    public static String getTokenValue(SsoLoginTask2 ssoLoginTask2) {
        return ssoLoginTask2.tokenValue;
    }

	private final void showNextScreen()
	{
		// Opens the profile screen and passes it one configuration value, but only when the stored
		// SSO data holds a non-empty entry.
		ProfileFragment profileFragment = new ProfileFragment();
		Bundle args = new Bundle();
		if (!ValidationUtils.isEmpty(BankingUtils.getCePropertyValue(ssoData, R$1.toString("", 39 * 5))))
			args.putString(R$1.toString("", -8), BankingUtils.getCePropertyValue(ssoData, R$1.toString("", 217)));
		profileFragment.setArguments(args);
		hostFragment.showFragment(profileFragment, hostFragment.container.getId(), true);
	}

    private final void handleResult(ServiceResponse response)
    {
        try {
            // The target class is instantiated only so its name can be compared with the two known
            // destinations; any other class leaves the method with no action.
            Class cls = targetClass;
            Object targetInstance = cls.newInstance();
            cls = targetInstance.getClass();

            if (cls.getCanonicalName().equalsIgnoreCase(ActivitiesFragment.class.getName())) {
                if (!ValidationUtils.isNull((Object) ssoData)) {
                    // For the activities destination with SSO data present, a follow-up activities
                    // request is started whose date parameter is 180 days before today.
                    TransferNowActivitiesTask activitiesTask = new TransferNowActivitiesTask(hostFragment, StringDecoder.getChars(127, ""));
                    ArrayList<NameValuePair> activitiesRequestParams = new ArrayList<>();
                    activitiesRequestParams.add(new BasicNameValuePair(R$1.toString("", 567), R$1.toString("", 212)));
                    activitiesRequestParams.add(new BasicNameValuePair(R$1.toString("", 351), BankingUtils.getDateDaysAgo(180)));
                    activitiesRequestParams.add(new BasicNameValuePair(StringDecoder.getChars(3, ""), R$1.toString("", 19)));
                    activitiesTask.execute(new ArrayList[]{activitiesRequestParams});
                    return;
                }
            } else if (targetInstance.getClass().getCanonicalName().equalsIgnoreCase(AccountDatePickerFragment.class.getName())) {
                // The account date picker destination hands the unchanged response to SsoRouter.
                SsoRouter.processSsoResponse(hostFragment, response);
                return;
            }
        }
        catch (InstantiationException ex) {
            // InstantiationException is only printed, and the method then ends without navigating.
            ex.printStackTrace();
        }
        catch (IllegalAccessException ex) {
            ex.printStackTrace();
            return;
        }
    }

    // Compares the last visited date with the go-live date: -1 before, 1 after, 0 equal, -2 on parse failure
    private final int compareGoLiveDate() {
        // Starts at -2 so that a parse failure on either date skips all three comparisons and that
        // value is returned; for example, a last-visited date later than the go-live date gives 1.
        int rec = -2;
        try {
            Date d1 = dateFormat.parse(lastVisitedDate);
            // The go-live date is parsed with its own pattern, separate from dateFormat.
            DateFormat goLiveFormat = new SimpleDateFormat(R$1.toString("", -27));
            Date d2 = goLiveFormat.parse(goLiveDate);

            if (d1.compareTo(d2) < 0) {
                rec = -1;
            } else if (d1.compareTo(d2) > 0) {
                rec = 1;
            } else if (d1.compareTo(d2) == 0) {
                rec = 0;
            }
        } catch (ParseException pex) {
            pex.printStackTrace();
            DebugLog.logString(R$1.toString("", 375 / 66), new StringBuilder().append(StringDecoder.getChars(-20, "")).append(pex.toString()).toString());
        }
        DebugLog.logString(R$1.toString("", 53), new StringBuilder().append(R$1.toString("", 11 * 59)).append(rec).toString());
        return rec;
    }

    /**
     * Returns the session key read in sendRequest; null before the background step runs.
     */
    public static String getSessionKey(SsoLoginTask2 ssoLoginTask2) {
        return ssoLoginTask2.sessionKey;
    }

    private final void showSessionError()
    {
        // When SSO data is present the user goes to the welcome screen instead of seeing a dialog;
        // the error dialog is the fallback only when it is absent.
        if (!ValidationUtils.isNull((Object) ssoData)) {
            WelcomeFragment welcomeFragment = new WelcomeFragment();
            hostFragment.showFragment(welcomeFragment, hostFragment.container.getId(), true);
            return;
        }
        showErrorDialog(hostFragment.getResources().getString(com.pridalia.fsvframework.R.string.tn_sso_errorLabel), R$1.toString("", -32 - 5));
    }

    public ServiceResponse sendRequest(ArrayList<NameValuePair>... requestParams)
    {
        // Stays empty unless the caller passes at least one list; only the first list is used.
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        try
        {
            ServiceCall sc = new ServiceCall(serviceUrl, hostFragment.getActivity());
            EncryptedPrefs ep = new EncryptedPrefs(AppState.getInstance().getActivity(),
                    R$1.toString("", 140),
                    R$1.toString("", 6), true
            );
            // The token and session key are read before the call and kept in fields for the static
            // getters.
            tokenValue = ep.get(R$1.toString("", 3));
            sessionKey = ep.get(R$1.toString("", 22));
            // A new cookie store per request is kept in a field so processResponse can serialize
            // it once the call returns.
            cookieStore = new BasicCookieStore();
            sc.setCookieStore(cookieStore);
            sc.setEncryptedPrefs(ep);
            if (requestParams != null && requestParams.length > 0) {
                params = requestParams[0];
            }

            if (params != null && !params.isEmpty()) {
                for (NameValuePair param : params) {
                    // One parameter, matched by name regardless of case, is left out of the
                    // request; all others are added and their names are logged.
                    if (!R$1.toString("", 103).equalsIgnoreCase(param.getName()))
                    {
                        sc.addParam(param.getName(), param.getValue());
                        DebugLog.logObject(StringDecoder.getChars(110, ""), (Object) new StringBuilder().append(R$1.toString("", 39 * 53)).append(param.getName()).toString());
                    }
                }
            }

            ServiceResponse result;
            // With requestMode still null, the call runs in DEFAULT mode.
            if (ValidationUtils.isNull(requestMode)) {
                result = sc.execute(hostFragment.getActivity(), ServiceCall.RequestMode.DEFAULT);
            } else {
                result = sc.execute(hostFragment.getActivity(), requestMode);
            }
            DebugLog.logObject(R$1.toString("", 5), (Object) ("" + result));
            DebugLog.logObject(StringDecoder.getChars(-47 + 58, ""), (Object) ("" + result.isSuccessful()));
            // Only a successful response whose body is valid JSON goes to the host fragment to
            // build the result; every other outcome shows the SSO error dialog and returns null.
            if (result != null && result.isSuccessful() && BankingUtils.isValidJson(result.getBody())) {
                return hostFragment.buildResult(result);
            }
            showErrorDialog(hostFragment.getResources().getString(com.pridalia.fsvframework.R.string.tn_sso_errorLabel), R$1.toString("", 113 + 2));
            return null;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public void dismissProgressDialog()
    {
        // Hides the shared progress dialog only if this task created one.
        if (!ValidationUtils.isNull(progressDialog))
            ProgressDialog.hideDialog();
    }

    public void processResponse(ServiceResponse result)
    {
        super.onPostExecute(result);
        // Opens the encrypted store that receives the serialized cookies and holds the SSO data
        // read below.
        EncryptedPrefs ep = new EncryptedPrefs(AppState.getInstance().getActivity(),
                StringDecoder.getChars(5, ""),
                StringDecoder.getChars(62, ""), true);
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Custom adapters are registered for CookieStore, Cookie and Comparator so Gson can
        // serialize those declared types.
        Gson gson = gsonBuilder
                .registerTypeAdapter(CookieStore.class, new TypeAwareJsonAdapter())
                .registerTypeAdapter(Cookie.class, new TypeAwareJsonAdapter())
                .registerTypeAdapter(Comparator.class, new TypeAwareJsonAdapter())
                .create();

        // Busy is cleared before any branching, so it is reset on both success and failure.
        ScreenState.getInstance().setBusy(false);

        String json = gson.toJson(cookieStore);
        ep.put(R$1.toString("", 609), json);

		if (!ValidationUtils.isNull(progressDialog)) {
			if (ProgressDialog.isDialogShowing())
				ProgressDialog.hideDialog();
        }
        String title;
        int messageCode;
		if (result != null) {
			if (result.isSuccessful()) {
				// Keeps the current target class when the response names none.
				targetClass = (result.getResponseClass() == null) ? targetClass : result.getResponseClass();
                String tns = ep.get(R$1.toString("", -13));
                if (!ValidationUtils.isEmpty(tns)) {
                    // The SSO data is re-read from encrypted storage instead of from the response
                    // body.
                    ssoData = (TnSsoData) JsonUtils.fromJson3(tns, TnSsoData.class);
                    if (ssoData != null && ssoData.getProcessSSOKeyWSRs() != null) {
                        showAgreement = ssoData.getProcessSSOKeyWSRs().getShowAgreement();
                        newlyRegistered = ssoData.getProcessSSOKeyWSRs().isNewlyRegisteredUser();
                        userLocked = ssoData.getProcessSSOKeyWSRs().isUserLocked();
                        // True when a session ID exists or the user is locked; for example, a null
                        // ID with locked false gives false, but the locked case returns below
                        // before hasSession is read.
                        hasSession = ValidationUtils.isNull((Object) ssoData.getUserSessionID()) && !userLocked ? false : true;
                        // With no stored last-visited date, today's date is used in the same
                        // format, so compareGoLiveDate can still parse it.
                        if (!ValidationUtils.isEmpty(ssoData.getProcessSSOKeyWSRs().getlastVisitedDate()))
                            lastVisitedDate = ssoData.getProcessSSOKeyWSRs().getlastVisitedDate();
                        else
                            lastVisitedDate = String.valueOf(dateFormat.format(new Date()));
                        // The go-live date comes from the SSO data when a non-empty value is
                        // stored; otherwise the bundled resource default is used.
                        goLiveDate = !ValidationUtils.isEmpty(BankingUtils.getCePropertyValue(ssoData, StringDecoder.getChars(51 * 25, "")))
                                ? BankingUtils.getCePropertyValue(ssoData, StringDecoder.getChars(14 + 63, "")) :
                                hostFragment.getResources().getString(com.pridalia.fsvframework.R.string.tcpa_go_livedate);
                    } else {
                        // After either of these error dialogs the flags keep their previous
                        // values, and the branches below still run.
                        showErrorDialog(hostFragment.getResources().getString(com.pridalia.fsvframework.R.string.tn_sso_errorLabel),
                                StringDecoder.getChars(19 * 15, ""));
                    }
                } else {
                    showErrorDialog(hostFragment.getResources().getString(com.pridalia.fsvframework.R.string.tn_sso_errorLabel),
                            StringDecoder.getChars(-56 - 14, ""));
                }
                DebugLog.logObject(R$1.toString("", 74), Boolean.valueOf(hasSession));
                DebugLog.logObject(StringDecoder.getChars(25 * 63, ""), Boolean.valueOf(newlyRegistered));
                DebugLog.logObject(StringDecoder.getChars(582 / 93, ""), Boolean.valueOf(showAgreement));
                DebugLog.logObject(StringDecoder.getChars(65 + 87, ""), Boolean.valueOf(userLocked));

				// A locked user always stops here with an error dialog whose text has a
				// placeholder replaced by a value from the SSO data.
				if (userLocked) {
                    DebugLog.logObject(StringDecoder.getChars(54, ""), (Object) new StringBuilder().append(R$1.toString("", 652 / 193)).append(BankingUtils.getCePropertyValue(ssoData, R$1.toString("", 3))).toString());
					title = hostFragment.getResources().getString(com.pridalia.fsvframework.R.string.error);
					String message = R$1.toString("", 14).replace(R$1.toString("", -37 + 47),
							BankingUtils.getCePropertyValue(ssoData, R$1.toString("", 5)));
					showErrorDialog(title, message);
					return;
                }
                if (hasSession) {
					// With a session, a newly registered user who must see the agreement goes
					// through showSessionError.
					if (newlyRegistered && showAgreement) {
						DebugLog.logString(StringDecoder.getChars(-80, ""), StringDecoder.getChars(51, ""));
						showSessionError();
						return;
					}
					// A newly registered user, or one with no agreement to show, goes either to
					// the terms dialog or to handleResult; any other user goes to the profile
					// screen.
					if (newlyRegistered || !showAgreement) {
						String tcpaFlag = BankingUtils.getCePropertyValue(ssoData, R$1.toString("", -31 - -57));
						String comparison = String.valueOf(compareGoLiveDate());
						// Terms and conditions must be accepted before continuing
						if (comparison.equalsIgnoreCase(R$1.toString("", 20 - 5)) && !ValidationUtils.isEmpty(tcpaFlag)
								&& "".equalsIgnoreCase(tcpaFlag) && !newlyRegistered) {
							String tcpaText = StringDecoder.getChars(38, "");
							if (!ValidationUtils.isEmpty(BankingUtils.getCePropertyValue(ssoData, StringDecoder.getChars(97, "")))) {
								tcpaText = BankingUtils.getCePropertyValue(ssoData, R$1.toString("", 57 * 61));
							}
							String termsText = String.valueOf(hostFragment.getResources().getString(com.pridalia.fsvframework.R.string.terms_conditions))
									.replace(R$1.toString("", 3), tcpaText);
							String termsTitle = String.valueOf(hostFragment.getResources()
									.getString(com.pridalia.fsvframework.R.string.terms_conditions_title));
							// Accepting the terms hands the same response to TermsAcceptListener,
							// which routes it through SsoRouter.
							ValidationUtils.showAlert(hostFragment.getActivity(), termsTitle, termsText, StringDecoder.getChars(75, ""),
									new TermsAcceptListener(this, result), false);
							return;
						}
						handleResult(result);
						return;
					}
					showNextScreen();
					return;
				}
				// With no session, the same two agreement cases decide between showSessionError
				// and the profile screen before any fallback error.
				if (newlyRegistered && showAgreement) {
					showSessionError();
					return;
				}
				if (!newlyRegistered && showAgreement) {
					showNextScreen();
					return;
				}
				// A trap flag in the SSO data selects a different message code; both cases use the
				// SSO error title and fall through to the final dialog.
				if (!ValidationUtils.isNull((Object) ssoData) && !ValidationUtils.isNull(ssoData.getProcessSSOKeyWSRs())
						&& !ValidationUtils.isNull(ssoData.getProcessSSOKeyWSRs().getTrapInfo())
						&& ssoData.getProcessSSOKeyWSRs().getTrapInfo().isShowTrap()) {
					title = hostFragment.getResources().getString(com.pridalia.fsvframework.R.string.tn_sso_errorLabel);
					messageCode = 719 / 209;
				} else {
					title = hostFragment.getResources().getString(com.pridalia.fsvframework.R.string.tn_sso_errorLabel);
					messageCode = 126 - 68;
				}
            } else {
                // For a failed response a URL is shown as the dialog text first; if there is none,
                // the error text is shown only once the response is finished, and an unfinished
                // response returns silently.
                if (!ValidationUtils.isEmpty(result.getUrl())) {
					showErrorDialog(hostFragment.getResources().getString(com.pridalia.fsvframework.R.string.tn_sso_errorLabel),
							result.getUrl());
					return;
				}
				if (!ValidationUtils.isEmpty(result.getError())) {
					if (!result.isFinished())
						return;
					showErrorDialog(hostFragment.getResources().getString(com.pridalia.fsvframework.R.string.tn_sso_errorLabel),
							result.getError());
					return;
				}
				title = hostFragment.getResources().getString(com.pridalia.fsvframework.R.string.tn_sso_errorLabel);
				messageCode = -23 + 2;
            }
		} else {
			// A null result, from a failed or rejected request, gets its own message code.
			title = hostFragment.getResources().getString(com.pridalia.fsvframework.R.string.tn_sso_errorLabel);
			messageCode = 10 - 12;
		}
		// Every branch that did not return has set both title and messageCode, which is why they
		// need no initial values.
		showErrorDialog(title, R$1.toString("", messageCode));
	}

    @Override
    public Object doInBackground(Object[] objects) {
        try {
            // Callers must pass ArrayList arguments to execute, since the cast is not guarded;
            // only CancelException is caught here.
            return sendRequest((ArrayList[]) objects);
        } catch (CancelException cex) {
            return null;
        }
    }

    @Override
	public void onPostExecute(Object result) {
        try {
            processResponse((ServiceResponse) result);
        } catch (CancelException cex) {
        }
	}

	@Override
	public void onPreExecute() {
        try {
			// The dialog is created and busy is set only on the first call, while binding to the
			// context is repeated on every call.
			if (progressDialog == null) {
                progressDialog = ProgressDialog.showDialog(hostFragment.getActivity(), "", message, true);
                progressDialog.setIndeterminate(true);
                ScreenState.getInstance().setBusy(true);
            }
			ValidationUtils.bindProgressDialog(hostFragment.getContext(), this, progressDialog);
        } catch (Exception ex) {
            DebugLog.logEvent(R$1.toString("", 1053), new StringBuilder().append(R$1.toString("", 770 / 127)).append(ex.getMessage()).toString());
        }
	}
}
