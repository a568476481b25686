/*
 * Runs a phone-number registration request on AsyncTask's background thread and reports the
 * outcome to a ConfirmPhoneNumberFragment. onPreExecute shows a progress dialog and locks the
 * screen. doInBackground calls executeRequest, which makes a blocking call to a URL built from a
 * stored base URL, the path and the request data. It parses the JSON body, maps it to an
 * add-mobile or a token-validation result depending on which key is present, and issues a
 * follow-up call whose successful response goes to the fragment's handleResponse. onPostExecute
 * hands the result to handleResult, which dismisses the dialog, unlocks the screen and shows an
 * error or the terms dialog.
 */
package com.pridalia.touchbanking;

import android.os.AsyncTask;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.AddMobileWSRs;
import com.pridalia.common.dto.IsTokenValidatableWSRs;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class MobileRegistrationTask extends AsyncTask {
	private ConfirmPhoneNumberFragment fragment;
	private String message;
	private String path;
	private String requestData;
	private AddMobileWSRs addMobileResponse;
	private IsTokenValidatableWSRs tokenValidationResponse;
	/**
	 * Null until onPreExecute creates the dialog; hideProgress and handleResult dismiss only when
	 * it is non-null.
	 */
	private ProgressDialog progressDialog = null;;

	public MobileRegistrationTask(ConfirmPhoneNumberFragment fragment,
			String message, String path, String data) {
		this.fragment = fragment;
		this.message = message;
		this.path = path;
		this.requestData = data;
	}

	/**
	 * Returns the fragment's handleResponse result only when the first call succeeds, its body
	 * holds a recognised key with a non-null status, and the follow-up call succeeds; every other
	 * path, including any caught exception, returns null. The params are not read.
	 */
	public ServiceResponse executeRequest(ArrayList<NameValuePair>... params) {
		ServiceResponse res = null;
		try {
			EncryptedPrefs prefs = new EncryptedPrefs(ActivityProvider
					.getInstance().getActivity(), R$1.toString("", 118), R$1
					.toString("", -44), true);
			String baseUrl = prefs.get(R$1.toString("", 125));
			// The path and request data are appended directly to the base URL, with nothing
			// between them.
			String url = baseUrl + this.path
					+ "" + this.requestData;
			ServiceCall call = new ServiceCall(url, this.fragment.getActivity());
			// Runs in SYNC mode, blocking the background thread until the first response arrives.
			res = call.execute(this.fragment.getActivity(),
					ServiceCall.RequestMode.SYNC);
			JSONParser parser = new JSONParser();
			JSONObject jsonObject = null;
			Gson gson = new Gson();
			// A null or unsuccessful first response skips parsing, so the method returns null.
			if ((res != null) && res.isSuccessful() == true) {
				if (ValidationUtils.isNotEmpty(res.getBody()) == true) {
					BufferedReader reader = new BufferedReader(new StringReader(
							res.getBody()));
					try {
						jsonObject = (JSONObject) parser.parse(reader);
					} catch (Exception e) {
						DebugLog.logEvent(XorStrings.getChars(11, ""),
								XorStrings.getChars(345, "")
										+ e.getMessage());
					}
					// The body carries either an add-mobile result or a token validation result
					if (ValidationUtils.isNull(jsonObject.get(R$1.toString("",
							81))) == false) {
						// Gson maps the JSON text of the nested value onto AddMobileWSRs.
						this.addMobileResponse = gson
								.fromJson(jsonObject.get(R$1.toString("", 2491))
										.toString(), AddMobileWSRs.class);
						// The follow-up call is made only when both the parsed response and its
						// status are non-null.
						if ((ValidationUtils
								.isNull(this.addMobileResponse) == false)
								&& (ValidationUtils.isNull(this.addMobileResponse
										.getStatus()) == false)) {
							// The follow-up URL is the base URL plus a fixed suffix; path and
							// requestData are not reused.
							url = baseUrl
									+ XorStrings.getChars(37, "");
							call = new ServiceCall(url, this.fragment
									.getActivity());
							res = call.execute(ServiceCall.RequestMode.ASYNC);
							if (res.isSuccessful() == true) {
								return this.fragment.handleResponse(res);
							}
						}
					} else if (ValidationUtils.isNull(jsonObject.get(XorStrings
							.getChars(297, ""))) == false) {
						this.tokenValidationResponse = gson
								.fromJson(jsonObject.get(
										R$1.toString("", 585)).toString(),
										IsTokenValidatableWSRs.class);
						if ((ValidationUtils
								.isNull(this.tokenValidationResponse) == false)
								&& (ValidationUtils
										.isNull(this.tokenValidationResponse
												.getStatus()) == false)) {
							url = baseUrl
									+ R$1.toString("", 86);
							call = new ServiceCall(url, this.fragment
									.getActivity());
							res = call.execute(ServiceCall.RequestMode.ASYNC);
							if (res.isSuccessful() == true) {
								return this.fragment.handleResponse(res);
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			DebugLog.logEvent(
					XorStrings.getChars(-21, ""),
					R$1.toString("", 339 / 84)
							+ ex.getMessage());
		}
		return null;
	}

	public void hideProgress() {
		if (ValidationUtils.isNull(this.progressDialog) == false) {
			ProgressDialog.dismissDialog();
		}
	}

	/**
	 * The screen is unlocked on every path that reaches it. A non-null unsuccessful response shows
	 * the error dialog; a successful or null response, including the null that executeRequest
	 * returns on failure, shows the terms dialog.
	 */
	public void handleResult(ServiceResponse serviceResponse) {
		try {
			super.onPostExecute(serviceResponse);

			if (ValidationUtils.isNull(this.progressDialog) == false) {
				if (ProgressDialog.isDialogShowing() == true) {
					ProgressDialog.dismissDialog();
				}
			}
			ScreenState.getInstance().setLocked(false);

			if ((serviceResponse != null)
					&& (serviceResponse.isSuccessful() == false)) {
				ValidationUtils.showErrorDialog(this.fragment.getContext());
				return;
			} else {
				this.fragment.showTermsDialog(true);
			}
		} catch (AsyncTaskException e) {}
	}

	@Override
	public Object doInBackground(Object[] params) {
		try {
			// Runs on the background thread; the Object[] arguments are cast to the ArrayList[]
			// that executeRequest takes.
			return this.executeRequest((ArrayList[]) params);
		} catch (AsyncTaskException e) {
			return null;
		}
	}

	@Override
	public void onPostExecute(Object object) {
		try {
			// Runs on the UI thread with doInBackground's return value, which is either null or a
			// ServiceResponse, so the cast holds.
			this.handleResult((ServiceResponse) object);
		} catch (AsyncTaskException e) {}
	}

	@Override
	public void onPreExecute() {
		try {
			// The null check creates the dialog and locks the screen only once, even if
			// onPreExecute runs again for this instance.
			if (this.progressDialog == null) {
				this.progressDialog = ProgressDialog.showDialog(this.fragment
						.getActivity(), "", this.message,
						true);
				ScreenState.getInstance().setLocked(true);
			}
			// Called on every run, whether or not the dialog was just created.
			ValidationUtils.runWithProgress(this.fragment.getContext(), this,
					this.progressDialog);
		} catch (Exception ex) {
			DebugLog.logEvent(
					R$1.toString("", 6), new StringBuilder()
							.append(R$1.toString("", 531 / 151)).append(
									ex.getMessage()).toString());
		}
	}
}
