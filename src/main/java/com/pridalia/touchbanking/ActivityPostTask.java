/*
 * Runs one service request in the background for an AccountFragment host and reports the outcome
 * on the UI thread. onPreExecute shows a progress dialog with the loading message and locks the
 * screen. doInBackground passes the parameter lists to sendRequest, which gets a base URL from
 * buildBaseUrl, appends the suffix, adds the parameters and executes the call. onPostExecute hands
 * the response to handleResponse, which dismisses the dialog, unlocks the screen, and then either
 * forwards a good response to the host or shows an alert that navigates away.
 */
package com.pridalia.touchbanking;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 *	 AsyncTask is used to make service call and handle response in an AccountFragment
 *
 */
public class ActivityPostTask extends AsyncTask {

	/**
	 * Created once in onPreExecute and dismissed in handleResponse; null means no dialog has been
	 * shown yet.
	 */
	private ProgressDialog    progressDialog = null;
	/**
	 * While this is null, sendRequest executes with RequestMode.DEFAULT.
	 */
	private ServiceCall.RequestMode mode = null;

	/**
	 * Only the first list in params is used, and any further lists are ignored. Any exception is
	 * caught here, so callers get null for a call that could not be built or executed.
	 */
	public ServiceResponse sendRequest(ArrayList<NameValuePair>... params) {
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		ServiceResponse serviceResponse = null;

		try {
			String baseURL = buildBaseUrl();

			ServiceCall serviceCall = new ServiceCall(baseURL + urlSuffix,
					host.getActivity());
			// Null or empty varargs keep the empty list, so the call is sent with no parameters.
			if (params != null && params.length > 0) {
				nameValuePairs = params[0];
			}

			if (nameValuePairs != null && !nameValuePairs.isEmpty()) {
				for (NameValuePair nameValuePair : nameValuePairs) {
					// entries with this name are neither sent nor logged
					if (!R$1.toString("", 8).equalsIgnoreCase(nameValuePair.getName())) {
						serviceCall.addParam(nameValuePair.getName(),
								nameValuePair.getValue());

						DebugLog.logObject(
								R$1.toString("", 5),
								nameValuePair.getName() + " "
										+ nameValuePair.getValue());
					}
				}
			}if (ValidationUtils.isNull(mode)) {
				serviceResponse = serviceCall
						.execute(host.getActivity(), ServiceCall.RequestMode.DEFAULT);
			} else {
				serviceResponse = serviceCall
						.execute(host.getActivity(),mode);
			}

		} catch (Exception e) {
		}

		// Null if buildBaseUrl, building the call or executing it threw.
		return serviceResponse;
	}

	/**
	 * Reads a stored value from encrypted preferences and compares it, ignoring case, against five
	 * property values in order. The first match returns the URL property paired with it; for
	 * example, a value equal to the third compared property yields the third paired URL. The
	 * host's activity must be available for the property lookups.
	 */
	private final String buildBaseUrl() {
		String baseURL = "";
		String storedValue = "";

		EncryptedPrefs sharedPrefs = new EncryptedPrefs(
				ActivityProvider.getInstance().getActivity(),
				R$1.toString("", 2891), StringDecoder.getChars(156, ""), true);
		storedValue = sharedPrefs
				.get(R$1.toString("", 69));

		if (storedValue.equalsIgnoreCase(TransferProperties
				.getInstance()
				.getProperty(
						R$1.toString("", 5), host.getActivity()))) {
			baseURL = TransferProperties.getInstance().getProperty(
					StringDecoder.getChars(301, ""), host.getActivity());
		} else if (storedValue.equalsIgnoreCase(TransferProperties
				.getInstance()
				.getProperty(
						R$1.toString("", 3), host.getActivity()))) {
			baseURL = TransferProperties.getInstance().getProperty(
					R$1.toString("", -16), host.getActivity());
		} else if (storedValue.equalsIgnoreCase(TransferProperties
				.getInstance()
				.getProperty(
						R$1.toString("", -39), host.getActivity()))) {
			baseURL = TransferProperties.getInstance().getProperty(
					R$1.toString("", -90), host.getActivity());
		} else if (storedValue.equalsIgnoreCase(TransferProperties
				.getInstance()
				.getProperty(
						R$1.toString("", 95), host.getActivity()))) {
			baseURL = TransferProperties.getInstance().getProperty(
					R$1.toString("", 77), host.getActivity());
		} else if (storedValue.equalsIgnoreCase(TransferProperties
				.getInstance()
				.getProperty(
						R$1.toString("", 2695), host.getActivity()))) {
			baseURL = TransferProperties.getInstance().getProperty(
					StringDecoder.getChars(90, ""), host.getActivity());
		} else {
			// No property matched, so the stored value itself becomes the base URL that
			// sendRequest joins with the suffix.
			baseURL = storedValue;
		}

		return baseURL;
	}

	private AccountFragment host;
	private String urlSuffix;
	private String message;

	/**
	 * Static accessor the alert's click listener uses to reach the host from inside the anonymous
	 * class.
	 */
	public static AccountFragment getHost(ActivityPostTask task) {
		return task.host;
	}

	/**
	 * The loading message is also reused as the alert text when the request fails.
	 */
	public ActivityPostTask(AccountFragment host, String loadingMessage, String urlSuffix) {
		this.host = host;
		this.message = loadingMessage;
		this.urlSuffix = urlSuffix;
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
		try {
			// Only the first call shows the dialog and locks the screen; a later call reuses the
			// existing dialog.
			if (progressDialog == null) {
				progressDialog = ProgressDialog.showDialog(
						host.getActivity(), "",
						message, true);
				progressDialog.setIndeterminate(true);
				// Released by setLocked(false) in handleResponse, which runs for both success and
				// failure.
				ScreenState.getInstance().setLocked(true);
			}
			// Runs whether or not the dialog was just created.
			ValidationUtils.attachProgress(host.getContext(),this,progressDialog);
		} catch (Exception e) {

			DebugLog.logEvent(StringDecoder.getChars(105, ""),
					R$1.toString("", 92) + e.getMessage());

		}
	}

	/**
	 * Success needs a non-null result, isSuccessful and a non-blank body; any other case,
	 * including the null that sendRequest returns after an exception, shows the failure alert. The
	 * dialog is dismissed only while it is showing, but the screen is always unlocked before
	 * branching.
	 */
	public void handleResponse(ServiceResponse result){
		super.onPostExecute(result);

		if (!ValidationUtils.isNull(progressDialog)) {
			if(progressDialog.isDialogShowing()){
				progressDialog.dismissDialog();
			}
		}
		ScreenState.getInstance().setLocked(false);
		if (result != null && result.isSuccessful()
				&& ValidationUtils.isNotBlank(result.getBody())) {
			DebugLog.logObject(StringDecoder.getChars(2091, ""),
					result.getBody());
			// A host that does not implement ResultListener gets no callback for a successful
			// response.
			if (host instanceof ResultListener) {
				ResultListener listener=(ResultListener)host;
				listener.onResult(result);
			}
		} else{
			// The alert's button closes the dialog and replaces the current content with
			// AccountDatePickerFragment in the host's container.
			ValidationUtils.showAlert(host.getActivity(), host.getResources().getString(com.pridalia.fsvframework.R.string.tn_add_card_failure_system_down), message,R$1.toString("", -77), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					getHost(ActivityPostTask.this).replaceFragment(new AccountDatePickerFragment(), getHost(ActivityPostTask.this).container.getId(),
							true);
				}
			},false);
		}
	}

	@Override
	public Object doInBackground(Object[] params) {
		try {
			// The response or null comes back through onPostExecute on the UI thread.
			return sendRequest((ArrayList<NameValuePair>[]) params);
		} catch ( ActivityTaskException e) {
		}
		return null;
	}

	@Override
	public void onPostExecute(Object result) {
		try {
			// The value is whatever doInBackground returned, so it is either a ServiceResponse or
			// null.
			handleResponse((ServiceResponse) result);
		} catch (ActivityTaskException e) {
		}
	}


}
