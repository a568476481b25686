/*
 * Shows a review screen for a recurring bill payment, built from the fragment's arguments. On save
 * it sends the schedule to the server as a new or edited recurrence, then turns the same screen
 * into a confirmation. onCreateView inflates the layout once, wires the views in initControls and
 * fills them in getIntents. The first save tap runs createRecurring, which reads the displayed
 * text back into a CreateRecurringRequest and queues a Volley PUT or POST. The Volley callbacks
 * onResponse and onErrorResponse either reveal the confirmation layout and set the static
 * isConfirmed flag, so the next save tap navigates away through onSaveBtnPressed, or show a
 * message dialog chosen by the HTTP status.
 */
package com.pridalia.billpay.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.R$1;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.CreateRecurringResponse;
import com.pridalia.common.dto.RecurringModel;
import com.pridalia.common.dto.requests.CreateRecurringRequest;
import com.pridalia.fsvframework.R;
import com.pridalia.touchbanking.ScreenManager;
import com.pridalia.touchbanking.BillCaptureFragment;
import com.pridalia.touchbanking.BillPaySummaryFragment;
import com.pridalia.touchbanking.MessageDialog;
import com.pridalia.touchbanking.AddPayeeFragment;
import com.pridalia.touchbanking.RecurringPaymentFragment;
import com.pridalia.touchbanking.BillpayLandingFragment;
import com.pridalia.touchbanking.ManageContactsFragment;
import com.pridalia.touchbanking.AccountFragment2;
import com.pridalia.touchbanking.AccountsFragment2;
import com.pridalia.touchbanking.SecurityCheckException;
import com.pridalia.touchbanking.AddPayeeFragment2;
import com.pridalia.touchbanking.BillPayFragment;
import com.pridalia.touchbanking.ConfirmDialogFragment2;
import com.pridalia.touchbanking.ConfirmationFragment3;
import com.pridalia.touchbanking.BillPayUtils;
import com.pridalia.touchbanking.JsonRequest;
import com.pridalia.touchbanking.VolleyErrorMapper;
import com.pridalia.touchbanking.CurrencyFormatter;
import com.pridalia.touchbanking.JsonHelper2;
import com.pridalia.touchbanking.ErrorResolver;
import com.pridalia.touchbanking.ErrorResponse2;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.AmountFormatter;
import com.pridalia.touchbanking.Logger2;
import com.pridalia.touchbanking.AppState;
import com.pridalia.touchbanking.ResourceUtils;
import com.pridalia.touchbanking.ButtonStyler;
import com.pridalia.touchbanking.XorStrings;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The fragment is its own click listener and its own Volley success and error listener, so every
 * request it queues reports back to this instance.
 */
public class BPRecurringDetailsReviewAndConfirmationFragment extends TouchBankingFragment implements
		View.OnClickListener, Response.Listener, Response.ErrorListener {

	private PridaliaCustomButton saveButton;
	private PridaliaCustomButton cancelButton;
	private PridaliaCustomTextview toValueText;
	private PridaliaCustomTextview payFromText;
	private PridaliaCustomTextview paymentAmountText;
	private PridaliaCustomTextview finalPaymentText;
	private PridaliaCustomTextview firstPaymentDateText;
	private PridaliaCustomTextview frequencyText;
	private PridaliaCustomTextview durationText;
	private PridaliaCustomTextview frequencyComplianceText;
	/**
	 * Hidden until checkDeliveryDateChange finds that the server's actual payment date differs
	 * from the entered first payment date.
	 */
	private PridaliaCustomTextview holidayComplianceText;

	/**
	 * Cached inflated view; onCreateView returns it without re-running initialisation once it is
	 * non-null.
	 */
	private View rootView;
	/**
	 * Non-null from the first request onward, so later null checks only tell whether a request was
	 * ever started; dismissal goes through the static ProgressDialog methods.
	 */
	private ProgressDialog progressDialog = null;
	/**
	 * Read from the arguments; together with a stored recurring model id it selects PUT (edit)
	 * over POST (create).
	 */
	private boolean isEditMode;
	/**
	 * Rebuilt by setClientId before each request and passed to buildQueryString to form the
	 * request URL.
	 */
	private Map<String, String> clientIdParams;
	/**
	 * Static, so the value is shared by every instance. It is cleared on view creation and set
	 * after a successful response, and it switches the save button's behaviour, the toolbar title
	 * and back handling.
	 */
	public static boolean isConfirmed;
	private PridaliaCustomLinearlayout confirmationLayout;
	private PridaliaCustomLinearlayout finalPaymentLayout;

	@Override
	public void onClick(View view) {

		// The save button does double duty: before a successful response it submits the schedule;
		// afterwards its label reads Done and it leaves the flow.
		if (view == saveButton) {
			Logger2.logVerbose(XorStrings.getChars(4, ""), R$1.toString("", 91)
					+ isConfirmed);
			if (isConfirmed) {
				onSaveBtnPressed();
			} else {
				createRecurring();
			}
		} else if (view == cancelButton) {
			// Cancel is labelled as edit and simply goes back to the previous screen;
			// requireNonNull throws if the fragment is detached.
			Objects.requireNonNull(getActivity()).onBackPressed();
		}

	}

	/**
	 * Builds the request from the TextViews' current text rather than from the original arguments,
	 * so whatever getIntents displayed must stay parseable here.
	 */
	private void createRecurring() {
		final CreateRecurringRequest createRecurringRequest = new CreateRecurringRequest();
		createRecurringRequest.setFundingAccountId(prefs
				.getValue(R$1.toString("", 1073)));

		// Duration text falls into one of three cases: an exact, case-insensitive match sets one
		// duration code; text containing a marker gets a payment count taken by regex; anything
		// else is read as an end date.
		if (XorStrings.getChars(135, "").equalsIgnoreCase(durationText.getText().toString())) {
			createRecurringRequest
					.setDurationTypeCode(R$1.toString("", 7));
		} else if (durationText.getText().toString().contains(XorStrings.getChars(47 * 53, ""))) {
			Pattern p = Pattern
					.compile(R$1.toString("", 146));
			Matcher m = p.matcher(durationText.getText().toString());
			// Each regex match overwrites the previous one, so the last match found is the count
			// that is sent.
			while (m.find()) {
				createRecurringRequest.setNumberOfPayments(m.group());
			}

			createRecurringRequest
					.setDurationTypeCode(R$1.toString("", 6));
		} else {
			createRecurringRequest
					.setDurationTypeCode(R$1.toString("", 6));
			// Only the piece after the first separator is used as the last payment date. If there
			// are fewer than two pieces, or that piece is blank, no date is set but the duration
			// code still is.
			String[] date = durationText.getText().toString()
					.split(XorStrings.getChars(5, ""));
			if (date.length > 1 && !BillPayUtils.isBlank(date[1])) {
				createRecurringRequest.setLastPaymentDate(BillPayUtils
						.formatDateAlt(date[1].trim()));
			}
		}

		// getIntents prefixes the final payment with the rp_finalPayment label and a space. That
		// label is removed again here, then separators are stripped, the text is parsed and it is
		// reformatted as a double string.
		if (!BillPayUtils.isBlank(finalPaymentText.getText().toString())) {
			createRecurringRequest
					.setLastPaymentAmount(CurrencyFormatter
							.formatDouble(BillPayUtils
									.parseAmountSafe(AmountFormatter
											.stripSeparators(finalPaymentText
													.getText()
													.toString()
													.replaceAll(
															getString(R.string.rp_finalPayment),
															"")))));
		}

		// Same parse chain as the final payment, but without a label to strip.
		if (!BillPayUtils.isBlank(paymentAmountText.getText().toString())) {
			createRecurringRequest.setPaymentAmount(CurrencyFormatter
					.formatDouble(BillPayUtils.parseAmountSafe(AmountFormatter
							.stripSeparators(paymentAmountText.getText()
									.toString()))));
		}

		// The frequency code is looked up from the displayed frequency text, so that text must
		// match what getFrequencyCode recognises.
		createRecurringRequest.setFrequencyTypeCode(BillPayUtils
				.getFrequencyCode(getActivity(), frequencyText.getText().toString()));
		
		// Must run before buildQueryString below, which reads clientIdParams.
		setClientId();
		
		// The stored recurring model is used only in edit mode, to supply the id of the schedule
		// being updated.
		RecurringModel recurringModel = JsonHelper2.fromJson6(prefs.getValue(R$1.toString("", -12)),
				RecurringModel.class);

		// Shown before the request is queued; both Volley callbacks dismiss it.
		progressDialog = ProgressDialog.showDialog(getActivity(), "",
                R$1.toString("", 98), true);
		
		//Edit Mode
		JsonRequest<CreateRecurringResponse> jsonObjReq;
		// Edit mode needs the flag plus a non-null, non-blank model id. Without an id the request
		// falls through to create, even when isEditMode is true.
		if (isEditMode && !BillPayUtils.isNull(recurringModel) 
						&& !BillPayUtils.isNull((Object) recurringModel.getRecurringModelId())
						&& !BillPayUtils.isBlank(recurringModel.getRecurringModelId())) {
			createRecurringRequest.setRecurringModelId(recurringModel
					.getRecurringModelId());
			// An edit sends the displayed date as the next payment date, whereas a create sends it
			// as the first payment date along with the payee id.
			createRecurringRequest.setNextPaymentDate(BillPayUtils
					.formatDateAlt(firstPaymentDateText.getText().toString()));
			jsonObjReq = new JsonRequest<CreateRecurringResponse>(
					Request.Method.PUT, BillPayUtils.buildQueryString(clientIdParams,
							prefs, R$1.toString("", 5)), CreateRecurringResponse.class,
					createRecurringRequest, this, this, getHeaders());
		} else {
			//Create Mode
			createRecurringRequest.setPayeeId(prefs
					.getValue(XorStrings.getChars(2303, "")));
			createRecurringRequest.setFirstPaymentDate(BillPayUtils
					.formatDateAlt(firstPaymentDateText.getText().toString()));
			jsonObjReq = new JsonRequest<CreateRecurringResponse>(
					Request.Method.POST,BillPayUtils.buildQueryString(clientIdParams, prefs, XorStrings.getChars(65, "")),
					CreateRecurringResponse.class, createRecurringRequest,
					this, this, getHeaders());
		}

		// A 30000 ms timeout with one retry and backoff multiplier 1. Volley grows the timeout by
		// timeout times multiplier, so the retry waits up to 60000 ms.
		jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                30000, 1, 1f));
		// requestQueue comes from the base class; the result is delivered to onResponse or
		// onErrorResponse on this fragment.
		requestQueue.add(jsonObjReq);
	}

	/**
	 * Copies the arguments into the TextViews. Each view is set only when its checked argument is
	 * non-blank, so the layout's default text otherwise remains.
	 */
	private void getIntents() {
		if (!BillPayUtils.isNull(getArguments())) {
			Bundle data = getArguments();
			// isEditMode is set only here, so this must run before any save tap; onCreateView
			// calls it on first inflation.
			isEditMode = data.getBoolean(R$1.toString("", 159));

			if (!BillPayUtils.isBlank(data.getString(R$1.toString("", 72)))) {
				// The payee argument may hold several lines; only the first is shown.
				String[] payee = data
						.getString(XorStrings.getChars(5, "")).split("\n");
				toValueText.setText(payee[0]);
			}

			if (!BillPayUtils.isBlank(data.getString(XorStrings.getChars(45, "")))) {
				payFromText
						.setText(data.getString(XorStrings.getChars(-55, "")));
			}

			if (!BillPayUtils.isBlank(data.getString(R$1.toString("", 78)))) {
				durationText
						.setText(data.getString(XorStrings.getChars(119, "")));
			}

			if (!BillPayUtils.isBlank(data.getString(XorStrings.getChars(113, "")))) {
				paymentAmountText.setText(data
						.getString(XorStrings.getChars(5, "")));
			}

			if (!BillPayUtils.isBlank(data.getString(R$1.toString("", 2091)))) {
				// The label is prepended for display, and createRecurring strips it again before
				// parsing.
				finalPaymentText.setText(getString(R.string.rp_finalPayment) + " "
						+ data.getString(R$1.toString("", 2)));
			}

			if (!BillPayUtils.isBlank(data.getString(R$1.toString("", -21)))) {
				firstPaymentDateText.setText(data
						.getString(R$1.toString("", 5)));
			}

			if (!BillPayUtils.isBlank(data.getString(XorStrings.getChars(5, "")))) {
				frequencyText
						.setText(data.getString(R$1.toString("", -17)));
			}

			if (!BillPayUtils.isBlank(data.getString(R$1.toString("", 3)))) {
				frequencyComplianceText.setText(data
						.getString(XorStrings.getChars(837, "")));
			}
		}
	}

	/**
	 * Looks up every view and attaches listeners. The confirmation layout starts hidden and is
	 * revealed only by onResponse.
	 */
	private void initControls(View root) {
		confirmationLayout = (PridaliaCustomLinearlayout) root.findViewById(R.id.confirmation_layout);
		finalPaymentLayout = (PridaliaCustomLinearlayout) root.findViewById(R.id.finalPmtContainer);
		confirmationLayout.setVisibility(View.GONE);

		saveButton = (PridaliaCustomButton) root.findViewById(R.id.rightBtn);
		cancelButton = (PridaliaCustomButton) root.findViewById(R.id.leftBtn);
		ButtonStyler.applyPrimaryStyle(saveButton);
		ButtonStyler.applySecondaryStyle(cancelButton);

		toValueText = (PridaliaCustomTextview) root
				.findViewById(R.id.bp_txtToValue);
		payFromText = (PridaliaCustomTextview) root
				.findViewById(R.id.bp_txtPayFromValue);
		paymentAmountText = (PridaliaCustomTextview) root
				.findViewById(R.id.bp_txtPmtAmountValue);
		finalPaymentText = (PridaliaCustomTextview) root
				.findViewById(R.id.bp_txtFinalPmtValue);
		firstPaymentDateText = (PridaliaCustomTextview) root
				.findViewById(R.id.bp_txtFirstPmtDateValue);
		frequencyText = (PridaliaCustomTextview) root
				.findViewById(R.id.bp_txtFrequencyValue);
		durationText = (PridaliaCustomTextview) root
				.findViewById(R.id.bp_txtDurationValue);
		frequencyComplianceText = (PridaliaCustomTextview) root
				.findViewById(R.id.bp_txtFrequency_complaince);
		holidayComplianceText = (PridaliaCustomTextview) root
				.findViewById(R.id.bp_holiday_complaince_txt);

		saveButton.setText(getResources().getString(R.string.rp_save));
		cancelButton.setText(getResources().getString(R.string.rp_edit));

		saveButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Cleared on every call, including when the cached view is returned.
		isConfirmed = false;
		if (rootView == null) {
			ScreenManager.getInstance(getActivity()).setCurrentActivity(
					getActivity());
			ScreenManager.getInstance(getActivity())
					.setCurrentFragment(this);

			rootView = inflater.inflate(
					R.layout.bp_recurringdetailsreview, container, false);

			initControls(rootView);
			ScreenManager.getInstance(getActivity()).setCurrentActivity(
					getActivity());
			ScreenManager.getInstance(getActivity())
					.setCurrentFragment(this);
			getIntents();

			// The final payment row is hidden when getIntents put no text into it.
			if (finalPaymentText.getText().toString().isEmpty()) {
				finalPaymentText.setVisibility(View.GONE);
				finalPaymentLayout.setVisibility(View.GONE);
			} else {
				finalPaymentLayout.setVisibility(View.VISIBLE);
				finalPaymentText.setVisibility(View.VISIBLE);
			}
		}

		return rootView;
	}

	@Override
	public void onResponse(Object response) {
		if (progressDialog != null) {
			ProgressDialog.dismissDialog();
		}

		// Compliance checkers
		if (response instanceof CreateRecurringResponse) {
			CreateRecurringResponse recurringReponse = (CreateRecurringResponse) response;

			if (!BillPayUtils.isNull(recurringReponse)
					&& !BillPayUtils.isBlank(recurringReponse
							.getActualPaymentDate())) {
				// Only the first element of the split date string is passed on to the comparison.
				String actualPaymentDate[] = recurringReponse
						.getActualPaymentDate().split("");
				checkDeliveryDateChange(firstPaymentDateText.getText()
						.toString(), actualPaymentDate[0]);
			}
		}

		// Hides the edit button and relabels save as Done, so the next save tap takes the
		// isConfirmed path in onClick.
		cancelButton.setVisibility(View.GONE);
		saveButton.setText(getResources().getString(R.string.Common_Done));
		confirmationLayout.setVisibility(View.VISIBLE);

		// When touch exploration is on, the confirmation layout is made focusable and focus events
		// are sent so the screen reader moves to it.
		if(confirmationLayout != null && accessibilityManager != null && touchExploration) {
			confirmationLayout.setFocusableInTouchMode(true);
			confirmationLayout.setFocusable(true);
			confirmationLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
			confirmationLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
			confirmationLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
		}

		// Set only after the UI has switched; from here on, back presses are ignored and save
		// navigates away.
		isConfirmed = true;
		setupToolbar(rootView,
                getResources().getString(R.string.rp_recurrenceConfirmation_title));
		// Toolbar up navigation is turned off on the confirmation screen.
		BillPayUtils.setHomeAsUpEnabled(getActivity(), false);
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		if (error instanceof TimeoutError || error instanceof NoConnectionError || error == null) {
			// Network Error
			if (!BillPayUtils.isNull(progressDialog)) {
				if (ProgressDialog.isDialogShowing()) {
					ProgressDialog.dismissDialog();
					widgetHelper = new MessageDialog(getActivity(), false, true,
							getResources().getString(R.string.generic_error_code),
							getResources().getString(R.string.NoNetworkConnection));
					widgetHelper.show();
					return;
				}
			}
		} else if (error instanceof AuthFailureError) {
			// Authentication error
		} else if (error instanceof ServerError) {
			// Server side error
		} else if (error instanceof NetworkError) {
			// Some other network issue
		} else if (error instanceof ParseError) {
			// Data parsing error
		}

		if (!BillPayUtils.isNull(progressDialog)) {
			if (ProgressDialog.isDialogShowing()) {
				ProgressDialog.dismissDialog();
			}
		}

		MessageDialog dialog = null;
		NetworkResponse response = error.networkResponse;

		ErrorResponse2 errorResponse = null;

		// A missing network response or an unparsable body throws inside this try; the exception
		// is logged and errorResponse stays null.
		try {
			errorResponse = JsonHelper2.fromJson6((new String(
					response.data)),
					ErrorResponse2.class);
		} catch (Exception ex) {
			Logger2.logInfo(XorStrings.getChars(155, ""),
                    XorStrings.getChars(-15, "") + ex.getMessage());
		}

		// A 401 status shows the session-expired dialog.
		if (!BillPayUtils.isNull(error)
				&& !BillPayUtils.isNull((error.networkResponse))
				&& error.networkResponse.statusCode == 401) {
			// Session expired.
			dialog = new MessageDialog(getActivity(), false, true,
					getResources().getString(R.string.alert_titleSessionExpired),
					getResources().getString(R.string.alert_msgSessionExpired));
			widgetHelper = dialog;
		} else if (!BillPayUtils.isNull(error)
				&& !BillPayUtils.isNull((error.networkResponse))
				&& error.networkResponse.statusCode == 400) {
			// For a 400, the parsed body is resolved into a code and message. A message containing
			// the marker is replaced with the duplicate-payment-too-soon title and the delivery
			// date message; a blank code or message falls back to the generic error.
			com.pridalia.common.dto.Error errr = ErrorResolver.resolve(
					errorResponse, getActivity(), R$1.toString("", 85));
			Logger2.logInfo(R$1.toString("", 6), XorStrings.getChars(-75, "")
							+ errr.getCode());
			Logger2.logInfo(R$1.toString("", 4),
                    XorStrings.getChars(713, "") + errr.getMessage());
			if (!BillPayUtils.isBlank(errr.getCode())
					&& !BillPayUtils.isBlank(errr.getMessage())) {
				if (errr.getMessage().contains(XorStrings.getChars(3, ""))) {
					errr.setCode(appContext.getString(R.string.sm_dup_payment_too_soon_title));
					errr.setMessage(appContext.getString(R.string.sm_deliveryDateMessage));
				}
				widgetHelper = new MessageDialog(getActivity(), false, true, errr.getCode(), errr.getMessage());
			} else {
				dialog = new MessageDialog(
						getActivity(),false,true, getResources().getString(R.string.generic_error_code),
						getResources().getString(R.string.generic_error_message));
				widgetHelper = dialog;
			}
		} else if (!BillPayUtils.isNull(error)
				&& !BillPayUtils.isNull((error.networkResponse))
				&& error.networkResponse.statusCode == 500) {
			// A 500 status always shows the generic error, ignoring the body.
			dialog = new MessageDialog(
					getActivity(), false, true, getString(R.string.generic_error_code),
					getString(R.string.generic_error_message));
			widgetHelper = dialog;
		} else {
			Logger2.logInfo(XorStrings.getChars(2491, ""),
                    XorStrings.getChars(175, ""));
			// Any other status, or no response at all, is translated from the Volley error type by
			// VolleyErrorMapper.
			com.pridalia.common.dto.Error errr = VolleyErrorMapper
					.mapVolleyError(error, getActivity());
			Logger2.logInfo(XorStrings.getChars(45, ""),
                    R$1.toString("", 4) + errr.getCode());
			Logger2.logInfo(R$1.toString("", 58),
                    R$1.toString("", 493) + errr.getMessage());
			widgetHelper = new MessageDialog(
					getActivity(), false, true, errr.getCode(), errr.getMessage());
		}

		// widgetHelper is assigned in every branch above and shown once here.
		widgetHelper.show();
	}

	/**
	 * Builds a new map holding one header whose value is read from prefs on each call.
	 */
	public Map<String, String> getHeaders() {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put(R$1.toString("", 5), prefs.getValue(R$1.toString("", 68)));
		return headers;
	}

	/**
	 * The entered date is reformatted with formatDateAlt before comparing it with the server's
	 * date. If they differ, the placeholder in the compliance message is replaced with the
	 * formatted server date, and the message is rendered as HTML and shown; otherwise the notice
	 * is hidden.
	 */
	private void checkDeliveryDateChange(String initialDate, String newDate) {
		if (BillPayUtils.compareDates(BillPayUtils.formatDateAlt(initialDate),
				newDate) != 0) {
			String message = getResources().getString(
                    R.string.ap_confirmation_complaince_text);
			String _initialDate = XorStrings.getChars(17, "");
			holidayComplianceText
					.setText(ResourceUtils
							.toHtml(message.replace(_initialDate,
									BillPayUtils.formatDateSafe(newDate))));
			holidayComplianceText.setVisibility(View.VISIBLE);
		} else {
			holidayComplianceText.setVisibility(View.GONE);
		}
	}

	/**
	 * Ignored while a request's dialog is showing. Once confirmed, it picks a back-stack target
	 * from the AppState title and from which fragments are present, then lets the base class
	 * finish the back press.
	 */
	public void onSaveBtnPressed() {
		try {
			if (progressDialog != null && progressDialog.isShown()) {
				return;
			}

			if (isConfirmed) {
				Class<?> popBackStackTo = null;
				// Candidates are checked in order, so the first one present wins. For example,
				// with a landing title and both BillPayFragment and BillCaptureFragment present,
				// the stack pops to BillPayFragment.
				if (AppState.getInstance().getTitle()
						.equals(BillpayLandingFragment.class.getName())) {
					if(isFragmentShown(currentActivity.getSupportFragmentManager().getFragments(), AccountsFragment2.class.getName())) {
						popBackStackTo = AccountsFragment2.class;
					} else if(isFragmentShown(currentActivity.getSupportFragmentManager().getFragments(), BillPayFragment.class.getName())) {
						popBackStackTo = BillPayFragment.class;
					} else if(isFragmentShown(currentActivity.getSupportFragmentManager().getFragments(), BillCaptureFragment.class.getName())) {
						popBackStackTo = BillCaptureFragment.class;
					} else {
						popBackStackTo = AccountFragment2.class;
					}

					popBackStackTo(popBackStackTo.getName());
				} else if (AppState.getInstance().getTitle()
						.equals(AccountFragment2.class.getName())) {
					// From the account screen it returns to add-payee if that screen is present,
					// otherwise to the recurring payment screen.
					if (isFragmentShown(currentActivity
							.getSupportFragmentManager().getFragments(), AddPayeeFragment.class.getName())) {
						popBackStackTo = AddPayeeFragment.class;
					} else{
						popBackStackTo = RecurringPaymentFragment.class;
					}
					popBackStackTo(popBackStackTo.getName());
				} else if (AppState.getInstance().getTitle()
						.equals(AccountsFragment2.class.getName())) {
					popBackStackTo = ConfirmDialogFragment2.class;
					popBackStackTo(popBackStackTo.getName());
				} else if (AppState.getInstance().getTitle()
						.equals(BillPayFragment.class.getName())) {
					// If none of these three fragments is present, no pop happens here and only
					// the base back press runs.
					if (isFragmentShown(currentActivity
							.getSupportFragmentManager().getFragments(), AddPayeeFragment2.class.getName())) {
						popBackStackTo = AddPayeeFragment2.class;
						popBackStackTo(popBackStackTo.getName());
					} else if (isFragmentShown(currentActivity
							.getSupportFragmentManager().getFragments(), BillPaySummaryFragment.class.getName())) {
						popBackStackTo = BillPaySummaryFragment.class;
						popBackStackTo(popBackStackTo.getName());
					} else if (isFragmentShown(currentActivity
							.getSupportFragmentManager().getFragments(), ConfirmationFragment3.class.getName())) {
						popBackStackTo = ConfirmationFragment3.class;
						popBackStackTo(popBackStackTo.getName());
					}
				} else if (!AppState.getInstance().getTitle()
						.equals(BillCaptureFragment.class.getName())) {
					currentActivity.getSupportFragmentManager().popBackStack();
				} else {
					popBackStackTo = BillPaySummaryFragment.class;
					popBackStackTo(popBackStackTo.getName());
				}
			} else {
				currentActivity.getSupportFragmentManager().popBackStack();
			}
			super.onBackPress();
		} catch (SecurityCheckException e) {

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		refocus();
		if (isConfirmed) {
			setupToolbar(
					rootView,
					getResources().getString(
							R.string.rp_recurrenceConfirmation_title));
		} else {
			setupToolbar(rootView,
					getResources().getString(R.string.ap_detailsTitle));
		}

	}

	@Override
	public void onBackPress() {
		try {
			if (isConfirmed || (progressDialog != null && progressDialog.isShown())) {
				return;
			}

			if (isConfirmed) {
				Class<?> popBackStackTo = null;
				if (AppState.getInstance().getTitle()
						.equals(BillpayLandingFragment.class.getName())) {
					if(isFragmentShown(currentActivity.getSupportFragmentManager().getFragments(), AccountsFragment2.class.getName())) {
						popBackStackTo = AccountsFragment2.class;
					} else if(isFragmentShown(currentActivity.getSupportFragmentManager().getFragments(), BillPayFragment.class.getName())) {
						popBackStackTo = BillPayFragment.class;
					} else if(isFragmentShown(currentActivity.getSupportFragmentManager().getFragments(), BillCaptureFragment.class.getName())) {
						popBackStackTo = BillCaptureFragment.class;
					} else {
						popBackStackTo = AccountFragment2.class;
					}

					popBackStackTo(popBackStackTo.getName());
				} else if (AppState.getInstance().getTitle()
						.equals(AccountFragment2.class.getName())) {
					if (isFragmentShown(currentActivity
							.getSupportFragmentManager().getFragments(), AddPayeeFragment.class.getName())) {
						popBackStackTo = AddPayeeFragment.class;
					} else{
						popBackStackTo = ManageContactsFragment.class;
					}
					popBackStackTo(popBackStackTo.getName());
				} else if (AppState.getInstance().getTitle()
						.equals(AccountsFragment2.class.getName())) {
					popBackStackTo = ConfirmDialogFragment2.class;
					popBackStackTo(popBackStackTo.getName());
				} else if (AppState.getInstance().getTitle()
						.equals(BillPayFragment.class.getName())) {
					if (isFragmentShown(currentActivity
							.getSupportFragmentManager().getFragments(), AddPayeeFragment2.class.getName())) {
						popBackStackTo = AddPayeeFragment2.class;
						popBackStackTo(popBackStackTo.getName());
					} else if (isFragmentShown(currentActivity
							.getSupportFragmentManager().getFragments(), BillPaySummaryFragment.class.getName())) {
						popBackStackTo = BillPaySummaryFragment.class;
						popBackStackTo(popBackStackTo.getName());
					} else if (isFragmentShown(currentActivity
							.getSupportFragmentManager().getFragments(), ConfirmationFragment3.class.getName())) {
						popBackStackTo = ConfirmationFragment3.class;
						popBackStackTo(popBackStackTo.getName());
					}
				} else if (!AppState.getInstance().getTitle()
						.equals(BillCaptureFragment.class.getName())) {
					currentActivity.getSupportFragmentManager().popBackStack();
				} else {
					popBackStackTo = BillPaySummaryFragment.class;
					popBackStackTo(popBackStackTo.getName());
				}
			} else {
				currentActivity.getSupportFragmentManager().popBackStack();
			}
			super.onBackPress();
		} catch (SecurityCheckException e) {

		}
	}

	/**
	 * Creates a new one-entry map on each call, with the client id read from prefs.
	 */
	public void setClientId() {
		clientIdParams = new HashMap<String, String>();
		String clientId = prefs.getValue(XorStrings.getChars(3, ""));
		clientIdParams.put(R$1.toString("", 369), clientId);
	}
}
