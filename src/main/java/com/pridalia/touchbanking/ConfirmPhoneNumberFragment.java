/*
 * Shows the user's registered mobile numbers, lets them mark numbers for removal or type a new
 * one, and sends the result to the server. onCreateView builds the screen once: it reads the
 * stored SSO data and risk status, binds the views and fills the list through PhoneNumberAdapter.
 * The adapter's row links fill the shared phoneIds and selectedFlags. The confirm button then
 * either starts MobileRegistrationTask for a typed number, or goes through the terms dialog to an
 * SsoLoginTask that carries phoneIds. handleResponse writes the returned mobile info back into
 * ssoData and preferences.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ArrayAdapter;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.GetMobileInfoReturnTokenStatusWSRs;
import com.pridalia.common.dto.GetRiskStatusWSRs;
import com.pridalia.common.dto.MobilePhoneData;
import com.pridalia.common.dto.TnSsoData;
import com.pridalia.fsvframework.R;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class ConfirmPhoneNumberFragment extends BaseFragment implements View.OnClickListener
{
	private PridaliaCustomEdittext phoneEditText;
	private PridaliaCustomButton primaryButton;
	private PridaliaCustomListView phoneListView;
	/**
	 * Ids of the numbers marked for removal; the adapter constructor recreates it, row links add
	 * or remove ids, and startSaveTask passes it to SsoLoginTask.
	 */
	private List<String> phoneIds;
	private TnSsoData ssoData;
	/**
	 * Upper limit of registered numbers, read from an SSO property; 0 when the property is blank.
	 */
	private int phoneCount;
	private String selectedPhoneId;
	/**
	 * One flag per adapter position, true while that row is marked for removal; sized by the
	 * adapter constructor.
	 */
	private boolean[] selectedFlags;
	private SsoLoginTask saveTask;
	private MobileRegistrationTask addTask;
	private LogoffTask exitTask;
	/**
	 * True when the profile is on hold; it hides the entry field and every row's delete link, and
	 * is passed to SsoLoginTask.
	 */
	private boolean riskFlagged;
	/**
	 * Row link clicks index this list by adapter position.
	 */
	private List<MobilePhoneData> phoneDataList;
	private List<String> phoneNumbers;
	private PridaliaCustomRelativeLayout addPhoneLayout;
	/**
	 * Cached so the layout is inflated and set up only on the first onCreateView; later calls
	 * return the same view.
	 */
	private View rootView;
	/**
	 * Reset on each click, then replaced by an SSO property when one is set; showTermsDialog puts
	 * it into the terms text.
	 */
	public String linkValue;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Setup runs only while no view is cached, so listeners and the adapter are not attached
		// twice.
		if (rootView == null)
		{
			rootView = inflater.inflate(
					R.layout.tn_confirmphonenumber, container, false);
			ValidationUtils.hideProgress(getActivity());

			// The SSO data is kept as JSON in preferences and parsed back into TnSsoData here.
			String jsonStr = prefs.get(R$1.toString("", 4));
			ssoData = (TnSsoData) JsonUtils.fromJson3(jsonStr,
					TnSsoData.class);

			// A blank property becomes "0" before parsing, so phoneCount is 0 instead of parseInt
			// receiving empty text.
			phoneCount = Integer.parseInt(ValidationUtils.isBlank(BankingUtils.getCePropertyValue(ssoData, Xor.getChars(137, ""))) ? "0"
					: BankingUtils.getCePropertyValue(ssoData, Xor.getChars(96, "")));

			DebugLog.logObject(R$1.toString("", 6), Xor.getChars(5, "") + phoneCount);

			bindViews(rootView);

			// Read the risk status from preferences, falling back to the SSO data
			String RiskValues = prefs.get(R$1.toString("", 885));
			GetRiskStatusWSRs getRiskStatusWSRs = (GetRiskStatusWSRs) JsonUtils.fromJson3(
					RiskValues, GetRiskStatusWSRs.class);

			// If no risk status is stored in preferences, the one carried inside the SSO data is
			// used.
			if (ValidationUtils.isNull(getRiskStatusWSRs))
			{
				getRiskStatusWSRs = ssoData.getGetRiskStatusWSRs();
			}

			InputFilter[] InputFlt;

			// Add the length condition
			InputFilter InputFltLength = new InputFilter.LengthFilter(
					12);

			// Initialize the InputFilter Array
			InputFlt = new InputFilter[1];
			InputFlt[0] = InputFltLength;

			// Apply the condition on Input filter
			phoneEditText.setFilters(InputFlt);

			if (ValidationUtils.isProfileOnHold(getRiskStatusWSRs,
					getActivity()))
			{
				phoneEditText.setVisibility(View.GONE);
				riskFlagged = true;
			}
			else
			{
				phoneEditText.setVisibility(View.VISIBLE);
				riskFlagged = false;
			}

			// Runs after bindViews, because it sets the list adapter and may hide addPhoneLayout.
			loadPhoneNumbers();
			phoneEditText.addTextChangedListener(new TextWatcher()
			{
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after)
				{
				}

				public void onTextChanged(CharSequence s, int start,
						int before, int count)
				{

				}

				public void afterTextChanged(Editable s)
				{
					// Text already at the 12-character cap is left as is.
					if (s.toString().length() == 12)
					{
						return;
					}
					else if (ValidationUtils.isBlank(s.toString())
							|| s.toString().equals(""))
					{
						return;
					}
					else
					{
						// reformat the number without retriggering this watcher
						phoneEditText.removeTextChangedListener(this);
						String phonenumber = s.toString();
						phonenumber = phonenumber.replace("", "");
						phonenumber = phonenumber.replace("", "");
						phonenumber = phonenumber.replace(" ", "");
						phonenumber = phonenumber.replace("", "");
						// The separator at index 6 is inserted before the one at index 3, so the
						// first insertion does not shift the position used by the second.
						if (phonenumber.length() > 6)
						{
							StringBuffer sb = new StringBuffer(phonenumber);
							sb.insert(6, "");
							phonenumber = sb.toString();
						}
						if (phonenumber.length() > 3)
						{
							StringBuffer sb = new StringBuffer(phonenumber);
							sb.insert(3, "");
							phonenumber = sb.toString();

						}

						phoneEditText.setText(phonenumber);

						// Puts the cursor back at the end; setText would otherwise move it while
						// the user is still typing.
						phoneEditText.setSelection(phonenumber.length());
						// Re-attached so the next edit is reformatted as well.
						phoneEditText.addTextChangedListener(this);
					}
				}
			});

		}

		return rootView;
	}

	/**
	 * Starts from fresh empty lists, then fills them from the SSO mobile info; any exception is
	 * only logged, which leaves the list empty or partly filled.
	 */
	private void loadPhoneNumbers()
	{
		DebugLog.logObject(R$1.toString("", 107), R$1.toString("", 3));
		phoneDataList = new ArrayList<MobilePhoneData>();
		phoneNumbers = new ArrayList<String>();
		try
		{
			if (!ValidationUtils.isNull(ssoData)
					&& !ValidationUtils.isNull(ssoData
							.getGetMobileInfoReturnTokenStatusWSRs()))
			{
				phoneDataList = ssoData.getGetMobileInfoReturnTokenStatusWSRs()
						.getMobilePhoneData();
				DebugLog.logObject(R$1.toString("", 180), Xor.getChars(-1, "")
						+ phoneDataList.size());

				// Hides the add-number area once the registered count reaches the limit; for
				// example, a limit of 2 with 2 numbers hides it, and a limit of 0 hides it
				// whenever mobile info exists.
				if (phoneCount <= phoneDataList.size())
				{
					DebugLog.logObject(R$1.toString("", 22), R$1.toString("", 153));
					addPhoneLayout.setVisibility(View.GONE);
				}

				for (MobilePhoneData mobilePhoneData : phoneDataList)
				{
					// Entries with a blank phone are skipped and get no row.
					if (!ValidationUtils.isBlank(mobilePhoneData.getPhone()))
					{
						DebugLog.logObject(Xor.getChars(119, ""), Xor.getChars(-21, "")
								+ mobilePhoneData.getPhone());
						phoneNumbers.add(mobilePhoneData.getPhone());
					}
				}
				if (!ValidationUtils.isNull(phoneNumbers))
				{
					// Creating the adapter also resets phoneIds and selectedFlags, so each load
					// starts with nothing marked.
					PhoneNumberAdapter adapter = new PhoneNumberAdapter(
							getActivity(),
							R.layout.tn_confirmphonenumber_customspinner,
							phoneNumbers);
					phoneListView.setAdapter(adapter);
					// Taps on a row itself are not handled; only the row's delete link reacts.
					phoneListView.setClickable(false);
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			DebugLog.logEvent(R$1.toString("", -45),
					R$1.toString("", -39) + ex.getMessage());
		}

	}

	private void bindViews(View view)
	{
		phoneListView = (PridaliaCustomListView) view
				.findViewById(R.id.tn_phoneListview);
		addPhoneLayout = (PridaliaCustomRelativeLayout) view
				.findViewById(R.id.addPhoneLayout);
		phoneEditText = (PridaliaCustomEdittext) view.findViewById(R.id.edtPhone);
		primaryButton = (PridaliaCustomButton) view
				.findViewById(R.id.primaryButton);
		// The button is reset before the confirm label and listener are applied.
		ViewHelper.resetButton(primaryButton);
		primaryButton.setText(getResources().getString(R.string.tn_confirmbutton));
		primaryButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v)
	{
		linkValue = Xor.getChars(6, "");

		// Order of checks: a valid typed number is added; an invalid typed number shows an error;
		// a single listed number that is marked shows an error; otherwise the terms dialog opens.
		if (v == primaryButton)
		{
			ValidationUtils.showProgress(getActivity());
			// The default link text is replaced by the configured SSO value when one exists.
			if(!ValidationUtils.isBlank(BankingUtils.getCePropertyValue(ssoData, R$1.toString("", 69))))
			{
				linkValue = BankingUtils.getCePropertyValue(ssoData, Xor.getChars(549, ""));
			}

			String registrationNumber = phoneEditText.getText().toString();
			// check if the registration number is valid
			if (!ValidationUtils.isBlank(registrationNumber)
					&& isValidPhone(ValidationUtils.stripNonDigits(registrationNumber)))
			{
				// start the task that adds the mobile number
				addTask = new MobileRegistrationTask(
						ConfirmPhoneNumberFragment.this, getResources().getString(R.string.tn_progressbar_addmobile), R$1.toString("", 66), registrationNumber);
				// Runs with an empty parameter array; the number travels through the task's
				// constructor.
				addTask.execute(new ArrayList[0]);

			}
			// Add some error handling for invalid phone number
			else if (!ValidationUtils.isBlank(registrationNumber)
					&& !isValidPhone(ValidationUtils.stripNonDigits(registrationNumber)))
			{
				showAlert(getResources().getString(R.string.error), getResources()
						.getString(R.string.mobile_no_invalid));
			}
			else if (phoneNumbers.size() == 1 && phoneIds.size() == 1)
			{
				showAlert(getResources().getString(R.string.error), getResources()
						.getString(R.string.mobile_number_size));
			}
			else
			{
				showTermsDialog(false);
			}

		}
	}

	/**
	 * Puts linkValue into a placeholder token of the terms text. showDeleteConfirm's parameters
	 * named title and message receive the text and the title, and it hands them to showDialog in
	 * title-then-text order.
	 */
	public void showTermsDialog(boolean  saveAfter)
	{
		String showTermsString = String.valueOf(appContext.getResources()
				.getString(R.string.terms_conditions));

		showTermsString = showTermsString
				.replace(Xor.getChars(57, ""), linkValue);
		String titleString = String.valueOf(appContext.getResources()
				.getString(R.string.terms_conditions_title));

		showDeleteConfirm(this, showTermsString, titleString, saveAfter);
	}

	/**
	 * When the alert closes under touch exploration, accessibility focus goes back to the confirm
	 * button.
	 */
	private void showAlert(final String strTitleString, final String strAlertString)
	{
		ValidationUtils.showDialog(appContext, strTitleString, strAlertString, appContext
				.getResources().getString(R.string.ok), new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();

				if (!ValidationUtils.isNull(rootView) && touchExploration)
				{
					primaryButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
					primaryButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
					primaryButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
				}
			}
		}, false);

	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Running tasks are cancelled and their progress hidden, so no dialog outlives the
		// fragment.
		if (saveTask != null && saveTask.getStatus() != AsyncTask.Status.FINISHED)
		{
			saveTask.dismissProgress();
			saveTask.cancel(true);
		}

		if (addTask != null && addTask.getStatus() != AsyncTask.Status.FINISHED)
		{
			addTask.hideProgress();
			addTask.cancel(true);
		}
	}
	@Override
	public void onResume()
	{
		super.onResume();
		setScreenLabel(rootView , getResources().getString(R.string.tn_confirm_phonenumber_label));
	}



	/**
	 * Sends two fixed request parameters; the task gets the marked phoneIds, saveAfter and
	 * riskFlagged, and is kept in saveTask so onDestroy can cancel it.
	 */
	private void startSaveTask(String message, boolean saveAfter)
	{

		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair(R$1.toString("", 91), Xor.getChars(1215, "")));
		params.add(new BasicNameValuePair(R$1.toString("", 1767), Xor.getChars(5, "")));


		SsoLoginTask sTask = new SsoLoginTask(
				ConfirmPhoneNumberFragment.this, message, R$1.toString("", -57), phoneIds, saveAfter, riskFlagged);

		saveTask = sTask;
		saveTask.execute(params);
	}

	/**
	 * While the screen is locked, back presses are ignored; otherwise the default back action runs
	 * and a logoff request follows.
	 */
	@Override
	public void onBackPress()
	{
		// Prevent from back press if account locked
		if(ScreenState.getInstance().isLocked()){
			return;
		}else{
			super.onBackPress();

			exitTask = new LogoffTask(
					getActivity(), R$1.toString("", -70), ServiceCall.RequestMode.DEFAULT,
					102);

			exitTask.execute(new ArrayList[0]);
		}

	}

	/**
	 * Closes any progress dialog first. A null response is returned unchanged; parse errors are
	 * logged, and the response is still returned.
	 */
	public ServiceResponse handleResponse(ServiceResponse response)
	{
		if (!ValidationUtils.isNull(progressDialog) && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}

		if (response == null)
		{
			return response;
		}

		try
		{
			if (response.isSuccessful())
			{
				JSONParser parser = new JSONParser();
				JSONObject jsonObject = (JSONObject) parser
						.parse(new BufferedReader(new StringReader(response
								.getBody())));

				Gson gson = new Gson();
				if (jsonObject.containsKey(Xor.getChars(5, "")))
				{

					// A key that is present but null leaves the stored SSO data unchanged.
					if (ValidationUtils.isNull(jsonObject
							.get(R$1.toString("", 3))))
					{
						return response;
					}
					Object object = gson.fromJson(jsonObject.get(
							Xor.getChars(77, "")).toString(),
							GetMobileInfoReturnTokenStatusWSRs.class);

					// The new mobile info replaces the old one in ssoData and is saved to
					// preferences, so later reads of the SSO JSON see it.
					ssoData.setGetMobileInfoReturnTokenStatusWSRs((GetMobileInfoReturnTokenStatusWSRs) object);
					String ssoString = JsonUtils.toJson2(ssoData);

					prefs.put(R$1.toString("", 3), ssoString);

				}
			}
		}
		catch (Exception ex)
		{
			DebugLog.logEvent(R$1.toString("", -107),
					Xor.getChars(3, "") + ex.getMessage());
		}
		return response;
	}

	private void showDeleteConfirm(ConfirmPhoneNumberFragment fragment,
			String title, String message, final boolean saveAfter)
	{
		{
			ValidationUtils.showDialog(fragment.getActivity(), message, title, R$1.toString("", 3), new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.dismiss();
					String progressMsg = getResources().getString(
							R.string.tn_progressbar_deletemobile);
					// The progress text reads as a deletion when ids are marked and as a
					// confirmation when none are.
					if (ValidationUtils.isNull(phoneIds)
							|| phoneIds.size() <= 0)
					{
						progressMsg = getResources().getString(
								R.string.tn_progressbar_confirmmobile);
					}
					startSaveTask(progressMsg, saveAfter);
				}
			}, false);
		}
	}


	/**
	 * A digits-only value must be exactly 10 digits and pass isValidCardNumber; for example, 11
	 * digits return false. Text that Long.parseLong rejects, such as an empty string, is judged by
	 * isValidPhoneNumber instead.
	 */
	private boolean isValidPhone(String phoneNumber)
	{
		try
		{
			Long.parseLong(phoneNumber);

			if (phoneNumber.trim().length() != 10)
			{
				return false;
			}

			if (!ViewHelper.isValidCardNumber(phoneNumber))
			{
				return false;
			}

		}
		catch (NumberFormatException nfe)
		{
			// Phone number has invalid characters
			return ValidationUtils.isValidPhoneNumber(phoneNumber);
		}

		return true;

	}


	/**
	 * A non-static inner class, so its constructor and row links write the fragment's phoneIds,
	 * selectedFlags and selectedPhoneId.
	 */
	public class PhoneNumberAdapter extends ArrayAdapter<String>
	{
		public Context context;

		public int layoutResId;
		public List<String> phoneNumbers = null;

		public PhoneNumberAdapter(Context context, int layoutResId,
				List<String> phoneNumbers)
		{
			super(context, layoutResId, phoneNumbers);
			this.layoutResId = layoutResId;
			this.context = context;
			this.phoneNumbers = phoneNumbers;
			phoneIds = new ArrayList<String>();
			selectedFlags = new boolean[phoneNumbers.size()];
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			// List rows and drop-down rows share getItemView, so both look the same.
			return getItemView(position, convertView, parent);
		}

		@Override
		public View getDropDownView(final int position, View convertView,
				ViewGroup parent)
		{
			return getItemView(position, convertView, parent);
		}

		public View getItemView(final int position, View convertView,
				ViewGroup parent)
		{

			// Inflates a new row on every call instead of reusing convertView.
			View view = getActivity().getLayoutInflater().inflate(layoutResId,
					parent, false);
			PridaliaCustomTextview itemText = (PridaliaCustomTextview) view
					.findViewById(R.id.tn_txtInfo);
			itemText.setText(ValidationUtils.formatPhoneNumber(phoneNumbers
					.get(position)));

			final PridaliaCustomTextview itemLink = (PridaliaCustomTextview) view
					.findViewById(R.id.tn_txtDelete);

			// On-hold profiles get no delete link, so nothing can be marked.
			if (riskFlagged)
			{
				itemLink.setVisibility(View.GONE);
			}
			else
			{
				itemLink.setVisibility(View.VISIBLE);
			}

			itemLink.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Looks up the phone id for this position and flips its mark.
					MobilePhoneData mobileInfo = phoneDataList.get(position);
					String mobileNumber = mobileInfo.getPhone();
					selectedPhoneId = mobileInfo.getPhoneId();
					DebugLog.logObject(R$1.toString("", 5), R$1.toString("", 4)
							+ mobileNumber);
					DebugLog.logObject(R$1.toString("", 6), Xor.getChars(2655, "")
							+ position);
					DebugLog.logObject(Xor.getChars(357, ""),
							R$1.toString("", 43) + selectedFlags[position]);
					// A marked row is unmarked: the link shows the delete label again, the id is
					// removed and the flag is cleared. An unmarked row is marked the opposite way,
					// with the undo label.
					if (selectedFlags[position])
					{
						DebugLog.logObject(R$1.toString("", -67), Xor.getChars(1443, ""));
						itemLink.setText(R.string.tn_deletenumber_label);
						if (rootView != null && touchExploration) {
							String notification = ConfirmPhoneNumberFragment.this.getResources()
									.getString(R.string.tn_deletenumber_label);
							itemLink.announceForAccessibility(notification);
						}
						// List.remove with a String argument removes by value, not by index.
						phoneIds.remove(selectedPhoneId);
						selectedFlags[position] = false;
					}
					else
					{
						DebugLog.logObject(R$1.toString("", 66), R$1.toString("", 5));
						itemLink.setText(R.string.tn_undodeletenumber_label);
						if (rootView != null && touchExploration) {
							String notification = ConfirmPhoneNumberFragment.this.getResources().getString(R.string.tn_undodeletenumber_label);
							itemLink.announceForAccessibility(notification);
						}
						phoneIds.add(selectedPhoneId);
						selectedFlags[position] = true;
					}
				}
			});
			return view;
		}
	}
}
