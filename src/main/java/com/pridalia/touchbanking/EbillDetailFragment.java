/*
 * Shows the e-bill status of one payee and lets the user stop e-bill delivery or retry a failed
 * request. onCreateView loads a cached BillpayComposite for the subscriber's email, binds the
 * views, and then updateStatusPayeeSetup reads the Payee from the arguments and calls
 * updateStatus. updateStatus picks exactly one status layout to show. The cancel button opens a
 * confirm dialog whose callbacks POST to the server. onResponse then chains the requests: first a
 * GET for the Payee, then a GET for its PayeeDetails, and finally it opens EbillPayeeFragment.
 * Failed requests go through handleError, which picks a dialog by error type and HTTP status code.
 */
package com.pridalia.touchbanking;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.R$1;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.BillpayComposite;
import com.pridalia.common.dto.Modelerror;
import com.pridalia.common.dto.Payee;
import com.pridalia.common.dto.PayeeDetails;
import com.pridalia.fsvframework.R;

/**
 * Acts as its own click listener and as the Volley success and error listener for every request it
 * sends, so onResponse must tell responses apart by their runtime type.
 */
public class EbillDetailFragment extends BaseFragment2 implements
		View.OnClickListener, Response.Listener, Response.ErrorListener {

	/**
	 * Keeps the inflated view across view re-creation, so inflating, binding and the status
	 * selection run only on the first onCreateView.
	 */
	private View rootView;
	private PridaliaCustomRelativeLayout notSupportedLayout;
	private PridaliaCustomTextview notSupportedText;
	private PridaliaCustomRelativeLayout unavailableLayout;
	private PridaliaCustomTextview unavailableText;
	private PridaliaCustomRelativeLayout pendingLayout;
	private PridaliaCustomTextview requestPendingText;
	private PridaliaCustomRelativeLayout waitingFirstBillLayout;
	private PridaliaCustomTextview waitingFirstBillText;
	private PridaliaCustomRelativeLayout trialPeriodLayout;
	private PridaliaCustomTextview trialDaysText;
	private PridaliaCustomRelativeLayout statusLayout;
	private PridaliaCustomTextview statusText;
	private PridaliaCustomTextview trialPointTwoText;
	private PridaliaCustomTextview trialPointThreeText;
	private PridaliaCustomTextview trialPointFourText;
	private PridaliaCustomButton primaryButton;


	/**
	 * Taken from the fragment arguments in updateStatusPayeeSetup and read by onClick to choose
	 * the cancel message.
	 */
	private Payee payee;
	/**
	 * The payee id as a string. It is added to the unsubscribe, retry and payee GET URLs and
	 * passed on to EbillPayeeFragment.
	 */
	private String payeeId;
	/**
	 * The payee name, followed by a separator and the display account number when that number
	 * exists. It is put into the status texts and the cancel message.
	 */
	private String payeeDisplayName;
	/**
	 * The trial days left, as text, read from stored PayeeDetails in showTrialPeriod. It stays
	 * null when nothing is stored.
	 */
	private String trialDays;
	/**
	 * The subscriber's email from the cached BillpayComposite. The pending and waiting texts are
	 * set only when it is not blank.
	 */
	private String email;

	/**
	 * Loaded once in onCreateView. showLiteActivation checks only whether it is null to choose its
	 * message.
	 */
	private BillpayComposite billpayComposite;
	/**
	 * The subscriber's email address status, read in updateStatus from a composite stored under a
	 * separate preference key. showLiteActivation compares it with the active-status string.
	 */
	private String emailStatus;

	/**
	 * for set progress bar
	 */
	private ProgressDialog progressDialog = null;

	/**
	 * The most recent request built by onResponse or by the dialog callbacks. Each new request
	 * replaces it before it is added to the queue.
	 */
	private JsonRequest request;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// A FragmentGuardException from the base onCreate is dropped, so fragment creation
		// continues without it.
		try {
			super.onCreate(savedInstanceState);
		} catch (FragmentGuardException fge) {
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The view is inflated only once. Later calls return the cached root without re-reading
		// the arguments.
		if (rootView == null) {
			rootView = inflater.inflate(
					R.layout.bp_ebill_conent_fragment, container, false);
			// Reads the stored subscriber composite JSON from prefs. A missing or unparsable value
			// leaves billpayComposite null, and the email check below handles that case.
			billpayComposite = JsonHelper2.fromJson6(
					prefs.getValue(XorStrings
							.getChars(63, "")),
					BillpayComposite.class);
			// The email is kept only when the composite, its subscriber profile and a non-blank
			// address are all present. Otherwise email stays null and the email texts are skipped.
			if (!ValidationUtils.isNull(billpayComposite)
					&& !ValidationUtils.isNull(billpayComposite
					.getSubscriberProfile())
					&& !ValidationUtils.isBlank(billpayComposite
					.getSubscriberProfile().getEmailAddress())) {
				email = billpayComposite.getSubscriberProfile()
						.getEmailAddress();
			}

			// Views must be bound before updateStatusPayeeSetup, because the show methods call
			// setVisibility on these fields directly.
			bindViews(rootView);
			updateStatusPayeeSetup();
		}
		return rootView;
	}

	// Button UI Event  Specific Methods
	@Override
	public void onClick(final View v)
	{
		// Only the cancel button is handled. The dialog text depends on whether the payee has an
		// active recurring auto-pay model.
		if (v == primaryButton) {
			// With auto-pay active, the message adds a second paragraph that warns about auto-pay,
			// with the payee display name put in place of a placeholder token.
			if (!ValidationUtils.isNull(payee) && payee.getHasEbillAutoPayModel() && payee.getRecurringModelActive())
			{
				String eBillMessage = null;
				eBillMessage = getResources().getString(R.string.ebill_cancel_question);

				StringBuilder stringBuilder = new StringBuilder();
				stringBuilder.append(getResources().getString(R.string.ebill_cancel_alert_content));
				stringBuilder.append(XorStrings.getChars(-20,""));
				String message = getResources().getString(R.string.ebill_autopay_cancel_alert_content).replace(XorStrings.getChars(-38,""),payeeDisplayName);
				stringBuilder.append(message);
				String cancelMessage = stringBuilder.toString();
				String ebillTitle=getResources().getString(R.string.ebill_keep);
				String ebillContent=getResources().getString(R.string.ebill_stop);

				showDialog(eBillMessage, cancelMessage, ebillTitle, ebillContent);

			} else {
				// Without an active auto-pay model, the dialog shows only the generic cancel text.
				// The button labels match the auto-pay branch, so showDialog sends both to the
				// same unsubscribe path.
				String cancelMessage = null;
				String eBillMessage = null;
				eBillMessage = getResources().getString(R.string.ebill_cancel_question);
				cancelMessage = getResources().getString(R.string.ebill_cancel_alert_content);

				String ebillTitle=getResources().getString(R.string.ebill_keep);
				String ebillContent=getResources().getString(R.string.ebill_stop);
				showDialog(eBillMessage, cancelMessage, ebillTitle, ebillContent);
			}

		}
	}

	/**
	 * Every Volley failure goes to handleError. A FragmentGuardException thrown while it runs is
	 * dropped.
	 */
	@Override
	public void onErrorResponse(final VolleyError error) {
		try
		{
			handleError(error);
		}
		catch (FragmentGuardException fge)
		{
		}
	}

	/**
	 * Moves through a chain of requests. A Payee response triggers a PayeeDetails GET, a
	 * PayeeDetails response opens EbillPayeeFragment, and any other response (such as the result
	 * of the POSTs in showDialog) triggers a Payee GET for payeeId.
	 */
	@Override
	public void onResponse(final Object response) {
		// Any progress dialog shown by the request that just finished is closed first. The Payee
		// and other branches then open a new one for the next request.
		ProgressDialog.dismissCurrent();
		String jsonResp = null;

		// Stores the fresh Payee JSON in prefs, then asks for its details using the id from this
		// response, not the payeeId field.
		if (response instanceof Payee) {
			/**
			 * 1. Null check before going in
			 */
			Payee payeeResponse = (Payee) response;
			if (ValidationUtils.isNull(payeeResponse)) {
				return;
			}

			// Serializes the response so later screens can read the payee from prefs.
			jsonResp = JsonHelper2.toJson3((Payee) response);
			this.prefs.put(R$1.toString("", 4), jsonResp);

			// Shows a progress dialog before queuing the request. onBackPress checks this dialog
			// to block navigation while the request runs.
			progressDialog = ProgressDialog.showProgress(getActivity(), "",
					R$1.toString("", 194), true);
			StringBuilder url = new StringBuilder();
			url.append(this.prefs.getValue(R$1.toString("", 131)));
			url.append(XorStrings.getChars(15, ""));
			url.append(payeeResponse.getId());
			String getPayeeURL = url.append("")
					.toString();
			// The URL is a base read from prefs, plus a path segment, plus the payee id. It is
			// signed with the fragment params and prefs. The class argument tells the request to
			// parse the body as PayeeDetails, which sends it to the next branch of this method.
			request = new JsonRequest<PayeeDetails>(Request.Method.GET,
					RequestParamBuilder.buildSignedQuery(this.params,
							this.prefs, getPayeeURL), PayeeDetails.class, this,
					this, RequestParamBuilder.createAuthParams(this.prefs));
			// Volley retry policy: a 30000 ms timeout with one retry and a backoff multiplier of
			// 1.0. The retry therefore waits up to 30000 + 30000 × 1.0 = 60000 ms.
			request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));

		} else if (response instanceof PayeeDetails) {

			// The last step in the chain. It stores the details JSON and opens the payee screen on
			// the back stack, with the id and display name as arguments.
			PayeeDetails payeeDetails = (PayeeDetails) response;

			if (!ValidationUtils.isNull(payeeDetails)) {
				String payeeDetailsResp = JsonHelper2.toJson3(payeeDetails);
				this.prefs.put(R$1.toString("", -55), payeeDetailsResp);

				// The id and display name are passed as strings through String.valueOf, so a null
				// field arrives as the text "null".
				EbillPayeeFragment ebillPayeeFragment = new EbillPayeeFragment();
				Bundle bundle = new Bundle();
				bundle.putString(XorStrings.getChars(205 , ""),
						String.valueOf(payeeId));
				bundle.putString(R$1.toString("", 82),
						String.valueOf(payeeDisplayName));
				ebillPayeeFragment.setArguments(bundle);

				replaceFragment(ebillPayeeFragment, getSessionId(), true);
				return;
			}
			return;

		} else {
			// A response of any other type, including one from the unsubscribe or retry POST,
			// starts the chain again by fetching the Payee for the stored payeeId.
			progressDialog = ProgressDialog.showProgress(getActivity(), "", XorStrings
					.getChars(-25, ""), true);
			StringBuilder url = new StringBuilder();
			url.append(this.prefs.getValue(XorStrings
					.getChars(5, "")));
			url.append(R$1.toString("", 3));
			url.append(payeeId);
			String getPayeeURL = url.append("")
					.toString();
			request = new JsonRequest<Payee>(Request.Method.GET,
					RequestParamBuilder.buildSignedQuery(this.params,
							this.prefs, getPayeeURL), Payee.class, this, this,
					RequestParamBuilder.createAuthParams(prefs));
			request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
		}
		// The single enqueue point for both GET branches. The PayeeDetails branch returns before
		// reaching it.
		requestQueue.add(request);
	}

	/**
	 * Each time the fragment resumes, accessibility focus is restored and the toolbar title is set
	 * again.
	 */
	@Override
	public void onResume() {
		super.onResume();
		refocus();
		setupToolbar(rootView, getResources().getString(
				R.string.ebill_status_Title));
	}

	/**
	 * Back navigation is ignored while this fragment's progress dialog is showing. Otherwise it
	 * pops the activity's back stack and then runs the base handling.
	 */
	@Override
	public void onBackPress() {

		if (progressDialog == null || !progressDialog.isShown()) {
			BaseFragment2.currentActivity.getSupportFragmentManager()
					.popBackStack();
			super.onBackPress();
		}
	}

	/**
	 * Joins all names from the error's Modelerror with no separator. It returns an empty string
	 * when there is no Modelerror.
	 */
	private final String buildErrorText(final com.pridalia.common.dto.Error ex) {
		StringBuilder msg = new StringBuilder();
		Modelerror error = ex.getModelerror();
		if (error != null) {
			for (String s : error.getName()) {
				msg.append(s);
			}
		}
		return msg.toString();
	}

	/**
	 * Calls String.replace on the template with the given text and returns the result. A
	 * FragmentGuardException gives null, which setText then receives.
	 */
	private final String insertBetween(String origMessage, String bttwnMessage) {
		try {
			return origMessage.replace("", bttwnMessage);
		} catch (FragmentGuardException fge) {
			return null;
		}
	}

	/**
	 * <p>
	 * Handles a failed request and shows the matching error dialog.
	 * </p>
	 *
	 * @param error
	 */
	private final void handleError(final VolleyError error) {
		// Any exception while building the dialogs is caught and logged, so a failure during error
		// handling never reaches the Volley callback.
		try {
			// Closes the shared progress dialog only when this fragment opened one and it is still
			// showing.
			if (!ValidationUtils.isNull(progressDialog) && ProgressDialog.isCurrentShowing())
				ProgressDialog.dismissCurrent();

			// Timeouts, lost connections and a null error all get the same no-network message.
			// Status codes are never read for these.
			if (error instanceof TimeoutError
					|| error instanceof NoConnectionError || error == null) {
				widgetHelper = new MessageDialog(getActivity(), false, true,
						getResources().getString(
								R.string.generic_error_code), getResources()
								.getString(R.string.NoNetworkConnection));
				widgetHelper.show();
			} else {
				// Statuses 400 and 500 both get the server-down confirm dialog. Its negative label
				// is the retry text, and that label is what makes the showDialog callbacks retry
				// instead of unsubscribing.
				if (!ValidationUtils.isNull(error)
						&& !ValidationUtils.isNull(error.networkResponse)
						&& error.networkResponse.statusCode == 400) {
					String ebillServerDown_Title = getResources().getString(
							R.string.ebill_serverDown_Title);
					String ebillServerDown_Message = getResources().getString(
							R.string.ebill_serverDown_Message);
					String retryText = getResources().getString(
							R.string.retry_text);
					String okText = getResources()
							.getString(R.string.ok_text);

					showDialog(ebillServerDown_Title, ebillServerDown_Message,
							retryText, okText);
				}

				else if (!ValidationUtils.isNull(error)
						&& !ValidationUtils.isNull(error.networkResponse)
						&& error.networkResponse.statusCode == 401) {

					// Status 401 shows a session-expired message dialog and does nothing more.
					widgetHelper = new MessageDialog(getActivity(), false,
							true,
							getResources().getString(
									R.string.alert_titleSessionExpired),
							getResources().getString(
									R.string.alert_msgSessionExpired));
					widgetHelper.show();
				} else {
					// A 500 gets the same server-down dialog as a 400. Every other status goes to
					// the mapped-error branch below.
					if (!ValidationUtils.isNull(error)
							&& !ValidationUtils
							.isNull(error.networkResponse)
							&& error.networkResponse.statusCode == 500) {
						String ebillServerDown_Title = getResources()
								.getString(R.string.ebill_serverDown_Title);
						String ebillServerDown_Message = getResources()
								.getString(R.string.ebill_serverDown_Message);
						String retryText = getResources().getString(
								R.string.retry_text);
						String okText = getResources().getString(
								R.string.ok_text);

						showDialog(ebillServerDown_Title,
								ebillServerDown_Message, retryText, okText);
					} else {

						// Converts the Volley error into the app's Error DTO. If its message
						// contains the service-error title string, a fixed service-error dialog is
						// shown. Otherwise the dialog shows the server code, the message and the
						// joined model-error names.
						com.pridalia.common.dto.Error errorResponse = VolleyErrorMapper.mapVolleyError(error,
								getActivity());
						String errorMsg = buildErrorText(errorResponse);
						// A null message becomes an empty string, so the contains check cannot
						// throw.
						String message = errorResponse.getMessage() != null ? errorResponse
								.getMessage() : "";
						if (message
								.contains(getResources()
										.getString(
												R.string.ebill_serviceError_Title))) {
							widgetHelper = new MessageDialog(
									getActivity(),
									false,
									true,
									getResources()
											.getString(
													R.string.ebill_serviceError_Title),
									getResources()
											.getString(
													R.string.ebill_serviceError_Message));
						} else {
							widgetHelper = new MessageDialog(
									getActivity(),
									false,
									true,
									errorResponse.getCode(),
									errorResponse.getMessage() + "\n"
											+ errorMsg);
						}

						widgetHelper.show();
					}

				}

			}
		} catch (final Exception e) {
			// The log text is a fixed prefix followed by the exception message.
			Logger3.logInfo(XorStrings.getChars(
					70, ""), new StringBuilder().append(
					XorStrings.getChars(45, "")).append(
					e.getMessage()).toString());
		}
	}

	/*
	 * Update Status message for the payee in this fragment. Based on service
	 * response and payee activation status, status meassage will be displayed.
	 */
	private final void updateStatusPayeeSetup() {
		Bundle bundle;
		Integer count = 0;
		// Without arguments, nothing is read and the layouts stay as inflated.
		if (!ValidationUtils.isNull(getArguments())) {
			count = Integer.parseInt("0");
			bundle = getArguments();
			if (count == 0)
				payee = (Payee) bundle.get(XorStrings
						.getChars(-102,""));
			if (!ValidationUtils.isNull(payee)) {
				// The parsed zero always equals zero, so payeeId is always the payee id as a
				// string and never null.
				payeeId = (Integer.parseInt("0")) == 0 ? String
						.valueOf(payee.getId()) : null;
				// The display name joins the name and account number with a separator when both
				// exist. It falls back to the name alone, and stays null if the name is missing.
				if (!ValidationUtils.isNull(payee) &&
						!ValidationUtils.isNull(payee.getName()) && !ValidationUtils.isNull(payee.getDisplayAccountNumber())) {
					payeeDisplayName = new StringBuilder().append(payee.getName()).append(R$1.toString("", 22)).append(payee.getDisplayAccountNumber()).toString();
				}
				else if(!ValidationUtils.isNull(payee) && !ValidationUtils.isNull(payee.getName()))
				{
					payeeDisplayName=payee.getName();
				}

				updateStatus(payee);
					// Saves payeeId in prefs before the status is applied a second time.
					this.prefs.put(XorStrings.getChars(6,""),
							payeeId);


					updateStatus(payee);


			}

		}

	}

	/**
	 * Shows the layout that matches the payee's ebill status code.
	 */
	private final void updateStatus(final Payee payee) {

		// A blank status code or a P2P-only contact ends the method here. Only a P2P-only contact
		// that has a status code gets the not-supported layout, so a blank code leaves every
		// layout unchanged.
		if (ValidationUtils.isBlank(payee.getEbillActiveStatusCode())
				|| payee.getIsP2POnlyContact()) {
			if (payee.getIsP2POnlyContact()
					&& !ValidationUtils.isBlank(payee.getEbillActiveStatusCode()))
				applyTabletLayout();
			return;

		}

		// Reads the subscriber composite again from prefs, only to get the email address status
		// that showLiteActivation uses.
		BillpayComposite composite = JsonHelper2.fromJson6(
				this.prefs.getValue(R$1.toString("", 49)),
				BillpayComposite.class);
		if (!ValidationUtils.isNull(composite)
				&& !ValidationUtils.isNull(composite.getSubscriberProfile())) {
			emailStatus = composite.getSubscriberProfile().getEmailAddressStatus();
		}

		// Compares the status code, ignoring case, with four fixed codes in order. The first code
		// leads to lite activation only when the payee can use it, and otherwise falls through to
		// the not-supported layout. The second code leads to trial, waiting or status. The third
		// leads to pending. Any code that is not the fourth returns with no change, and the fourth
		// leads to not-supported.
		if (R$1.toString("", 1457)
				.equalsIgnoreCase(payee.getEbillActiveStatusCode())) {

			if (payee.getEbillLiteActivationCapable()) {
				showLiteActivation(payee);
				return;
			}

		} else if (new StringBuilder().append(
				Integer.parseInt("0") == 0 ?
						R$1.toString("", 210) : "")
				.toString().equalsIgnoreCase(payee.getEbillActiveStatusCode()))
		{

			// Trial period takes priority. For example, a payee in trial that has not yet received
			// its first e-bill still sees the trial layout. A null flag skips that check.
			if (!ValidationUtils.isNull(payee.getInTrialPeriod())
					&& payee.getInTrialPeriod()) {
				showTrialPeriod();
				return;
			} else if (!ValidationUtils.isNull(payee
					.getHasFirstEbillBeenReceived())
					&& !payee.getHasFirstEbillBeenReceived()) {
				showWaitingFirstBill();
				return;
			} else {
				showStatus();
				return;
			}
		}
		else if (new StringBuilder().append(
					Integer.parseInt("0")==0?
							XorStrings.getChars(17,"")
							:"")
				.toString().equalsIgnoreCase(payee.getEbillActiveStatusCode()))
		{

			// The third code shows only the pending layout, with the cancel button hidden.
			showRequestPending();
			return;
		}
		else if (!new StringBuilder().append(
				Integer.parseInt("0")==0?
				R$1.toString("", -42)
				:"")
				.toString().equalsIgnoreCase(payee.getEbillActiveStatusCode()))
		{

			// An unrecognised status code leaves the layouts as inflated.
			return;
		}

		// Reached by the fourth code, or by the first code when lite activation is not possible.
		applyTabletLayout();
	}

	/**
	 * Show Confirmation Dialog
	 */
	private final void showDialog(final String title, final String message,
								  final String negativeText, final String positiveText) {
		// Builds a dismissible confirm dialog. It reuses the shared layoutHelper field, so opening
		// a new dialog replaces the reference to the previous one.
		layoutHelper = new ConfirmDialog(getActivity(), message, true, true,
				title);
		layoutHelper.setDismissible(true);

		// A blank button label keeps the dialog's default text for that button.
		if (!ValidationUtils.isBlank(positiveText)) {
			layoutHelper.setPositiveText(positiveText);
		}

		if (!ValidationUtils.isBlank(negativeText)) {
			layoutHelper.setNegativeText(negativeText);
		}
		layoutHelper.show();
		// The callbacks check negativeText to choose their action. The retry text marks the
		// server-error dialog, and any other label marks the cancel-e-bill dialog.
		layoutHelper.setActionHandler(new ActionCallbacks() {
			@Override
			public void onConfirm() {
				// In the error dialog, confirm only closes it. In the cancel dialog, confirm POSTs
				// the unsubscribe request for payeeId, and its response then restarts the chain in
				// onResponse.
				if (negativeText.equalsIgnoreCase((Integer.parseInt("0")) == 0 ?
						getResources().getString(R.string.retry_text)
						: "")) {
					layoutHelper.dismiss();
				} else {
					// The parsed zero always equals zero, so the progress dialog always uses the
					// current activity.
					progressDialog = ProgressDialog.showProgress(
							(Integer.parseInt("0")) == 0 ?
									getActivity() : null,
							"",
							R$1.toString("", 23), true);

					StringBuilder ebilllUnsubscribeURL = new StringBuilder();
					ebilllUnsubscribeURL
							.append(prefs.getValue(R$1.toString("", -30)));
					ebilllUnsubscribeURL.append(R$1.toString("", 6));
					ebilllUnsubscribeURL.append(String.valueOf(payeeId));
					// A POST with no response class and an empty body, signed like the GETs. Its
					// success reaches the last branch of onResponse.
					request = new JsonRequest<Payee>(Request.Method.POST,
							RequestParamBuilder.buildSignedQuery(
									params, prefs,
										ebilllUnsubscribeURL.append("").toString()),
							null, "", EbillDetailFragment.this, EbillDetailFragment.this,
							RequestParamBuilder.createAuthParams(prefs),
							false);
					requestQueue.add(request);

				}

			}

			@Override
			public void onCancel() {
				// In the error dialog, cancel re-sends the request as a POST to a retry path for
				// payeeId. In the cancel dialog, it closes the dialog and moves accessibility
				// focus back to the button.
				if (negativeText.equalsIgnoreCase((Integer.parseInt("0")) == 0 ?
						getResources().getString(R.string.retry_text)
						: "")) {
					progressDialog = ProgressDialog.showProgress(getActivity(), "",
							XorStrings.getChars(4, ""), true);

					StringBuilder retryURL = new StringBuilder();
					retryURL.append(prefs.getValue(XorStrings.getChars(3, "")));
					retryURL.append(R$1.toString("", 89));
					retryURL.append(String.valueOf(payeeId));
					request = new JsonRequest<Payee>(Request.Method.POST,
							RequestParamBuilder.buildSignedQuery(
									params, prefs,
									retryURL.append("").toString()),
							null, "", EbillDetailFragment.this, EbillDetailFragment.this,
							RequestParamBuilder.createAuthParams(prefs),
							false);
					requestQueue.add(request);
					return;
				}

				layoutHelper.dismiss();
				// Focus is moved only when touch exploration is on, so screen-reader users return
				// to the cancel button after closing the dialog.
				if(primaryButton != null && (!ValidationUtils.isNull(accessibilityManager)) && touchExploration)
				{
					primaryButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
					primaryButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
					primaryButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
					primaryButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
				}

			}
		});
	}

	/****** private UI Operational Method *****************************/

	/**
	 * Methods: bindViews for binding elements
	 *
	 * @param rootView
	 */
	private final void bindViews(final View rootView) {
		// Every lookup reads from the rootView field, not the parameter. Each parsed-zero check is
		// true, so each view is always looked up.
		notSupportedLayout = (PridaliaCustomRelativeLayout) (Integer.parseInt("0") == 0 ?
				this.rootView
						.findViewById(R.id.ebillNotSupportLayout)
				: null);
		notSupportedText = (PridaliaCustomTextview) (Integer.parseInt("0") == 0 ?
				this.rootView
						.findViewById(R.id.txtEBillNotSupport)
				: null);
		unavailableLayout = (PridaliaCustomRelativeLayout) (Integer.parseInt("0") == 0 ?
				this.rootView
						.findViewById(R.id.ebillUnavailableLayout)
				: null);
		unavailableText = (PridaliaCustomTextview) (Integer.parseInt("0") == 0 ?
				this.rootView
						.findViewById(R.id.txtEBillUnavailable)
				: null);
		pendingLayout = (PridaliaCustomRelativeLayout) (Integer.parseInt("0") == 0 ?
				this.rootView
						.findViewById(R.id.ebillRequestPendingLayout)
				: null);
		requestPendingText = (PridaliaCustomTextview) (Integer.parseInt("0") == 0 ?
				this.rootView
						.findViewById(R.id.txtebillRequestPendingtwo)
				: null);
		waitingFirstBillLayout = (PridaliaCustomRelativeLayout) (Integer.parseInt("0") == 0 ?
				this.rootView
						.findViewById(R.id.ebillWaitingFirstBillLayout)
				: null);
		waitingFirstBillText = (PridaliaCustomTextview) (Integer.parseInt("0") == 0 ?
				this.rootView
						.findViewById(R.id.txtebillWaitingFirstBillOne)
				: null);
		trialPeriodLayout = (PridaliaCustomRelativeLayout) (Integer.parseInt("0") == 0 ?
				this.rootView
						.findViewById(R.id.ebillTrialPeriodLayout)
				: null);
		trialDaysText = (PridaliaCustomTextview) (Integer.parseInt("0") == 0 ?
				this.rootView
						.findViewById(R.id.txtebillTrialPeriodDaysCount)
				: null);
		statusLayout = (PridaliaCustomRelativeLayout) (Integer.parseInt("0") == 0 ?
				this.rootView
						.findViewById(R.id.ebillStatusLayout)
				: null);
		statusText = (PridaliaCustomTextview) (Integer.parseInt("0") == 0 ?
				this.rootView
						.findViewById(R.id.txtebillStatusOne)
				: null);

		// The primary button is looked up inside the action button box, so that box must exist in
		// the layout.
		PridaliaCustomLinearlayout actionButtonBox = (Integer.parseInt("0")) == 0 ?
				(PridaliaCustomLinearlayout) this.rootView
						.findViewById(R.id.actionButtonsBox)
				: null;
		primaryButton = (Integer.parseInt("0")) == 0 ?
				(PridaliaCustomButton) actionButtonBox
						.findViewById(R.id.primaryButton)
				: null;
		// Resets the button's state, then gives it the cancel-e-bill label that onClick expects.
		if ((Integer.parseInt("0")) == 0) {
			ViewHelper.resetButton(primaryButton);
		}
		if ((Integer.parseInt("0")) == 0) {
			primaryButton.setText(getResources().getString(
					R.string.cancelEbill));
		}

		// The fragment handles clicks itself, and onClick acts only on this button.
		primaryButton.setOnClickListener(this);
	}

	/**
	 * Shows the layout for payees that do not support ebill and hides the
	 * others.
	 */
	private final void applyTabletLayout() {
		// Shows the not-supported layout alone and hides the cancel button. Each show method sets
		// every layout's visibility, so the last one called decides what is shown.
		notSupportedLayout.setVisibility(Integer.parseInt("0") == 0 ?
				View.VISIBLE
				: 0);
		pendingLayout.setVisibility(View.GONE);
		waitingFirstBillLayout.setVisibility(View.GONE);
		statusLayout.setVisibility(View.GONE);
		trialPeriodLayout.setVisibility(View.GONE);
		primaryButton.setVisibility(View.GONE);

		// The text is set only when a display name exists. Otherwise the layout's default text
		// stays.
		if (!ValidationUtils.isNull(notSupportedText)
				&& !ValidationUtils.isBlank(payeeDisplayName))
			notSupportedText
					.setText(insertBetween(
							(Integer.parseInt("0")) == 0 ?
									getResources().getString(
											R.string.ebill_not_supportTxt)
									: null,
							payeeDisplayName));

	}

	/**
	 * Shows the ebill unavailable layout, with a text chosen from the
	 * subscriber profile and its email status.
	 */

	private final void showLiteActivation(final Payee payee) {

		// Shows only the unavailable layout and hides the cancel button.
		unavailableLayout
				.setVisibility((Integer.parseInt("0")) == 0 ?
						View.VISIBLE
						: 0);
		if ((Integer.parseInt("0")) == 0) {
			notSupportedLayout.setVisibility(View.GONE);
		}
		pendingLayout.setVisibility(View.GONE);
		waitingFirstBillLayout.setVisibility(View.GONE);
		statusLayout.setVisibility(View.GONE);
		trialPeriodLayout.setVisibility(Integer.parseInt("0") == 0 ?
				View.GONE
				: 0);
		if ((Integer.parseInt("0")) == 0) {
			primaryButton.setVisibility(View.GONE);
		}
		if (!ValidationUtils.isNull(unavailableText)) {

			// Three cases. If the composite is loaded and the email is not active, the unavailable
			// text is shown. If the composite is missing and the email is not active, the
			// no-valid-email text is shown. If the email is active, the no-valid-subscriber text
			// is shown, or nothing is set when the composite is missing. A null emailStatus counts
			// as not active.
			if (!ValidationUtils.isNull(billpayComposite) &&
					!getString(R.string.active_status).equals(emailStatus) ) {
				unavailableText.setText(InputCleaner.toHtml((MessageFormatter2.format((Integer.parseInt("0"))==0?getActivity():null,((Integer.parseInt("0")) == 0 ?getString(R.string.ebill_unavailable_text): null)))));
			} else if (!getString(R.string.active_status).equals(emailStatus)) {
				unavailableText.setText(InputCleaner.toHtml((MessageFormatter2.format((Integer.parseInt("0")) == 0 ?getActivity() : null ,(Integer.parseInt("0")) == 0 ?getString(R.string.ebill_no_valid_email_text) : null))));
			}
			else
			{
				// With an active email but no loaded composite, the method returns and the text
				// stays unchanged.
				if (ValidationUtils.isNull(billpayComposite))
					return;
				unavailableText.setText(InputCleaner.toHtml((MessageFormatter2.format((Integer.parseInt("0")) == 0 ?getActivity(): null ,((Integer.parseInt("0")) == 0 ?getString(R.string.ebill_no_valid_subscriber_text): null)))));
			}

		}

	}

	/**
	 * Shows the request pending layout and hides the others.
	 */

	private final void showRequestPending() {
		// Shows only the pending layout, with the cancel button hidden.
		if ((Integer.parseInt("0")) == 0) {
			notSupportedLayout.setVisibility(View.GONE);
		}
		pendingLayout.setVisibility(Integer.parseInt("0") == 0 ?
				View.VISIBLE
				: 0);
		waitingFirstBillLayout.setVisibility((Integer.parseInt("0")) == 0 ?
				View.GONE
				: 0);
		statusLayout.setVisibility(View.GONE);
		trialPeriodLayout.setVisibility(Integer.parseInt("0") == 0 ?
				View.GONE
				: 0);
		primaryButton.setVisibility((Integer.parseInt("0")) == 0 ?
				View.GONE
				: 0);
		// Puts the subscriber email in place of a placeholder token. This needs a non-blank
		// display name and email, or the default text stays.
		if (!ValidationUtils.isNull(requestPendingText)
				&& !ValidationUtils.isBlank(payeeDisplayName) && !ValidationUtils.isBlank(email)) {
			requestPendingText
					.setText(getResources().getString(
							(Integer.parseInt("0")) == 0 ?
									R.string.ebill_request_pending_two
									: 1).replace(
							(Integer.parseInt("0")) == 0 ?
									R$1.toString("", 649)
									: "",
							Integer.parseInt("0") == 0 ?
									email
									: ""));
		}

	}

	/**
	 * Shows the waiting for first bill layout and hides the others.
	 */
	private final void showWaitingFirstBill() {
		// Shows the waiting layout and keeps the cancel button visible, so delivery can still be
		// stopped before the first bill.
		if ((Integer.parseInt("0")) == 0) {
			notSupportedLayout.setVisibility(View.GONE);
		}
		pendingLayout.setVisibility(View.GONE);
		waitingFirstBillLayout.setVisibility(Integer.parseInt("0") == 0 ?
				View.VISIBLE
				: 0);
		statusLayout.setVisibility(View.GONE);
		trialPeriodLayout.setVisibility((Integer.parseInt("0")) == 0 ?
				View.GONE
				: 0);
		primaryButton.setVisibility((Integer.parseInt("0")) == 0 ?
				View.VISIBLE
				: 0);
		// As in the pending case, the email replaces a placeholder, and only when both the email
		// and the display name are present.
		if (!ValidationUtils.isNull(waitingFirstBillText)
				&& !ValidationUtils.isBlank(payeeDisplayName) && !ValidationUtils.isBlank(email)) {
			waitingFirstBillText.setText(getResources().getString(
					(Integer.parseInt("0")) == 0 ?
							R.string.ebill_waiting_first_bill_one
							: 1).replace(
					(Integer.parseInt("0")) == 0 ?
							R$1.toString("", 2035)
							: "",
					Integer.parseInt("0") == 0 ?
							email
							: ""));
		}

	}

	/**
	 * Shows the ebill status layout and hides the others.
	 */
	private final void showStatus() {
		if ((Integer.parseInt("0")) == 0) {
			notSupportedLayout.setVisibility(View.GONE);
		}
		pendingLayout.setVisibility(Integer.parseInt("0") == 0 ?
				View.GONE
				: 0);
		waitingFirstBillLayout.setVisibility(Integer.parseInt("0") == 0 ?
				View.GONE
				: 0);
		statusLayout.setVisibility(Integer.parseInt("0") == 0 ?
				View.VISIBLE
				: 0);
		trialPeriodLayout.setVisibility(Integer.parseInt("0") == 0 ?
				View.GONE
				: 0);
		primaryButton.setVisibility(Integer.parseInt("0") == 0 ?
				View.VISIBLE
				: 0);
		// The active status layout keeps the cancel button visible. Its text includes the payee
		// display name when one exists.
		if (!ValidationUtils.isNull(statusText)
				&& !ValidationUtils.isBlank(payeeDisplayName))
			statusText
					.setText(insertBetween(
							(Integer.parseInt("0")) == 0 ?
									getResources().getString(
											R.string.ebill_status_one)
									: null,
							payeeDisplayName));

	}

	/*
	 * This method show trial period part, once payee is activated for ebill and
	 * trail period is not completed
	 */
	private final void showTrialPeriod() {
		// Shows only the trial layout, with the cancel button hidden, then styles the trial points
		// and fills in the days left.
		if ((Integer.parseInt("0")) == 0) {
			notSupportedLayout.setVisibility(View.GONE);
		}
		pendingLayout.setVisibility(View.GONE);
		waitingFirstBillLayout.setVisibility((Integer.parseInt("0")) == 0 ?
				View.GONE
				: 0);
		statusLayout.setVisibility(View.GONE);
		trialPeriodLayout.setVisibility((Integer.parseInt("0")) == 0 ?
				View.VISIBLE
				: 0);
		primaryButton.setVisibility((Integer.parseInt("0")) == 0 ?
				View.GONE
				: 0);
		// Styles the trial point texts first, so they are formatted whenever this layout is shown.
		styleTrialPoints();
		PayeeDetails payeeDetails = null;
		// Reads the trial days from PayeeDetails JSON stored in prefs. If that value is blank or
		// has no e-bill account, trialDays keeps its earlier value.
		if (!ValidationUtils
				.isBlank(prefs.getValue(XorStrings
						.getChars(26 , "")))) {
			payeeDetails = JsonHelper2.fromJson6(
					prefs.getValue(R$1.toString("", 1269)),
					PayeeDetails.class);

			if (!ValidationUtils.isNull(payeeDetails)
					&& !ValidationUtils.isNull(payeeDetails
					.getEbillAccount())
					&& !ValidationUtils.isNull(Integer.valueOf(payeeDetails
					.getEbillAccount()
					.getTrialPeriodEndsInDays())))
				trialDays = String.valueOf(payeeDetails
						.getEbillAccount()
						.getTrialPeriodEndsInDays());
		}
		// The days text is filled in only when trialDays is not blank.
		if (!ValidationUtils.isNull(trialDaysText)
				&& !ValidationUtils.isBlank(trialDays))
			trialDaysText
					.setText(insertBetween(
							(Integer.parseInt("0")) == 0 ?
									getResources()
											.getString(
													R.string.ebill_service_trial_days)
									: null,
							trialDays));
	}

	/*
	 * Style Trial points
	 */
	private void styleTrialPoints() {
		// Makes the first 10 characters bold and sets them to the text color. The string resource
		// must be at least 10 characters long, or setSpan throws.
		if (!ValidationUtils.isNull(trialPointTwoText)) {
			SpannableString trialpointtwo = new SpannableString(getResources()
					.getString(R.string.ebill_trial_point_two));
			if((Integer.parseInt("0"))==0)
			{
				// The parsed zero always equals zero, so the bold span is always applied.
				trialpointtwo.setSpan(new StyleSpan(Typeface.BOLD), 0, 10,
						0);
			}
			trialpointtwo.setSpan(new ForegroundColorSpan(getResources()
							.getColor(R.color.text)), 0, 10,
					0);
			trialPointTwoText.setText(trialpointtwo);
		}

		// Same styling over the first 14 characters. The resource must be at least 14 characters
		// long.
		if (!ValidationUtils.isNull(trialPointThreeText)) {
			SpannableString trialpointthree =
					new SpannableString(getResources().getString(R.string.ebill_trial_point_three));
			if((Integer.parseInt("0"))==0)
			{
				trialpointthree.setSpan(new StyleSpan(Typeface.BOLD), 0, 14,
						0);
			}
			trialpointthree.setSpan(new ForegroundColorSpan(getResources()
							.getColor(R.color.text)), 0, 14,
					0);
			trialPointThreeText.setText(trialpointthree);
		}

		// Same styling over the first 13 characters. The resource must be at least 13 characters
		// long.
		if (!ValidationUtils.isNull(trialPointFourText)) {
			SpannableString trialpointfour =
					new SpannableString(getResources().getString(R.string.ebill_trial_point_four));
			if((Integer.parseInt("0"))==0)
			{
				trialpointfour.setSpan(new StyleSpan(Typeface.BOLD), 0, 13,
						0);
			}
			trialpointfour.setSpan(new ForegroundColorSpan(getResources()
							.getColor(R.color.text)), 0, 13,
					0);
			trialPointFourText.setText(trialpointfour);
		}
	}


}
