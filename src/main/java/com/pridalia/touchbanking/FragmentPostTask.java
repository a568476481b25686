/*
 * Runs one service request in the background for any support Fragment and reports the outcome on
 * the UI thread. The steps match ActivityPostTask, but the base URL is read directly from one
 * encrypted preference key, and the outcome has three branches. A good response goes to a
 * ResultListener fragment, an unsuccessful response shows a generic error dialog, and any other
 * case shows an alert whose button expects a BaseFragment. dismissProgress lets callers close the
 * dialog outside handleResponse.
 */
package com.pridalia.touchbanking;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;

import java.util.ArrayList;
import java.util.Arrays;

import org.apache.http.NameValuePair;

/**
 * FragmentPostTask is used to make service call and handle response in Fragment
 */
public class FragmentPostTask extends  AsyncTask {

	private Fragment fragment;
	private String urlSuffix;
	private String message;
	private ProgressDialog progressDialog =null;
	/**
	 * While this is null, sendRequest executes with RequestMode.DEFAULT.
	 */
	private ServiceCall.RequestMode mode =null;

	public FragmentPostTask(Fragment fragment,String loadingMessage,String urlSuffix) {
		this.fragment = fragment;
		this.message = loadingMessage;
		this.urlSuffix = urlSuffix;
	}

	public static Fragment getFragment(FragmentPostTask task) {
		return task.fragment;
	}


	/**
	 * Only the first parameter list is used, and exceptions are caught, so a failed call returns
	 * null.
	 */
	public ServiceResponse sendRequest(ArrayList<NameValuePair>... params) {
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
		ServiceResponse serviceResponse = null;

		try {
			String baseURL = "";
			EncryptedPrefs sharedPrefs = new EncryptedPrefs(
					ActivityProvider.getInstance().getActivity(),
					R$1.toString("", 215), R$1.toString("", 1323), true);
			// No fallback is applied, so the value is joined to the suffix exactly as stored.
			baseURL = sharedPrefs.get(StringDecoder.getChars(3339, ""));

			ServiceCall serviceCall = new ServiceCall(baseURL + urlSuffix,
					fragment.getActivity());
			if (params != null && params.length > 0) {
				nameValuePairs = params[0];
			}

			if (nameValuePairs != null && !nameValuePairs.isEmpty()) {
				for (NameValuePair nameValuePair : nameValuePairs) {
					// entries with this name are neither sent nor logged
					if (!R$1.toString("", 6).equalsIgnoreCase(nameValuePair.getName())) {
						serviceCall.addParam(nameValuePair.getName(),
								nameValuePair.getValue());

						DebugLog.logObject(
								StringDecoder.getChars(6, ""),
								nameValuePair.getName() + " "
										+ nameValuePair.getValue());
					}
				}
			}if (ValidationUtils.isNull(mode)) {
				serviceResponse = serviceCall
						.execute(fragment.getActivity(), ServiceCall.RequestMode.DEFAULT);
			} else {
				serviceResponse = serviceCall
						.execute(fragment.getActivity(),mode);
			}

		} catch (Exception e) {
		}

		return serviceResponse;
	}

	@Override
	public void onPreExecute() {
		try {
			// Only the first call shows the dialog and locks the screen.
			if (progressDialog == null) {
				progressDialog = ProgressDialog.showDialog(
						fragment.getActivity(), "",
						message, true);
				ScreenState.getInstance().setLocked(true);
			}
			ValidationUtils.attachProgress(fragment.getContext(),this,progressDialog);
		} catch (Exception e) {

			DebugLog.logEvent(StringDecoder.getChars(138, ""),
					R$1.toString("", 4) + e.getMessage());

		}
	}
	/**
	 * Dismisses without checking whether the dialog is showing and leaves the screen lock
	 * unchanged.
	 */
	public void dismissProgress(){
		if (!ValidationUtils.isNull(progressDialog)) {
			progressDialog.dismissDialog();
		}
	}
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
			DebugLog.logObject(StringDecoder.getChars(5, ""),
					result.getBody());
			if (fragment instanceof ResultListener) {
				ResultListener listener=(ResultListener)fragment;
				listener.onResult(result);
			}
		} else if (result != null && !result.isSuccessful()) {
			// Reached only when a response exists but isSuccessful is false. A successful response
			// with a blank body skips this branch and falls through to the alert.
			ValidationUtils.showErrorDialog(fragment.getContext());
		}else{
			// Covers a null result and a successful blank body. The click handler casts the
			// fragment to BaseFragment, so it works only for BaseFragment subclasses.
			ValidationUtils.showAlert(fragment.getContext(), fragment.getResources().getString(com.pridalia.fsvframework.R.string.tn_addaccount_internalErrLabel), R$1.toString("", -55),fragment.getResources().getString(com.pridalia.fsvframework.R.string.ok), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					((BaseFragment) getFragment(FragmentPostTask.this)).replaceFragment(new AccountDatePickerFragment(), ((BaseFragment) getFragment(FragmentPostTask.this)).container.getId(),
							true);
				}
			},false);
		}
	}

	@Override
	public Object doInBackground(Object[] params) {
		try {
			// Copies the Object[] into an ArrayList[] for the varargs call; an element that is not
			// an ArrayList causes an ArrayStoreException.
			return sendRequest(Arrays.copyOf(params, params.length, ArrayList[].class));
		} catch ( FragmentTaskException e) {
		}
		return null;
	}

	@Override
	public void onPostExecute(Object result) {
		try {
			// The result is either a ServiceResponse or null, and both are handled by
			// handleResponse.
			handleResponse((ServiceResponse) result);
		} catch (FragmentTaskException e) {
		}
	}


}
