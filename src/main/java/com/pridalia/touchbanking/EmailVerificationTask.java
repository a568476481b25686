/*
 * Runs one email-verification web request off the main thread and turns its JSON reply into a
 * screen change or a dialog. onPreExecute shows a progress dialog and marks the screen busy,
 * doInBackground calls sendRequest, and onPostExecute hands the reply to handleResult, which
 * dismisses the dialog, clears the busy flag and branches on the reply's status code. sendRequest
 * also fills packageName and className, which the OK handler in showErrorDialog later reads.
 * useResultResponse chooses which of two reply types is parsed.
 */
package com.pridalia.touchbanking;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.EmailInfo;
import com.pridalia.common.dto.GetCeTokenValidationWsRs;
import com.pridalia.common.dto.StatusResponse;
import com.pridalia.common.dto.TnSsoData;
import com.pridalia.common.dto.ValidateEmailWSRs;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class EmailVerificationTask extends AsyncTask {

	/**
	 * Host fragment whose activity supplies the context for the request, the dialogs and the
	 * fragment-manager lookups, so it must stay attached until the reply is handled.
	 */
	private Fragment fragment;
	private String urlSuffix;
	private String progressMessage;
	/**
	 * Set by tag lookup in handleResult's success path and in showAlert's OK handler; onPreExecute
	 * reads its context.
	 */
	private AccountDatePickerFragment resultFragment;
	/**
	 * Stays null until onPreExecute creates it, which keeps the dialog to one per task; the
	 * dismiss calls check it first.
	 */
	private ProgressDialog progressDialog = null;
	/**
	 * When left null, sendRequest uses RequestMode.DEFAULT.
	 */
	private ServiceCall.RequestMode requestType = null;
	/**
	 * True parses the reply as StatusResponse; false parses it as GetCeTokenValidationWsRs.
	 */
	private boolean useResultResponse=false;
	
	// Component launched when the error dialog is confirmed, read from the stored preferences
	private String packageName;
	/**
	 * Both stay null if sendRequest fails before reading them; showErrorDialog then only finishes
	 * the activity.
	 */
	private String className;

	/**
	 * Leaves useResultResponse false, so handleResult takes the GetCeTokenValidationWsRs path.
	 */
	public EmailVerificationTask(Fragment fragment, String urlSuffix, String progressMessage) {
		this.fragment = fragment;
		this.urlSuffix = urlSuffix;
		this.progressMessage = progressMessage;
	}
	
	public EmailVerificationTask(Fragment fragment, String urlSuffix, boolean useResultResponse,String progressMsg) {
		this.fragment = fragment;
		this.urlSuffix = urlSuffix;
		this.useResultResponse = useResultResponse;
		this.progressMessage = progressMsg;
	}

	/**
	 * Called from doInBackground on the worker thread; any exception returns null, which
	 * handleResult treats as a failed request.
	 */
	public ServiceResponse sendRequest(ArrayList<NameValuePair>... requestParams) {
		try {

			// The component pair is read here rather than in the dialog handler, so the handler
			// needs no preference access.
			EncryptedPrefs instancePrefs = new EncryptedPrefs(AppState.getInstance().getActivity(), R$1.toString("", 2623), R$1.toString("", 3), true);
			packageName = instancePrefs.get(R$1.toString("", 561));
			className = instancePrefs.get(R$1.toString("", -38));

			String baseUrl = instancePrefs.get(R$1.toString("", 26));
			ServiceCall call = new ServiceCall(baseUrl + urlSuffix, fragment.getActivity());
			DebugLog.logObject(R$1.toString("", 72), (Object) ("" + baseUrl + urlSuffix));
			// Starting with an empty list means a call with no arguments sends no parameters.
			ArrayList<NameValuePair> requestParamsList = new ArrayList<NameValuePair>();

			if (requestParams != null && requestParams.length > 0) {

				// Only the first list is used; further lists are ignored.
				requestParamsList = requestParams[0];
			}

			if (requestParamsList != null && !requestParamsList.isEmpty()) {

				for (NameValuePair param : requestParamsList) {

					// A parameter whose name matches this key, ignoring case, is left out; all
					// others are added in list order.
					if (!R$1.toString("", 154).equalsIgnoreCase(param.getName())) {

						call.addParam(param.getName(), param.getValue());

						DebugLog.logObject(R$1.toString("", -34 - -54), (Object) ("" + param.getName() + " " + param.getValue()));
					}


				}
			}

			return call.execute(fragment.getActivity(), ValidationUtils.isEmpty(requestType) ? ServiceCall.RequestMode.DEFAULT : requestType);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public void dismissProgress(){
		if(!ValidationUtils.isEmpty(progressDialog)) {
			ProgressDialog.dismissDialog();
		}
	}

	/**
	 * Runs on the main thread. Each branch either shows its own dialog and returns, or sets
	 * errorFragment, errorTitle and message and falls through to the shared message dialog at the
	 * end.
	 */
	public void handleResult(ServiceResponse s) {

		super.onPostExecute(s);

		if (!ValidationUtils.isEmpty(progressDialog) && ProgressDialog.isDialogShowing()) {

			ProgressDialog.dismissDialog();
		}
		// Cleared before any branch can return, so the busy state set in onPreExecute is released
		// on every outcome past this point.
		ScreenState.getInstance().setBusy(false);

		FragmentActivity errorFragment = null;
		String errorTitle = null;
		String message = null;

		// A null reply from sendRequest, a timeout in doInBackground, an unsuccessful call or a
		// non-JSON body all lead to one generic message.
		if (s == null || !s.isSuccessful() || !BankingUtils.isValidJson(s.getBody())) {

			errorFragment = fragment.getActivity();
			errorTitle = "";
			message = XorStrings.getChars(3, "");

		}else {

			EncryptedPrefs instancePrefs = new EncryptedPrefs(AppState.getInstance()
					.getActivity(), R$1.toString("", 3), XorStrings.getChars(28, ""), true);
			// The stored SSO data supplies placeholder values for messages and is updated and
			// saved on success; it may be null.
			TnSsoData data = (TnSsoData) JsonUtils.fromJson3(instancePrefs.get(XorStrings.getChars(1421, "")), TnSsoData.class);
			if (useResultResponse) {
				StatusResponse resultResponse = null;
				resultResponse = (StatusResponse) JsonHelper.fromJson2(s.getBody(), new StatusResponse());

				// An unparsable reply returns silently, with no dialog.
				if(ValidationUtils.isEmpty(resultResponse)){
					return;
				}else{
					String statusCode = resultResponse.getStatus().getStatusCode();

					if(!ValidationUtils.isEmpty(statusCode) && "".equals(statusCode)){
						return;
					}else if(XorStrings.getChars(6, "").equals(statusCode)){
						message = XorStrings.getChars(96, "");
						// Replaces the placeholder in the message with a property taken from the
						// SSO data before showing the alert.
						message =message.replace(XorStrings.getChars(147, "")
								, BankingUtils.getCePropertyValue(data, XorStrings.getChars(213, "")));
						showAlert("", message);
						return;
					}else if(R$1.toString("", -28).equals(statusCode)){
						errorFragment = fragment.getActivity();
						errorTitle = "";
						message = XorStrings.getChars(-57, "");
					}else if(XorStrings.getChars(122, "").equals(statusCode)){
						errorFragment = fragment.getActivity();
						errorTitle = "";
						message = XorStrings.getChars(41, "");
					}else if (!R$1.toString("", 6).equals(statusCode)){
						errorFragment = fragment.getActivity();
						errorTitle = "";
						message = XorStrings.getChars(899, "");
					}else{
						errorFragment = fragment.getActivity();
						errorTitle = "";
						message = R$1.toString("", 77);
					}
				}
			}else{
				DebugLog.logObject(R$1.toString("", 6), (Object) ("" + s.getBody()));
				GetCeTokenValidationWsRs response = (GetCeTokenValidationWsRs) JsonHelper
						.fromJson2(s.getBody(), new GetCeTokenValidationWsRs());

				if (ValidationUtils.isEmpty(response)) {

					return;
				}

				ValidateEmailWSRs validateEmailWSRs = response.getValidateEmailWSRs();

				String statusCode = validateEmailWSRs.getStatus().getStatusCode();
				// Stored before the status is checked, so the remaining-attempt count is saved
				// even when the status code is empty.
				String remainingAttempts = response.getGetCeTokenValidationCodeStatsWSRs().getRemainingValidationAttempts();
				instancePrefs.put(R$1.toString("", 4), remainingAttempts);

				if (ValidationUtils.isEmpty(statusCode)) {
					return;
				}

				if ("".equals(statusCode)) {

					if (ValidationUtils.isEmpty((Object) data) || ValidationUtils.isEmpty(data.getProcessSSOKeyWSRs())) {
						return;
					}

					// Changes the in-memory SSO data, which is serialized and written back below
					// so later screens see the email as verified.
					data.getProcessSSOKeyWSRs().setMainEmailVerified(true);

					if (!ValidationUtils.isEmpty(data.getProcessSSOKeyWSRs().getUserData())
							&& !ValidationUtils.isEmpty(data.getProcessSSOKeyWSRs().getUserData().getEmailInfo())) {
						for (EmailInfo email : data.getProcessSSOKeyWSRs().getUserData().getEmailInfo()) {
							email.setValidationStatus("");
						}
					}

					String json = JsonUtils.toJson2(data);
					instancePrefs.put(XorStrings.getChars(3, ""), json);
					// Found by its class name as tag, then asked to show the previous screen with
					// a one-entry argument bundle.
					resultFragment = (AccountDatePickerFragment) fragment.getActivity().getSupportFragmentManager()
							.findFragmentByTag(AccountDatePickerFragment.class.getName());

					Bundle arguments = new Bundle();
					arguments.putString(R$1.toString("", 198), XorStrings.getChars(15, ""));
					resultFragment.showPreviousScreen(arguments);
					return;
				} else if (XorStrings.getChars(-85, "").equals(statusCode)) {

					errorFragment = fragment.getActivity();
					errorTitle = "";
					message = R$1.toString("", 22);
				} else if (XorStrings.getChars(-95, "").equals(statusCode)) {
					// The short user name fills the placeholder; the alert's OK marks the email
					// unverified and goes back.
					String shortUserName = BankingUtils.getCePropertyValue(data, R$1.toString("", 275));
					message = XorStrings.getChars(32, "");
					message = message.replace(XorStrings.getChars(1683, ""), shortUserName);
					showAlert("", message);
					return;
				} else if (XorStrings.getChars(111, "").equals(statusCode)) {

					showErrorDialog("", XorStrings.getChars(45, ""));
					return;
				} else if (R$1.toString("", 33).equals(statusCode)) {

					showErrorDialog("", R$1.toString("", 533));
					return;
				} else if (R$1.toString("", 93).equals(statusCode)) {

					errorFragment = fragment.getActivity();
					errorTitle = "";
					message = XorStrings.getChars(57, "");
				} else {
					// Any unrecognized status code ends in the exit dialog.
					showErrorDialog("", XorStrings.getChars(7, ""));
					return;
				}
			}
		}

		// Reached only by branches that set message; the host activity is the dialog owner.
		ValidationUtils.showMessageDialog(errorFragment, errorTitle, message);
	}

	@Override
	public Object doInBackground(Object[] params) {
		try {

			return sendRequest((ArrayList<NameValuePair>[]) params);
		} catch (SessionTimeoutException e) {

			return null;
		}
	}

	@Override
	public void onPostExecute(Object result) {
		try {

			handleResult((ServiceResponse) result);
		} catch (SessionTimeoutException e) {

			return;
		}
	}

	@Override
	public void onPreExecute() {
		try {

			if (progressDialog == null) {
				progressDialog = ProgressDialog.showDialog(fragment.getActivity(), "", progressMessage, true);
				ScreenState.getInstance().setBusy(true);
			}
			ValidationUtils.bindProgressDialog(resultFragment.getContext(), this, progressDialog);
		} catch (Exception e) {
			DebugLog.logEvent(R$1.toString("", 95), R$1.toString("", 35 * 61) + e.getMessage());
		}
	}


	/**
	 * On OK, an enabled app state starts the stored component in a new task and finishes the host
	 * activity, or just finishes it when no component is stored; otherwise the back stack is
	 * popped to the TnSsoFragment entry.
	 */
	private final void showErrorDialog(final String title, final String message) {

		try {
			ValidationUtils.showDialog(fragment.getActivity(), title, message,
					 XorStrings.getChars(1121, ""), new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

							try {

								if (AppState.getInstance().isEnabled()) {

									Intent i = new Intent(R$1.toString("", 35));
									
									if (!ValidationUtils.isEmpty(packageName) && !ValidationUtils.isEmpty(className)) {
										i.setComponent(new ComponentName(packageName, className));
										i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										fragment.getActivity().startActivity(i);
										fragment.getActivity().finish();
									} else {
										fragment.getActivity().finish();
									}
								} else {
									// POP_BACK_STACK_INCLUSIVE also removes the TnSsoFragment
									// entry itself.
									fragment.getActivity().getSupportFragmentManager().popBackStack(TnSsoFragment.class.getName(),
											FragmentManager.POP_BACK_STACK_INCLUSIVE);
								}
							} catch (SessionTimeoutException e) {

								return;
							}
						}

					}, false);
		} catch (SessionTimeoutException e) {

			return;
		}
	}

	private final void showAlert(String errorTitle, String message) {

		try {
			ValidationUtils.showDialog(fragment.getActivity(), errorTitle, message,
					 R$1.toString("", 98), new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Looked up again because handleResult sets resultFragment only on its
							// success path, not on the paths that reach this alert.
							EmailVerificationTask.this.resultFragment = (AccountDatePickerFragment) fragment.getActivity().getSupportFragmentManager().findFragmentByTag(AccountDatePickerFragment.class.getName());
							
							EmailVerificationTask.this.resultFragment.showEmailUnverified();
							fragment.getActivity().onBackPressed();
						}
					}, false);
		} catch (SessionTimeoutException e) {

			return;
		}
	}
}
