/*
 * Runs a mobile-number or email-address preferences update off the main thread and reports the
 * outcome on screen. onPreExecute shows a progress dialog and marks the session active.
 * doInBackground then sends a GET to a URL built from a session attribute, deserializes one of
 * three response types from the JSON reply into fields, sends a POST to a second session-derived
 * URL, and returns Preferences.updatePreferencesDetails for that reply. onPostExecute closes the
 * dialog, clears the active flag, and reads the fields stored by doInBackground to choose an alert
 * or call onUpdatePreferences. The fields carry state between threads only because AsyncTask runs
 * onPostExecute after doInBackground finishes.
 */
package com.pridalia.popmoney.wsutils;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.AddMobileWSRs;
import com.pridalia.common.dto.CreateEmailAddressWSRs;
import com.pridalia.common.dto.IsTokenValidatableWSRs;
import com.pridalia.fsvframework.R;
import com.pridalia.popmoney.fragment.Preferences;
import com.pridalia.popmoney.wsutils.PopWebServiceClient.RequestMethod;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.XorStrings;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.StringReader;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class PreferencesInsertionAsyncTask extends
		AsyncTask<Void, Void, Result> {
	/** The progress dialog. */
	private ProgressDialog progressDialog = null;

	/** The preferences. */
	private Preferences preferences;

	/** The message. */
	private String message;

	/** The service path. */
	private String servicePath;

	/** The service args. */
	private String serviceArgs;

	/** The mobile update. */
	private boolean mobileUpdate;

	/** The email update. */
	private boolean emailUpdate;

	private String dialogTitle;

	/**
	 * Set only on the mobile path when the first reply has that branch's key; onPostExecute checks
	 * it first to choose a status alert.
	 */
	private AddMobileWSRs addMobileResponse;

	/**
	 * Set on the other branch of either path; onPostExecute falls back to it when the path's
	 * specific response is null.
	 */
	private IsTokenValidatableWSRs tokenResponse;

	/**
	 * Set only on the email path when the first reply has that branch's key.
	 */
	private CreateEmailAddressWSRs emailResponse;
	
	/**
	 * Instantiates a new preferences insertion async task.
	 * 
	 * @param preferences
	 *            the preferences
	 * @param message
	 *            the message
	 * @param servicePath
	 *            the service path
	 * @param serviceArgs
	 *            the service args
	 * @param mobileUpdate
	 *            the mobile update
	 * @param emailUpdate
	 *            the email update
	 */
	public PreferencesInsertionAsyncTask(Preferences preferences,
			String message, String servicePath, String serviceArgs,
			boolean mobileUpdate, boolean emailUpdate) {
		this.preferences = preferences;
		this.message = message;
		this.servicePath = servicePath;
		this.serviceArgs = serviceArgs;
		this.mobileUpdate = mobileUpdate;
		this.emailUpdate = emailUpdate;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	public Result doInBackground(Void... param) {
		Result result = null;
		try {
			// The base URL is a session attribute, so it must be stored before the task runs;
			// servicePath and serviceArgs are appended as given, with no separator added.
			PopWebServiceClient webServiceClient = new PopWebServiceClient(
					SessionState2.getInstance().getAttribute(R$1.toString("", 53)) + servicePath + ""
							+ serviceArgs);
			result = webServiceClient.callService(preferences.getActivity(),
					RequestMethod.GET);

			JSONParser parser = new JSONParser();
			JSONObject jsonObject = null;
			Gson gson = new Gson();
			// Only a successful reply whose body is valid JSON goes on; anything else reaches the
			// final return null, which onPostExecute shows as an error dialog.
			if (result != null && result.isSuccess()
					&& BankingUtils.isValidJson(result.getSuccessMessage())) {
				try {
					// A parse error is logged and swallowed here rather than ending the task.
					jsonObject = (JSONObject) parser
							.parse(new BufferedReader(
									new StringReader(result.getSuccessMessage())));
				} catch (Exception e) {
					DebugLog2.logInfo(R$1.toString("", 65), XorStrings.getChars(305, "")
							+ e.getMessage());
				}

				// mobileUpdate is tested before emailUpdate here and in onPostExecute, so when
				// both are true only the mobile branch runs.
				if (mobileUpdate) {
					// The presence of this key decides whether the reply is read as an add-mobile
					// response or as a token response.
					if (!BankingUtils.isNull(jsonObject.get(R$1.toString("", 2867)))) {
						addMobileResponse = gson
								.fromJson(jsonObject.get(
										R$1.toString("", 705)).toString(),
										AddMobileWSRs.class);
						// A missing response or status ends the task with null, so the error
						// dialog appears instead of an alert.
						if (BankingUtils.isNull(addMobileResponse)
								|| BankingUtils.isNull(addMobileResponse
										.getStatus())) {
							return null;
						}
						// Unlike the first call, this POST is made without passing the activity.
						webServiceClient = new PopWebServiceClient(
								SessionState2.getInstance()
										.getAttribute(R$1.toString("", 2679))
										+ R$1.toString("", 5));
						result = webServiceClient
								.callService(RequestMethod.POST);
						if (!result.isSuccess()) {
							return null;
						}
						// This return value becomes onPostExecute's argument; the stored response
						// field, not this result, decides which alert is shown.
						return preferences.updatePreferencesDetails(result,
								mobileUpdate, emailUpdate);
					} else {
						// Without this branch's key the reply cannot be read as a token response,
						// so the task fails with null.
						if (BankingUtils.isNull(jsonObject
								.get(XorStrings.getChars(585, "")))) {
							return null;
						}
						tokenResponse = gson.fromJson(
								jsonObject.get(
										R$1.toString("", -10)).toString(),
								IsTokenValidatableWSRs.class);
						if (BankingUtils.isNull(tokenResponse)
								|| BankingUtils.isNull(tokenResponse
										.getStatus())) {
							return null;
						}
						webServiceClient = new PopWebServiceClient(
								SessionState2.getInstance()
										.getAttribute(XorStrings.getChars(204, ""))
										+ R$1.toString("", 87));
						result = webServiceClient
								.callService(RequestMethod.POST);
						if (!result.isSuccess()) {
							return null;
						}
						return preferences.updatePreferencesDetails(result,
								mobileUpdate, emailUpdate);
					}
				} else if (emailUpdate) {
					// The email path mirrors the mobile one, with a create-email response in place
					// of the add-mobile response.
					if (!BankingUtils.isNull(jsonObject
							.get(R$1.toString("", 4)))) {
						emailResponse = gson.fromJson(jsonObject.get(
								XorStrings.getChars(1953, "")).toString(),
								CreateEmailAddressWSRs.class);
						if (BankingUtils.isNull(emailResponse)
								|| BankingUtils.isNull(emailResponse
										.getStatus())) {
							return null;
						}
						webServiceClient = new PopWebServiceClient(
								SessionState2.getInstance()
										.getAttribute(XorStrings.getChars(833, ""))
										+ XorStrings.getChars(-27, ""));
						result = webServiceClient
								.callService(RequestMethod.POST);
						if (!result.isSuccess()) {
							return null;
						}
						return preferences.updatePreferencesDetails(result,
								mobileUpdate, emailUpdate);
					} else {
						// Same token-response fallback as on the mobile path, using this path's
						// own keys and second URL.
						if (BankingUtils.isNull(jsonObject.get(
								XorStrings.getChars(1053, "")))) {
							return null;
						}
						tokenResponse = gson.fromJson(
								jsonObject.get(
										R$1.toString("", -89))
										.toString(),
								IsTokenValidatableWSRs.class);
						if (BankingUtils.isNull(tokenResponse)
								|| BankingUtils.isNull(tokenResponse
										.getStatus())) {
							return null;
						}

						webServiceClient = new PopWebServiceClient(
								SessionState2
										.getInstance()
										.getAttribute(XorStrings.getChars(-74, ""))
										+ XorStrings.getChars(297, ""));
						result = webServiceClient
								.callService(RequestMethod.POST);
						if (!result.isSuccess()) {
							return null;
						}
						return preferences.updatePreferencesDetails(result,
								mobileUpdate, emailUpdate);
					}
				} else {
					// With neither flag set there is nothing to update, so the error dialog is
					// shown.
					return null;
				}
			}
		} catch (Exception e) {
			// Any exception from either call or from deserialization is logged here and the task
			// returns null.
			DebugLog2.logInfo(R$1.toString("", 205),
					XorStrings.getChars(153, "") + e.getMessage());
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	public void onPostExecute(Result result) {
		super.onPostExecute(result);
		
		if(progressDialog != null){
			if(ProgressDialog.isShowing()){
			ProgressDialog.dismiss();
			}
		}
		
		// Cleared before any branch returns, so the flag set in onPreExecute is reset on both
		// success and failure.
		SessionState2.getInstance().setActive(false);
		// doInBackground gives null when a call failed: the stored first reply alone is no success
		if (result == null) {
			new BankingUtils().showErrorDialog(preferences.getContext(), R$1.toString("", 2793), XorStrings.getChars(-5, ""));
			return;
		}

		try {
			if (mobileUpdate) {
				if (!BankingUtils.isNull(addMobileResponse)
						&& !BankingUtils.isNull(addMobileResponse.getStatus())) {

					// One status code maps to the duplicate-phone message from resources, any
					// other non-empty code shows the server's description, and an empty code
					// counts as success.
					if (XorStrings.getChars(98, "").equalsIgnoreCase(addMobileResponse
							.getStatus().getStatusCode())) {

						this
								.showAlertForExceedProcess(
										XorStrings.getChars(5, ""),
										preferences
												.getString(R.string.preferences_duplicate_phone_msg));
						return;
					} else if (!addMobileResponse.getStatus().getStatusCode()
							.equalsIgnoreCase("")) {

						this
								.showAlertForExceedProcess(
										XorStrings.getChars(3, ""),
										addMobileResponse.getStatus()
												.getStatusDesc());
						return;
					}
					preferences.onUpdatePreferences(emailUpdate, mobileUpdate);
					return;

				} else {
					// With neither response stored, the method returns without a dialog and
					// without calling onUpdatePreferences.
					if (BankingUtils.isNull(tokenResponse)
							|| BankingUtils.isNull(tokenResponse.getStatus())) {
						return;
					}
					// For token responses only an empty status code is success; any other code
					// shows the server's description.
					if (!""
							.equalsIgnoreCase(tokenResponse
									.getStatus().getStatusCode())) {

						this.showAlertForExceedProcess(XorStrings.getChars(513, ""), tokenResponse
								.getStatus().getStatusDesc());
						return;
					}
					preferences.onUpdatePreferences(emailUpdate, mobileUpdate);
					return;
				}
			} else if (emailUpdate) {
				// Two specific codes map to resource messages; any other code, empty or not, goes
				// on to onUpdatePreferences.
				if (!BankingUtils.isNull(emailResponse)
						&& !BankingUtils.isNull(emailResponse.getStatus())) {
	
					if (R$1.toString("", 144).equalsIgnoreCase(emailResponse.getStatus().getStatusCode())) {
						this.showAlertForExceedProcess(R$1.toString("", 1855), preferences.getString(R.string.Email001));
						return;
					} else if (R$1.toString("", 2907).equalsIgnoreCase(emailResponse.getStatus()
							.getStatusCode())) {
						this.showAlertForExceedProcess(R$1.toString("", 120), preferences.getString(R.string.preferences_duplicate_email_msg));
						return;
					}
					preferences.onUpdatePreferences(emailUpdate, mobileUpdate);
					return;
				} else {
					// Same silent return as on the mobile path when no token response was stored.
					if (BankingUtils.isNull(tokenResponse)
							|| BankingUtils.isNull(tokenResponse.getStatus())) {
						return;
					}
					if (!""
							.equalsIgnoreCase(tokenResponse
									.getStatus().getStatusCode())) {
						this.showAlertForExceedProcess(R$1.toString("", -104), 
								tokenResponse.getStatus().getStatusDesc());
						return;
					}
					preferences.onUpdatePreferences(emailUpdate, mobileUpdate);
					return;
				}
			} else {
				return;
			}
		} catch (Exception e) {
			// Exceptions while choosing the alert are logged, and no alert or update follows.
			DebugLog2.logInfo(R$1.toString("", -1),
					XorStrings.getChars(-57, "") + e.getMessage());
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
			// The dialog is created once per task, and the session is marked active only when it
			// is created.
			if (progressDialog == null) {
				progressDialog = ProgressDialog.show(
						preferences.getActivity(), dialogTitle, message, true);
				SessionState2.getInstance().setActive(true);
			}
			// Runs even when the dialog already existed, receiving both the dialog and this task.
			BankingUtils.cancelOnNoConnection(preferences.getActivity(),
					progressDialog, this);
		} catch (Exception e) {
			DebugLog2.logInfo(R$1.toString("", 62),
					XorStrings.getChars(42, "") + e.getMessage());
		}
	}

	/**
	 * The alert button dismisses the dialog and then calls onUpdatePreferences with the same
	 * flags, so the screen refreshes after an error alert just as after a success.
	 */
	private final void showAlertForExceedProcess(final String title,
			final String message) {
		try {
			BankingUtils.showAlert(preferences.getActivity(), title,
					R.drawable.payment_failure, message, XorStrings.getChars(44, ""),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							preferences.onUpdatePreferences(emailUpdate,
									mobileUpdate);
						}
					}, false);
		} catch (PreferencesInsertionParseException e) {
		}
	}
}
