/*
 * Builds a review screen for a money request from the fragment arguments and sends the request
 * when the user confirms. onCreateView fills the total, fee and received-amount views and adds one
 * row per contact, then wires the send button. The contact rows come either from a LinearLayout
 * kept in SessionState2 (custom split) or from the serialized contact list (fixed or equal
 * amounts). On click, the button handler builds numbered name/value pairs, one group per contact
 * with suffixes 1..n, plus account-level pairs, and keeps a parallel list of RequestMoneyResult
 * objects in SessionState2 before running PopAsyncTaskHelper. getRequestMoneyResponse reads a
 * stored result list from session state, marks each entry from the numbered nodes of a JSON
 * success message, and stores the list again.
 */
package com.pridalia.popmoney.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.AccountData;
import com.pridalia.common.dto.ContactToken;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.fsvframework.R;
import com.pridalia.popmoney.wsutils.PopAsyncTaskHelper;
import com.pridalia.popmoney.wsutils.Result;
import com.pridalia.touchbanking.AmountFormatter;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.TouchBankingConstants;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.ValidationUtils;
import com.pridalia.touchbanking.ValidationUtils2;
import com.pridalia.touchbanking.XorStrings;

import java.io.BufferedReader;
import java.io.StringReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * The fields are set in onCreateView and later read by the send button's click listener, so that
 * listener relies on onCreateView having run with arguments present.
 */
public class RequestMoneyReview extends TouchBankingFragment {
	private View rootView;
	private PridaliaCustomLinearlayout contactLayout;
	/**
	 * Filled from the arguments in onCreateView; the send handler emits one numbered group of
	 * parameters per element, in list order.
	 */
	ArrayList<ContactToken> contacts;
	Bundle arguments;

	/**
	 * Converts both strings with convertToDouble, so unparseable text counts as 0, then formats
	 * the difference with a DecimalFormat pattern. Example: "20" and "2" give 18 formatted by that
	 * pattern. Returns null only if RequestMoneyReview$ParseException is thrown; callers pass the
	 * result through BankingUtils.parseAmount.
	 */
	private final String calculateAmountReceived(String amount, String fees) {
		try {
			DecimalFormat dfh = new DecimalFormat(R$1.toString("", -65));
			return dfh.format(convertToDouble(amount) - convertToDouble(fees));
		} catch (RequestMoneyReview$ParseException e) {
			return null;
		}
	}

	/**
	 * Parsing failures yield 0.0 instead of an exception. Example: "abc" returns 0.0, and " 12.5 "
	 * returns 12.5 because the value is trimmed. The argument must not be null, since contains is
	 * called on it.
	 */
	final double convertToDouble(String string) {
		double amount;
		String value = string.contains("") ? string.replace("", "").replace("", "") : string;
		try {
			amount = Double.parseDouble(value.trim());
		} catch (NumberFormatException e) {
			amount = 0.0;
		}
		return amount;
	}

	/**
	 * Fills the header views from the arguments and does nothing when there are none. onCreateView
	 * calls this first and may then overwrite total_request, total_fees and request_amount_receive
	 * in its contact-list branch.
	 */
	private final void readAndDisplayValueFromIntent(View view) {
		if (getArguments() != null) {
			String depositaccount = getArguments().getString(
					XorStrings.getChars(459, ""));
			String sendTomoney = getArguments().getString(
					R$1.toString("", 139));
			String feesSend = getArguments().getString(
					XorStrings.getChars(6, ""));
			String totalAmount = getArguments().getString(
					XorStrings.getChars(1159, ""));
			PridaliaCustomTextview titlemessage = (PridaliaCustomTextview) view
					.findViewById(R.id.request_money_message);
			titlemessage.setText(new StringBuilder().append("")
					.append(sendTomoney).append("").toString());
			// A total that parses above zero is shown as given; otherwise a fixed text replaces
			// it.
			if (BankingUtils.parseAmount(totalAmount) > 0) {
				PridaliaCustomTextview titleamountTextView = (PridaliaCustomTextview) view
						.findViewById(R.id.total_request);
				titleamountTextView.setText(totalAmount);
			} else {
				final PridaliaCustomTextview titleamountTextView = (PridaliaCustomTextview) view
						.findViewById(R.id.total_request);
				titleamountTextView.setText(R$1.toString("",-51));

			}
			// total_fees is written only when the total is positive and the fees check passes;
			// otherwise it keeps the text from the layout.
			if ((BankingUtils.parseAmount(totalAmount) > 0) && !feesSend.contains("")) {
				if (BankingUtils.parseAmount(totalAmount) > 0) {
					PridaliaCustomTextview amountTextView = (PridaliaCustomTextview) view
							.findViewById(R.id.total_fees);
					amountTextView.setText(feesSend);
				} else if (BankingUtils.parseAmount(totalAmount) == 0.0) {
					PridaliaCustomTextview amountTextView = (PridaliaCustomTextview) view
							.findViewById(R.id.total_fees);
					amountTextView.setText(getResources().getString(R.string.pop_Free));
				}
			}
			// The label and the account token are both blank when no deposit account was passed,
			// so neither view shows stale text.
			PridaliaCustomTextview messageTextView = (PridaliaCustomTextview) view
					.findViewById(R.id.request_deposit_account);
			messageTextView
					.setText(depositaccount == null ? "" : getResources()
							.getString(R.string.pop_requestmoney_Depositto));
			PridaliaCustomTextview accountTextView = (PridaliaCustomTextview) view
					.findViewById(R.id.request_deposit_account_token);
			accountTextView.setText(depositaccount == null ? ""
					: depositaccount);
			// The received amount is total minus fees, reparsed and formatted twice. Example:
			// total "20", fees "2" gives 18. A non-positive total shows the
			// pop_requestmoney_amount string instead.
			if (convertToDouble(totalAmount) > 0) {
				PridaliaCustomTextview titleamountreceivTextView = (PridaliaCustomTextview) view
						.findViewById(R.id.request_amount_receive);
				titleamountreceivTextView
						.setText(AmountFormatter.formatAmount(BankingUtils.formatAmount(Double.valueOf(BankingUtils
								.parseAmount(calculateAmountReceived(
										totalAmount,
										feesSend))))));
			} else if (convertToDouble(totalAmount) <= 0) {
				final PridaliaCustomTextview titleamountreceivTextView = (PridaliaCustomTextview) view
						.findViewById(R.id.request_amount_receive);
				titleamountreceivTextView.setText(getResources().getString(
						R.string.pop_requestmoney_amount));
			} else {

				final PridaliaCustomTextview titleamountreceivTextView = (PridaliaCustomTextview) view
						.findViewById(R.id.request_amount_receive);
				titleamountreceivTextView.setText(R$1.toString("",39));
			}
		}
	}
	
	/**
	 * Shows a failure-icon alert whose single button only dismisses it. Only
	 * RequestMoneyReview$ParseException is caught; other exceptions propagate to the caller.
	 */
	final void showAlert(String title, String message)
	{
		try
		{
			BankingUtils.showAlert(getActivity(), title, R.drawable.payment_failure, message, R$1.toString("",78), new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialogInterface, int int1)
				{
					try
					{
						dialogInterface.dismiss();	
					}
					catch(RequestMoneyReview$ParseException exception)
					{
					}
				}
			}, false);
		}
		catch(RequestMoneyReview$ParseException exception)
		{
			
		}
	}
	
	/**
	 * Used when a contact cannot be added. Pressing the button dismisses the alert and clears
	 * stored state before leaving the screen.
	 */
	final void showAlertForNextScreen(String title, String message, final Class<?> nextScreen)
	{
		try
		{
			BankingUtils.showAlert(getActivity(), title, R.drawable.payment_failure, message, XorStrings.getChars(18,""), new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialogInterface, int int1)
				{
					dialogInterface.dismiss();
					// The preferences file is cleared and the session result list is reset to an
					// empty list before the back stack is popped. This means the previous fragment
					// is resumed with that state already reset.
					BankingUtils.clearPreferences(getActivity().getSharedPreferences(R$1.toString("",47), 0));
					SessionState2.getInstance().setAttribute(R$1.toString("",13), new ArrayList<Result>());
					getActivity().getSupportFragmentManager().popBackStack();
				}
			}, false);
		}
		catch(RequestMoneyReview$ParseException exception)
		{
			
		}
	}
	

	/**
	 *
	 * Marks each stored request result as success or failure from the server
	 * response.
	 *
	 * @param result
	 *            - Result object for the response
	 * @return - Return an instance of result class
	 * @see com.pridalia.popmoney.wsutils.Result
	 *
	 */
	public Result getRequestMoneyResponse(Result result) {
		// Unchecked cast of a session attribute. A null or empty list skips all parsing, but the
		// flag at the end is still set.
		final List<com.pridalia.common.dto.RequestMoneyResult> popRequestmoneyListResult = (List<com.pridalia.common.dto.RequestMoneyResult>) SessionState2
				.getInstance()
				.getAttribute(XorStrings.getChars(189, ""));
		try {
			// Only a successful result carries a JSON body to parse; failed results pass straight
			// through to the navigation flag.
			if (result.isSuccess() && !BankingUtils.isEmptyList(popRequestmoneyListResult)) {
				JSONParser jsonParser = new JSONParser();
				JSONObject response = (JSONObject) jsonParser
						.parse(new BufferedReader(new StringReader(result
								.getSuccessMessage())));
				// Walks numbered node keys from 1 to the key count. Response node i updates list
				// element i-1. Example: with 3 keys, node 2 marks the second stored result. An
				// index past the list end throws, which the catch below logs, leaving later
				// entries unmarked.
				Set<String> responseKeySet = response.keySet();
				for (int i = 1; i <= responseKeySet.size(); i++) {
					String nodeId = R$1.toString("",150) + i;
					if (response.containsKey(nodeId)) {
						com.pridalia.common.dto.RequestMoneyResult viewMoneyResultResult = popRequestmoneyListResult
								.get(i - 1);
						String responseId = R$1.toString("",851) + i;
						JSONObject responseObject = (JSONObject) response
								.get(responseId);
						String header = R$1.toString("",-13);
						if (responseObject.containsKey(header)) {
							JSONObject root = (JSONObject) responseObject
									.get(XorStrings.getChars(-12,""));
							String serverstatus = R$1.toString("",961);
							String serverresult = R$1.toString("",855);
							// An entry is marked successful only when the status key is present
							// and the result value matches the expected text, ignoring case. Any
							// other shape marks it failed. A missing result value throws, and the
							// catch handles it.
							if (root.containsKey(serverstatus) && "".equalsIgnoreCase(root.get(serverresult).toString())) {
								viewMoneyResultResult.setSuccess(true);
							} else {
								viewMoneyResultResult.setSuccess(false);
							}
						} else {
							viewMoneyResultResult.setSuccess(false);
						}
					}
				}
			}
		} catch (Exception exception) {
			// Any parse, cast or lookup error is logged here. Entries already marked before the
			// error keep their marks.
			DebugLog2.logError(XorStrings.getChars(517, ""), new StringBuilder().append(XorStrings.getChars(5,"")).append(exception.getMessage()).toString());
		}
		
		// The list is stored back even after a parse error, so later screens see whatever marks
		// were set.
		if(!BankingUtils.isEmptyList(popRequestmoneyListResult))
		{
			SessionState2.getInstance().setAttribute(
					R$1.toString("",3),
					popRequestmoneyListResult);
		}
		
		// Navigation is requested whatever the server outcome; success and failure are conveyed
		// only through the per-entry marks.
		result.setToNavigateTonextScreen(true);
		return result;
	}

	@Override
	public void onBackPress() {
		// Back navigation is handled only while the session is inactive. Otherwise the press is
		// ignored here and super is not called.
		if (!(SessionState2.getInstance().isActive())) {
			RequestMoney fragment = (RequestMoney) getActivity()
					.getSupportFragmentManager()
					.findFragmentByTag(RequestMoney.class.getName());
			getActivity().getSupportFragmentManager().popBackStack();
			super.onBackPress();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.pop_requestmoney_review, null);
		rootView = view;
		BankingUtils.prepareActivity(getActivity());
		BankingUtils.prepareView(getActivity(), rootView);
		contactLayout = (PridaliaCustomLinearlayout) rootView
				.findViewById(R.id.requestmoney_review_contact_view);
		// All view filling depends on arguments. Without them only the send button is set up, and
		// the contacts and arguments fields stay null.
		if (!(BankingUtils.isNull(getArguments()))) {
			arguments = getArguments();
			readAndDisplayValueFromIntent(rootView);
			LinearLayout layout;
			String sendToContact = arguments
					.getString(R$1.toString("",533));
			contacts = (ArrayList<ContactToken>) arguments
					.getSerializable(R$1.toString("",16));
			// The container is emptied and hidden, then made visible only when a row is added. An
			// empty source therefore leaves it hidden.
			contactLayout.removeAllViews();
			contactLayout.setVisibility(View.INVISIBLE);
			// Custom split: rows are copied from a LinearLayout held in session state. Each child
			// of that layout must contain contactName, contactInfo and requestAmountCustom views,
			// or the casts and getText calls fail.
			if (sendToContact != null
					&& TouchBankingConstants.SPLIT_CUSTOM.equalsIgnoreCase(sendToContact)) {
				layout = (LinearLayout) SessionState2.getInstance().getAttribute(
						R$1.toString("",5));
				for (int i = 0; i < layout.getChildCount(); i++) {
					// This local variable shadows the field, which is why the field is reached
					// through this.contactLayout below.
					View contactLayout = layout.getChildAt(i);
					PridaliaCustomEdittext edittext = (PridaliaCustomEdittext) contactLayout
							.findViewById(R.id.requestAmountCustom);
					LayoutInflater inflate = getActivity()
							.getLayoutInflater();
					View customAdapterView = inflate.inflate(
							R.layout.pop_requestmoney_custom_spilt, null);
					PridaliaCustomRelativeLayout listItemLayout = (PridaliaCustomRelativeLayout) customAdapterView
							.findViewById(R.id.custom_split);
					listItemLayout.setBackground(null);
					PridaliaCustomTextview nametextview = (PridaliaCustomTextview) customAdapterView
							.findViewById(R.id.contactName);
					PridaliaCustomTextview infotextview = (PridaliaCustomTextview) customAdapterView
							.findViewById(R.id.contactInfo);
					PridaliaCustomTextview amounttextview = (PridaliaCustomTextview) customAdapterView
							.findViewById(R.id.requestAmountCustomView);
					nametextview.setText(((PridaliaCustomTextview) layout.getChildAt(i)
							.findViewById(R.id.contactName)).getText()
							.toString());
					infotextview.setText(ValidationUtils.formatPhoneNumber(((PridaliaCustomTextview) layout
							.getChildAt(i).findViewById(R.id.contactInfo))
							.getText().toString()));
					Double amount = BankingUtils.parseAmount(edittext.getText()
							.toString());
					// A non-positive or unparseable amount shows a fixed text instead of a
					// formatted value.
					amounttextview
							.setText(amount > 0 ? AmountFormatter
									.formatAmount(BankingUtils.formatAmount(amount))
									: R$1.toString("",385));

					// Placing RelaLay01 left of the amount view keeps the name and info text from
					// overlapping the amount column.
					PridaliaCustomRelativeLayout v = (PridaliaCustomRelativeLayout) customAdapterView.findViewById(R.id.RelaLay01);
					final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v
							.getLayoutParams();
					params.addRule(RelativeLayout.LEFT_OF, R.id.requestAmountCustomView);
					v.setLayoutParams(params);
					amounttextview.setVisibility(View.VISIBLE);
					this.contactLayout.setVisibility(View.VISIBLE);
					this.contactLayout.addView(customAdapterView);

				}
			} else {
				if (!BankingUtils.isEmptyList(contacts)) {
					String amt = arguments.getString(XorStrings.getChars(117,""));
					String fees = arguments.getString(XorStrings.getChars(1197,""));
					// By default amt is a per-contact amount and the total is amt times the count.
					// In equal split, amt is the total and each contact gets a share. Example: amt
					// "30" with 3 contacts gives 30 each and 90 total by default, but 10 each and
					// 30 total in equal split.
					double perContact = convertToDouble(amt);
					double totalAmount = perContact * contacts.size();
					if (sendToContact != null
							&& TouchBankingConstants.SPLIT_EQUAL.equalsIgnoreCase(sendToContact)) {
						double amount = convertToDouble(amt);
						perContact = amount / contacts.size();
						totalAmount = convertToDouble(amt);
					}

					// With a single contact, the title depends on whether a positive amount is
					// fixed or the amount is left open.
					if (contacts.size() == 1) {
						final PridaliaCustomTextview titleamountTextView = (PridaliaCustomTextview) rootView
								.findViewById(R.id.title_group_request_label);
						String title = (perContact > 0 ? getResources()
								.getString(
										R.string.pop_requestmoney_singlecontact_review_title_fixed)
								: getResources()
										.getString(
												R.string.pop_requestmoney_singlecontact_review_title_open));
						titleamountTextView.setText(title);
					}
					if ((totalAmount > 0) && !fees.contains("")) {
						double fee = BankingUtils.parseAmount(fees);
						// Holds the fee times the number of contacts. Example: fees "1.5" with 3
						// contacts gives 4.5 shown as total_fees.
						double feepercontact = fee
								* ((contacts.size()));
						if (BankingUtils.parseAmount(fees) > 0) {
							final PridaliaCustomTextview amountTextView = (PridaliaCustomTextview) rootView
									.findViewById(R.id.total_fees);
							amountTextView
									.setText(AmountFormatter
											.formatAmount(BankingUtils.formatAmount(Double.valueOf(feepercontact))));
						}
						else if (BankingUtils.parseAmount(fees) == 0) {
							final PridaliaCustomTextview amountTextView = (PridaliaCustomTextview) rootView
									.findViewById(R.id.total_fees);
							amountTextView
									.setText(getResources().getString(R.string.pop_Free));
						}

						final PridaliaCustomTextview amountTextView = (PridaliaCustomTextview) rootView
								.findViewById(R.id.total_request);
						final String total = BankingUtils.formatAmount((Double) totalAmount);
						amountTextView.setText(AmountFormatter
								.formatAmount(total));

						// Received equals total minus that fee sum. Example: 90 - 4.5 = 85.5. A
						// result of zero or less shows the pop_requestmoney_amount text.
						if (((((totalAmount - feepercontact))) > 0)) {
							final PridaliaCustomTextview titleamountreceivTextView = (PridaliaCustomTextview) rootView
									.findViewById(R.id.request_amount_receive);
							titleamountreceivTextView
									.setText(AmountFormatter
											.formatAmount(BankingUtils.formatAmount(Double.valueOf(BankingUtils
													.parseAmount(calculateAmountReceived(
															String.valueOf(totalAmount),
															String.valueOf(feepercontact)))))));
						} else if (((((totalAmount - feepercontact))) <= 0)) {
							final PridaliaCustomTextview titleamountreceivTextView = (PridaliaCustomTextview) rootView
									.findViewById(R.id.request_amount_receive);
							titleamountreceivTextView.setText(getResources()
									.getString(R.string.pop_requestmoney_amount));
						}

					} else {
						// With no positive total, fixed texts replace both the total and the
						// received amount.
						final PridaliaCustomTextview titleamountTextView = (PridaliaCustomTextview) rootView
								.findViewById(R.id.total_request);
						titleamountTextView.setText(XorStrings.getChars(51, ""));
						final PridaliaCustomTextview titleamountreceivTextView = (PridaliaCustomTextview) rootView
								.findViewById(R.id.request_amount_receive);
						titleamountreceivTextView.setText(XorStrings.getChars(4, ""));
					}
					// Adds one row per contact, in the same order the send handler numbers them.
					for (ContactToken contactWrapper : contacts) {
						/*
						 * initialise the contacts
						 */
						LayoutInflater layoutInflater = getActivity()
								.getLayoutInflater();
						View customAdapterView = layoutInflater.inflate(
								R.layout.pop_requestmoney_custom_spilt, null);
						PridaliaCustomRelativeLayout listItemLayout = (PridaliaCustomRelativeLayout) customAdapterView
								.findViewById(R.id.custom_split);
						listItemLayout.setBackground(null);
						PridaliaCustomTextview nametextview = (PridaliaCustomTextview) customAdapterView
								.findViewById(R.id.contactName);
						PridaliaCustomTextview infotextview = (PridaliaCustomTextview) customAdapterView
								.findViewById(R.id.contactInfo);
						PridaliaCustomTextview amounttextview = (PridaliaCustomTextview) customAdapterView
								.findViewById(R.id.requestAmountCustomView);
						amounttextview.setVisibility(View.VISIBLE);
						/*
						 * set the name of the contact in textview object
						 */
						nametextview.setText(contactWrapper.getFirstName()
								+ " " + contactWrapper.getLastName());
						String contactInfo = null;
						/*
						 * set the info of the contact in textview object
						 */
						if (!BankingUtils.isNull(contactWrapper.getEmailToken())) {
							contactInfo = contactWrapper.getEmailToken().getEmailAddress();
							infotextview.setText(contactInfo);
						} else if (!BankingUtils.isNull(contactWrapper.getPhoneToken())) {
							contactInfo = ValidationUtils.formatPhoneNumber(contactWrapper.getPhoneToken().getPhone());
							infotextview.setText(contactInfo);
						}
						// Non-positive per-contact amounts, such as open requests, show a fixed
						// text.
						amounttextview
								.setText(perContact > 0 ? AmountFormatter
										.formatAmount(BankingUtils.formatAmount(Double.valueOf(perContact)))
										: XorStrings.getChars(88, ""));
						PridaliaCustomRelativeLayout v = (PridaliaCustomRelativeLayout) customAdapterView.findViewById(R.id.RelaLay01);
						final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v
								.getLayoutParams();
						params.addRule(RelativeLayout.LEFT_OF,
								R.id.requestAmountCustomView);
						v.setLayoutParams(params);
						contactLayout.setVisibility(View.VISIBLE);
						contactLayout.addView(customAdapterView);
					}
				}
			}
		}
		PridaliaCustomButton sendbutton = (PridaliaCustomButton) rootView
				.findViewById(R.id.primaryButton);
		// The button is reset before it is relabelled, and a fresh click listener replaces any
		// earlier one.
		ValidationUtils2.resetButton(sendbutton);
		sendbutton.setText(getString(R.string.pop_requestmoney_Send_Request));
		sendbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a network connection only an alert is shown; no parameters are built and
				// nothing is sent.
				if(!BankingUtils.isNetworkAvailable(getActivity()))
				{
					showAlert(R$1.toString("",-50),getResources().getString(R.string.pop_network_connection));
				}
				else
				{
				try {
					// A new result list is built on every click, so repeated presses do not
					// accumulate entries.
					final ArrayList<com.pridalia.common.dto.RequestMoneyResult> popRequestmoneyListResult = new ArrayList<com.pridalia.common.dto.RequestMoneyResult>();
					PopAsyncTaskHelper popRequestmoneyHelper = new PopAsyncTaskHelper(
							RequestMoneyReview.this,
							XorStrings.getChars(46, ""),
							"",
							XorStrings.getChars(5, ""),
							XorStrings.getChars(163, ""),
							RequestMoneyResult.class);
					/*
					 * Initializing input parameter list
					 */
					ArrayList<NameValuePair> popRequestmoneyInputList = new ArrayList<NameValuePair>();
					// Read once here and used after the loop; a missing attribute makes getCFIID
					// throw, which the outer catch logs.
					AccountData cFIDInstance = (AccountData) SessionState2
							.getInstance()
							.getAttribute(R$1.toString("",81));
					// i is the 1-based suffix shared by every parameter of one contact. It also
					// selects child i-1 of the custom split layout, so rows and contacts must stay
					// in the same order.
					boolean toBreak = false;
					int i = 1;
					for (ContactToken contactToken : contacts) {
						com.pridalia.common.dto.RequestMoneyResult popRequestmoneyResult = new com.pridalia.common.dto.RequestMoneyResult();
						/*
						 * setting contact id
						 */
						if (!BankingUtils.isBlank(contactToken.getContactId())) {
							popRequestmoneyInputList
									.add(new BasicNameValuePair(
											R$1.toString("",3) + i, contactToken.getContactId()));
						} else {
							popRequestmoneyInputList
									.add(new BasicNameValuePair(
											R$1.toString("",1647) + i, ""));
						}
						popRequestmoneyInputList.add(new BasicNameValuePair(
								XorStrings.getChars(118,"") + i, contactToken.getFirstName()));
						popRequestmoneyResult
								.setFirstName(contactToken.getFirstName());
						popRequestmoneyInputList
								.add(new BasicNameValuePair(
										R$1.toString("",6) + i, contactToken
												.getLastName()));
						popRequestmoneyResult.setLastName(contactToken
								.getLastName());
						/*
						 * setting respective value to the key variable
						 */
						String key = "";
						popRequestmoneyInputList
								.add(new BasicNameValuePair(
										XorStrings.getChars(705,"") + i, ""));
						/*
						 * checking if the contact has email id associated with
						 * it if yes then add the email id to the input parameter
						 * else add the phone number
						 */
						if (!BankingUtils.isNull(contactToken.getEmailToken())) {
							popRequestmoneyInputList
									.add(new BasicNameValuePair(
											XorStrings.getChars(1073,"") + i, contactToken
													.getEmailToken()
													.getEmailTokenID()));
							key = contactToken.getEmailToken()
									.getEmailTokenID();
							popRequestmoneyInputList
									.add(new BasicNameValuePair(
											XorStrings.getChars(165,"") + i, contactToken
													.getEmailToken()
													.getEmailAddress()));
							popRequestmoneyResult
									.setEmailToken(contactToken.getEmailToken()
											.getEmailAddress());
						} else if (!BankingUtils.isNull(contactToken.getPhoneToken())) {
							popRequestmoneyInputList
									.add(new BasicNameValuePair(
											R$1.toString("",41) + i, contactToken
													.getPhoneToken()
													.getPhoneTokenID()));
							key = contactToken.getPhoneToken().getPhoneTokenID();
							popRequestmoneyInputList
									.add(new BasicNameValuePair(
											XorStrings.getChars(70,"") + i,
											ValidationUtils.stripNonDigits(contactToken
													.getPhoneToken().getPhone())));
							popRequestmoneyResult
									.setPhoneToken(contactToken.getPhoneToken()
											.getPhone());
						}
						PopSsoData ssoData = (PopSsoData)SessionState2
							.getInstance()
							.getAttribute(R$1.toString("",160));							
							
						String toCheckContactLimit =  BankingUtils.getCePropertyValue(ssoData, XorStrings.getChars(6, ""));
						List<ContactToken> temp = (List<com.pridalia.common.dto.ContactToken>) SessionState2.getInstance().getAttribute(R$1.toString("",1953));
						
						/* a new contact is refused once the active contact limit is reached */
						if((BankingUtils.isBlank(key) && (BankingUtils.isBlank(contactToken.getContactId())) && (!BankingUtils.isEmptyList(temp)) && (!BankingUtils.isBlank(toCheckContactLimit))) && (temp.size() == BankingUtils.parseIntSafe(toCheckContactLimit)))
						{
							String toCheckAutomaticErrorMSg = XorStrings.getChars(53, "");
							
							// The placeholder in the localized message is replaced with a property
							// value from the SSO data before it is shown.
							showAlertForNextScreen(R$1.toString("",-37), getResources().getString(R.string.active_contact_limit_error_msg).replace(toCheckAutomaticErrorMSg, BankingUtils.getCePropertyValue(ssoData, XorStrings.getChars(-52,""))), RequestMoney.class);
							toBreak = true;
							break;
						}
						/*
						 * reads the split mode and sets the requested amount of
						 * this contact
						 */
						String splitViewKey = arguments
								.getString(R$1.toString("",4));
						String amount = null;
						if (!BankingUtils.isBlank(splitViewKey)
								&& TouchBankingConstants.SPLIT_CUSTOM
										.equalsIgnoreCase(splitViewKey)) {
							// Custom split reads the amount from the matching row's edit text. The
							// parameter sends the convertToDouble value, so text that cannot be
							// parsed is sent as 0.0.
							final LinearLayout layout = (LinearLayout) SessionState2
									.getInstance().getAttribute(XorStrings.getChars(66,""));
							View view = layout.getChildAt(i - 1);
							final PridaliaCustomEdittext edittext = (PridaliaCustomEdittext) view
									.findViewById(R.id.requestAmountCustom);
							amount = edittext.getText().toString();
							popRequestmoneyInputList
									.add(new BasicNameValuePair(
											XorStrings.getChars(-69,"") + i,
											String.valueOf(convertToDouble(amount))));
														
							
							// The result keeps the raw text when it parses above zero, and a fixed
							// text otherwise.
							if (BankingUtils.parseAmount(amount) > 0) {
								popRequestmoneyResult.setRequestAmount(amount);
							}else
							{
								String amt =XorStrings.getChars(-26,"");
								popRequestmoneyResult.setRequestAmount(amt);
							}
						} else if (!BankingUtils.isBlank(splitViewKey)
								&& TouchBankingConstants.SPLIT_EQUAL
										.equalsIgnoreCase(splitViewKey)) {
							String totalValue = arguments
									.getString(R$1.toString("", 5));
							// Equal split divides the total by the contact count. Example: "30"
							// over 3 contacts sends "10.0" for each contact.
							double totalamount = convertToDouble(totalValue);
							double perContact = totalamount
									/ contacts.size();
							popRequestmoneyInputList
									.add(new BasicNameValuePair(R$1.toString("",5)
											+ i, String.valueOf(perContact)));
							amount = BankingUtils.parseAmount(totalValue) > 0 ? String
									.valueOf(perContact) : R$1.toString("",60);
							popRequestmoneyResult.setRequestAmount(amount);
						} else {
							// Fixed mode sends the same amount for every contact.
							amount = arguments.getString(XorStrings.getChars(225,""));
							popRequestmoneyInputList
									.add(new BasicNameValuePair(
											XorStrings.getChars(1755,"") + i, String
													.valueOf(convertToDouble(amount))));
							if (BankingUtils.parseAmount(amount) > 0) {
								popRequestmoneyResult.setRequestAmount(amount);
							}else
							{
								amount =R$1.toString("",69);
								popRequestmoneyResult.setRequestAmount(amount);
							}
						}
						// i is incremented before the result is added, so each result's list
						// position matches suffix i-1, which getRequestMoneyResponse relies on.
						i++;
						popRequestmoneyListResult.add(popRequestmoneyResult);
					}

					// The results are stored in session so the response handling can mark them.
					if (!BankingUtils.isEmptyList(popRequestmoneyListResult)) {
						SessionState2
								.getInstance()
								.setAttribute(
										XorStrings.getChars(-47,""),
										popRequestmoneyListResult);
					}
					
					// Account-level pairs are added once, after all contact groups, including the
					// contact count that bounds the numbered suffixes.
					popRequestmoneyInputList.add(new BasicNameValuePair(
					XorStrings.getChars(-29,""), cFIDInstance.getCFIID()));
					String depositaccount = arguments
							.getString(XorStrings.getChars(6,""));
					popRequestmoneyInputList.add(new BasicNameValuePair(
					R$1.toString("",-73), depositaccount));
					popRequestmoneyInputList.add(new BasicNameValuePair(
					XorStrings.getChars(2989,""), depositaccount));
					popRequestmoneyInputList.add(new BasicNameValuePair(
					R$1.toString("",323), depositaccount));
					popRequestmoneyInputList.add(new BasicNameValuePair(
					XorStrings.getChars(767,""),
							XorStrings.getChars(767,"")));
					popRequestmoneyInputList.add(new BasicNameValuePair(
					R$1.toString("",26), String
									.valueOf(contacts.size())));
					// The request is sent only when the contact limit check did not stop the loop.
					if(!toBreak)
					{
						popRequestmoneyHelper
								.execute(new ArrayList[] { (ArrayList) popRequestmoneyInputList });
					}
				} catch (Exception e) {
					// Any failure while building the request is only printed; if it happens before
					// execute, nothing is sent and no alert is shown.
					e.printStackTrace();
				}
				}
			}
		});
		return rootView;
	}

	@Override
	public void onResume() {
		// The toolbar title is set on every resume, using the root view created in onCreateView.
		super.onResume();
		setupToolbar(rootView, getString(R.string.pop_requestmoney_ReviewrequestLabel));
	}
}
