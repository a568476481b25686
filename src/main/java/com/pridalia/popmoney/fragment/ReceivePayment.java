/*
 * Shows a screen for depositing a received payment into one of the user's accounts. onCreateView
 * builds the screen once from values held in the SessionState2 singleton: SSO data, deposit
 * accounts, customer id and messages. It derives an auto-deposit flag from the user's accounts and
 * keeps only accounts whose deposit-allowed value matches a fixed key. Tapping the account row
 * opens a bottom dialog that changes selectedCfiid. Tapping the primary button filters the
 * session's payments, then returns, shows a confirm dialog, or calls depositAsyncTask, which sends
 * the selection through ReceivePaymentAsyncHelper. accountNames and accountCfiids are parallel
 * lists that share indices.
 */
package com.pridalia.popmoney.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.AccountData;
import com.pridalia.common.dto.DepositAccountInfo;
import com.pridalia.common.dto.Payment;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.fsvframework.R;
import com.pridalia.popmoney.wsutils.ReceivePaymentAsyncHelper;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.ValidationUtils2;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ReceivePayment extends TouchBankingFragment implements
		OnClickListener {

	/**
	 * Cached layout. onCreateView only builds the screen while this is null, so a later call
	 * reuses the views and the state they already hold.
	 */
	private View rootView;
	private PridaliaCustomTextview detailInfoText;
	private PridaliaCustomTextview detailMessageText;
	private PridaliaCustomTextview detailDateText;

	private PridaliaCustomButton primaryButton;
	private PopSsoData ssoData;
	private DepositAccountInfo[] depositAccounts;
	/**
	 * Names of deposit-allowed accounts, in the same order as accountCfiids, so a dialog position
	 * picks both the name and the cfiid.
	 */
	List<String> accountNames;
	List<String> accountCfiids;
	PridaliaCustomLinearlayout accountsContainer;
	PridaliaCustomTextview accountsText;
	/**
	 * Cfiid of the chosen account. onCreateView presets it to the first allowed account, and a
	 * dialog item click replaces it. depositAsyncTask sends it as the first parameter.
	 */
	String selectedCfiid;
	private String customerId;
	private PridaliaCustomRelativeLayout radioButtonLayout;

	/**
	 * Autodeposit Flag
	 */
	private String depositFlag = XorStrings.getChars(13, "");

	/**
	 * AccountData type, to hold account data.
	 */
	private AccountData[] userAccounts = null;

	/**
	 * Source Type to validate 'Pay' and 'Receive' buttons.
	 */
	private String sourceType;

	/**
	 * Session payments whose type matches a fixed value. The primary button rebuilds this list,
	 * and depositAsyncTask reads it to choose its last parameter. It stays null until the first
	 * click.
	 */
	private List<Payment> eligiblePayments = null;

	/**
	 * Everything inside the null check runs only on first creation. initControls must run before
	 * any view field is touched, because it is what assigns those fields.
	 */
	@Override
	public View onCreateView(final LayoutInflater inflater,
			ViewGroup container, final Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater
					.inflate(R.layout.pop_todo_receive_payment, null);
			// Registers this activity and fragment as current in the shared session before the
			// helpers below prepare the activity and view.
			SessionState2.getInstance().setCurrentActivity(getActivity());
			SessionState2.getInstance().setCurrentFragment(ReceivePayment.this);
			initControls(rootView);

			BankingUtils.prepareActivity(getActivity());

			BankingUtils.prepareView(getActivity(), rootView);

			ssoData = (PopSsoData) SessionState2.getInstance().getAttribute(
					R$1.toString("", 2679));
			sourceType = BankingUtils.getCePropertyValue(ssoData,
					R$1.toString("", 16));

			// userAccounts is set only when every level of the SSO account response exists and the
			// array is non-empty. Otherwise it stays null, and depositFlag keeps its initial
			// value.
			if (!BankingUtils.isNull(ssoData) && !BankingUtils.isNull(ssoData.getGetUserAccountsWSRs())
					&& !BankingUtils.isNull(ssoData.getGetUserAccountsWSRs().getAccountDataList())
					&& !BankingUtils.isEmptyArray(ssoData
							.getGetUserAccountsWSRs().getAccountDataList()
							.getAccountData())) {
				userAccounts = ssoData.getGetUserAccountsWSRs()
						.getAccountDataList().getAccountData();
			}

			// The first branch sets the flag and breaks, so its match wins. The second branch only
			// overwrites the flag and keeps scanning, so a later account can still hit the first
			// branch.
			if (!BankingUtils.isNull(userAccounts)) {
				for (int i = 0; i < userAccounts.length; i++) {
					if (!BankingUtils.isBlank(userAccounts[i].getAutoDepositFlag())
							&& userAccounts[i].getAutoDepositFlag().equalsIgnoreCase("")) {
						depositFlag = XorStrings.getChars(5, "");
						break;
					} else if (!BankingUtils.isBlank(userAccounts[i]
							.getAutoDepositFlag())
							&& userAccounts[i].getAutoDepositFlag()
									.equalsIgnoreCase("")) {
						depositFlag = XorStrings.getChars(-102, "");
					}
				}
			}
			// The derived flag is stored in the session under a fixed key whether or not any
			// account matched, so other code reads the same value.
			SessionState2.getInstance().setAttribute(
					XorStrings.getChars(3, ""),
					depositFlag);
			radioButtonLayout = (PridaliaCustomRelativeLayout) rootView
					.findViewById(R.id.radioButtonLay);
			// The radio buttons are hidden only when sourceType equals a fixed value. A blank or
			// different sourceType shows them.
			if (!BankingUtils.isBlank(sourceType)
					&& sourceType.equalsIgnoreCase(XorStrings.getChars(5, "")))
				radioButtonLayout.setVisibility(View.GONE);
			else
				radioButtonLayout.setVisibility(View.VISIBLE);

			// The lists are recreated here, so each fresh build starts with no accounts.
			accountNames = new ArrayList<String>();
			accountCfiids = new ArrayList<String>();
			detailInfoText
					.setText((String) SessionState2.getInstance().getAttribute(
							XorStrings.getChars(5, "")));

			// The message view appears only when this session attribute exists. Its text then
			// comes from one of two other attributes, chosen by how the deposits message starts
			// and ends.
			if (!BankingUtils.isNull(SessionState2.getInstance().getAttribute(
					XorStrings.getChars(18, "")))) {
				detailMessageText.setVisibility(View.VISIBLE);
				String depositsMessage = (String) SessionState2.getInstance()
						.getAttribute(XorStrings.getChars(121, ""));

				if (depositsMessage.startsWith("") && depositsMessage.endsWith(""))
				{
					detailMessageText
					.setText((String) SessionState2
							.getInstance()
							.getAttribute(R$1.toString("", 88)));
				} else
				{
					detailMessageText
					.setText("" + SessionState2
							.getInstance()
							.getAttribute(XorStrings.getChars(207, "")) + "");
				}
			} else {
				detailMessageText.setVisibility(View.GONE);
			}

			// keyName replaces a placeholder in the date resource string, and the result is parsed
			// as HTML before display.
			String keyName = (String) SessionState2.getInstance().getAttribute(
					XorStrings.getChars(4, ""));
			Resources res = getResources();
			String date = res.getString(R.string.pop_todo_payment_date_info)
					.replace(
							XorStrings.getChars(5, ""),
							keyName);

			// Compared further down with the debit-card string, to decide whether the
			// deposit-allowed message is shown.
			String accountType = (String) SessionState2.getInstance().getAttribute(
					R$1.toString("", 202));
			detailDateText.setText(Html.fromHtml(date));

			depositAccounts = (DepositAccountInfo[]) SessionState2.getInstance()
					.getAttribute(R$1.toString("", -29));
			// String.valueOf turns a missing attribute into the text "null" instead of a null
			// reference.
			customerId = String.valueOf(SessionState2.getInstance().getAttribute(
					XorStrings.getChars(20, "")));

			// With no deposit accounts in the session, the whole account setup is skipped. The row
			// and the button then keep the state set by the layout and by initControls.
			if (!BankingUtils.isNull(depositAccounts)
					&& !BankingUtils.isEmptyArray(depositAccounts)) {

				String depositAllowedMessage = null;

				// Only accounts whose deposit-allowed value equals a fixed key are added. The name
				// and the cfiid are appended together so their indices stay aligned. If several
				// kept accounts carry message data, the last one's description wins.
				for (DepositAccountInfo accountInfo : depositAccounts) {
					if (R$1.toString("", 63).equals(accountInfo
							.getDepositAllowed())) {
						accountNames.add(accountInfo.getAcctNameDesc());

						accountCfiids.add(accountInfo.getCfiid());

						if (!BankingUtils.isNull(accountInfo.getMessageData())) {
							depositAllowedMessage = accountInfo.getMessageData()
									.getMessgaeDesc();
						}
					}
				}

				// At least one allowed account exists, so the first is preselected. For example,
				// with allowed accounts A and B, the text shows A and selectedCfiid holds A's
				// cfiid.
				if (!BankingUtils.isNull(accountNames)
						&& !BankingUtils.isEmptyList(accountNames)) {
					SessionState2.getInstance().setAttribute(
							R$1.toString("", 3),
							accountNames.get(0));
					accountsText.setText(accountNames.get(0));
					selectedCfiid = accountCfiids.get(0);

					accountsContainer.setEnabled(true);
					primaryButton.setEnabled(true);
					// The alert appears only when there is a non-blank message and the account
					// type equals the debit-card string.
					if (!BankingUtils.isBlank(depositAllowedMessage)
							&& accountType
									.equalsIgnoreCase(getResources().getString(R.string.pop_todo_debitcard))) {
						showDialogBoxAlert(depositAllowedMessage);
					}

				} else {
					// No account allows deposits, so the row and the button are disabled. The
					// dialog that follows pops the back stack when closed, leaving this screen.
					accountsContainer.setEnabled(false);
					primaryButton.setEnabled(false);

					Resources res1 = getResources();

					// A placeholder in the no-valid-account text is replaced by a property value
					// from the SSO data.
					String message = res1
							.getString(R.string.pop_todo_payRequest_no_valid_account)
							.replace(
									R$1.toString("", 93),
									BankingUtils.getCePropertyValue(ssoData,
											R$1.toString("", 215)));

					showDialogBox(message);

				}
			}
		}

		return rootView;
	}

	/**
	 * Refocus and the toolbar title are reapplied on every resume, because onCreateView skips
	 * setup after the first build.
	 */
	@Override
	public void onResume() {
		super.onResume();
		refocus();
		setupToolbar(rootView,
				getResources().getString(R.string.pop_todo_receivePayment));
	}

	/**
	 * Looks up the views and routes clicks on both the account row and the primary button to this
	 * fragment's onClick. The button is reset before its label is set.
	 */
	private final void initControls(View v) {
		detailInfoText = (PridaliaCustomTextview) v
				.findViewById(R.id.depositDetailInfo);
		detailMessageText = (PridaliaCustomTextview) v
				.findViewById(R.id.depositDetailMessage);
		detailDateText = (PridaliaCustomTextview) v
				.findViewById(R.id.depositDetailDate);
		accountsContainer = (PridaliaCustomLinearlayout) v
				.findViewById(R.id.depositAccountsContainer);
		accountsText = (PridaliaCustomTextview) v
				.findViewById(R.id.depositAccountsTxt);
		primaryButton = (PridaliaCustomButton) v
				.findViewById(R.id.primaryButton);
		ValidationUtils2.resetButton(primaryButton);
		primaryButton.setOnClickListener(this);

		primaryButton.setText(getResources()
				.getString(R.string.pop_todo_depositLabel));
		accountsContainer.setOnClickListener(this);

	}

	/**
	 * A tap on the account row clears the shown name before the dialog opens. The dialog's dismiss
	 * paths put a name back.
	 */
	@Override
	public void onClick(final View v) {
		if (v == accountsContainer) {
			accountsText.setText("");
			showAccountDialog();
		} else if (v == primaryButton) {

			// Collects SSO payments that pass the token and OTP filter below.
			ArrayList<Payment> ts = new ArrayList<Payment>();
			SessionState2 sessionState = SessionState2.getInstance();

			List<Payment> receivePayments = (List<Payment>) sessionState.
					getAttribute(R$1.toString("", 6));
			// eligiblePayments is rebuilt only when the session list is non-empty. Otherwise it
			// keeps its value from an earlier click, or stays null.
			if (!BankingUtils.isEmptyList(receivePayments)) {
				if (receivePayments.size() >= 1) {
					eligiblePayments = new ArrayList<Payment>();
					for (Object object : receivePayments) {
						Payment pay = (Payment) object;
						if (R$1.toString("", -57).equalsIgnoreCase(pay.getPaymentType()))
							eligiblePayments.add(pay);
					}
				}
			}

			// Starts as a list view of the SSO payments array and is replaced by ts once any
			// payment passes the filter. Example: 3 payments with 1 passing leaves a list of size
			// 1. If none pass, it still holds all 3.
			List<Payment> ListPayments = null;
			if (!BankingUtils.isNull(ssoData)
					&& !BankingUtils.isNull(ssoData.getGetPaymentsWSRs())
					&& !BankingUtils.isEmptyArray(ssoData.getGetPaymentsWSRs().getPayment())) {
				Payment[] getMockPayments = ssoData.getGetPaymentsWSRs().getPayment();
				ListPayments = Arrays.asList(getMockPayments);
			}
			if (!BankingUtils.isEmptyList(ListPayments)) {
				if (ListPayments.size() >= 1) {
					for (Object object : ListPayments) {
						Payment pay = (Payment) object;

						// keep payments whose token status matches neither value and that need no OTP
						if (!XorStrings.getChars(1221, "").equals(pay
								.getRecTokenValidationStatus().trim())
								&& !XorStrings.getChars(153, "")
										.equals(pay
										.getRecTokenValidationStatus().trim())
								&& pay.getOtpneeded() == false) {
							ts.add(pay);
							ListPayments = ts;
						}
					}
				}
			}
			// With eligible payments, a flag matching neither value returns without depositing.
			// The second value with more than one filtered payment shows the confirm dialog. Every
			// other case deposits. With no eligible payments, only the count of filtered payments
			// decides.
			if (!BankingUtils.isEmptyList(eligiblePayments)
					&& eligiblePayments.size() > 0) {
				if (BankingUtils.isBlank(depositFlag)
						|| !depositFlag
								.equalsIgnoreCase(R$1.toString("", 127))) {
					if (BankingUtils.isBlank(depositFlag)
							|| !depositFlag.equalsIgnoreCase(XorStrings
									.getChars(4, ""))) {
						return;
					} else {
						if (ListPayments != null && ListPayments.size() > 1) {
							showDialogBoxformultiplepayments(getResources().getString(R.string.receive_payment_ad_msg));
							return;
						}
					}
				}

			} else {
				if (ListPayments != null && ListPayments.size() > 1) {
					showDialogBoxformultiplepayments(getResources().getString(R.string.receive_payment_ad_msg));
					return;
				}
			}
			depositAsyncTask();
		}
	}

	/**
	 * Opens a bottom-aligned, transparent-background list of accountNames. The dialog closes three
	 * ways: an item tap sets both the name and selectedCfiid. Cancel or the footer stores the
	 * first name and restores the text only if it is empty, leaving selectedCfiid unchanged.
	 */
	private final void showAccountDialog() {
		AlertDialog.Builder accountDialogBuilder = new AlertDialog.Builder(
				getActivity(), R.style.MyDialogTheme);
		View dialogView = LayoutInflater.from(getActivity())
				.inflate(R.layout.pop_accountlist, null);
		accountDialogBuilder.setView(dialogView);
		final AlertDialog dialog = accountDialogBuilder.create();
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);

		dialog.show();

		BankingUtils.showDialogSafely(getActivity(), dialog);

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00));

		BankingUtils.showDialogSafely(getActivity(), dialog);

		dialog.setOnCancelListener(new OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialogInterface) {

				// While touch exploration is on, focus events move the screen reader back to the
				// account row after the dialog closes.
				if (!BankingUtils.isNull(accessibilityManager)
						&& touchExploration) {
					accountsContainer
							.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
					accountsContainer.sendAccessibilityEvent(
							AccessibilityEvent.TYPE_VIEW_FOCUSED);
					accountsContainer.sendAccessibilityEvent(
							AccessibilityEvent.TYPE_VIEW_FOCUSED);
				}

				// Relies on accountNames having at least one entry.
				SessionState2.getInstance().setAttribute(R$1.toString("", -87), accountNames.get(0));

				if (accountsText.getText().equals(""))
					accountsText.setText(accountNames.get(0));
				dialog.dismiss();

			}
		});
		PridaliaCustomListView listView = (PridaliaCustomListView) dialogView
				.findViewById(R.id.pop_accListview);
		PridaliaCustomTextview header = (PridaliaCustomTextview) dialogView
				.findViewById(R.id.pop_TxtAccHeader);
		header.setText(getResources().getString(R.string.pop_selectaccount));
		PridaliaCustomTextview footer = (PridaliaCustomTextview) dialogView
				.findViewById(R.id.pop_TxtAccFooter);

		footer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!BankingUtils.isNull(accessibilityManager)
						&& touchExploration) {
					accountsContainer
							.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
					accountsContainer.sendAccessibilityEvent(
							AccessibilityEvent.TYPE_VIEW_FOCUSED);
					accountsContainer.sendAccessibilityEvent(
							AccessibilityEvent.TYPE_VIEW_FOCUSED);
				}

				SessionState2.getInstance().setAttribute(
						XorStrings.getChars(319, ""),
						accountNames.get(0));
				if (accountsText.getText().equals(""))
					accountsText.setText(accountNames.get(0));
				dialog.dismiss();
			}
		});

		// The adapter shows accountNames in order, so a clicked position indexes accountCfiids
		// directly.
		MyAdapter adapter = new MyAdapter(getActivity(), R.layout.pop_spinner_dropdown,
				accountNames);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (!BankingUtils.isNull(accessibilityManager)
						&& touchExploration) {
					accountsContainer
							.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
					accountsContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
					accountsContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
				}

				selectedCfiid = accountCfiids.get(position);
				SessionState2.getInstance().setAttribute(XorStrings.getChars(1269, ""),
						accountNames.get(position));
				accountsText.setText(accountNames.get(position));
				dialog.dismiss();

			}
		});

	}

	/**
	 * ArrayAdapter that inflates a new dropdown row for each position and shows
	 * items.get(position) in it.
	 */
	public class MyAdapter extends ArrayAdapter<String> {

		public List<String> items = null;
		public int resourceId;
		public Context context;

		public MyAdapter(Context context, int res, List<String> str) {
			super(context, res, str);
			resourceId = res;
			this.context = context;
			items = str;
		}

		/**
		 * Counts the list passed in, which is accountNames itself, so entries added to it later
		 * are counted too.
		 */
		@Override
		public int getCount() {
			try {
				return items.size();
			} catch (ReceivePaymentException e) {
				return 0;
			}
		}

		@Override
		public View getDropDownView(int position, View convertView,
				ViewGroup parent) {
			try {
				return getCustomView(position, convertView, parent);
			} catch (ReceivePaymentException e) {
				return null;
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			try {
				return getCustomView(position, convertView, parent);
			} catch (ReceivePaymentException e) {
				return null;
			}
		}

		/**
		 * Inflates a fresh row on each call, ignoring convertView, for both the list rows and the
		 * dropdown rows.
		 */
		public View getCustomView(int position, View convertView,
				ViewGroup parent) {
			View dropDownLayOut = getActivity()
					.getLayoutInflater().inflate(R.layout.pop_spinner_dropdown, parent, false);
			PridaliaCustomTextview txt = (PridaliaCustomTextview) dropDownLayOut
					.findViewById(R.id.pop_txtAccDropdown);
			txt.setText(items.get(position));

			return dropDownLayOut;

		}

	}

	/**
	 * Non-cancelable dialog whose close button dismisses it and pops the back stack, so the user
	 * leaves this screen. It is built on appContext from the base fragment.
	 */
	private final void showDialogBox(String message) {
		AlertDialog.Builder selectAccountTypeDialog = new AlertDialog.Builder(
				appContext, R.style.MyDialogTheme);
		String txtCncl = getResources()
				.getString(R.string.pop_string_close);
		selectAccountTypeDialog
				.setCancelable(false)
				.setMessage(message)
				.setPositiveButton(
						txtCncl,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								try {
									dialog.dismiss();
									getFragmentManager()
											.popBackStack();
								} catch (ReceivePaymentException e) {
								}
							}
						});
		AlertDialog alertDialog = selectAccountTypeDialog.create();

		alertDialog.show();

		BankingUtils.showDialogSafely(appContext, alertDialog);

	}

	/**
	 * Same non-cancelable dialog, but closing it only dismisses it, so the user stays on the
	 * screen.
	 */
	private final void showDialogBoxAlert(String message) {
		AlertDialog.Builder selectAccountTypeDialog = new AlertDialog.Builder(
				appContext, R.style.MyDialogTheme);
		String txtCncl = getResources()
				.getString(R.string.pop_string_close);
		selectAccountTypeDialog
				.setCancelable(false)
				.setMessage(message)
				.setPositiveButton(
						txtCncl,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								try {
									dialog.dismiss();
								} catch (ReceivePaymentException e) {
								}
							}
						});
		AlertDialog alertDialog = selectAccountTypeDialog.create();

		alertDialog.show();

		BankingUtils.showDialogSafely(appContext, alertDialog);

	}

	/**
	 * Confirm dialog: its button dismisses the dialog and then starts the deposit, so the
	 * multiple-payment message delays the request rather than blocking it.
	 */
	private final void showDialogBoxformultiplepayments(String message) {
		AlertDialog.Builder selectAccountTypeDialog = new AlertDialog.Builder(
				appContext, R.style.MyDialogTheme);
		String txtCncl = getResources()
				.getString(R.string.pop_todo_help_button);
		selectAccountTypeDialog
				.setCancelable(false)
				.setMessage(message)
				.setPositiveButton(
						txtCncl,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								try {
									dialog.dismiss();
									depositAsyncTask();
								} catch (ReceivePaymentException e) {
								}
							}
						});
		AlertDialog alertDialog = selectAccountTypeDialog.create();

		alertDialog.show();

		BankingUtils.showDialogSafely(appContext, alertDialog);

	}

	/**
	 * Sends selectedCfiid and customerId as the first two parameters. One of two fixed flag values
	 * adds a third pair, chosen by whether eligiblePayments holds anything. Any other flag sends
	 * only the first two.
	 */
	public void depositAsyncTask() {

		ReceivePaymentAsyncHelper helper =
				new ReceivePaymentAsyncHelper(
						ReceivePayment.this);

		BasicNameValuePair defAcc = null;
		ArrayList<BasicNameValuePair> transferActvtyNameVlePairs =
				new ArrayList<BasicNameValuePair>();

		transferActvtyNameVlePairs
				.add(new BasicNameValuePair(R$1.toString("", 23), selectedCfiid));

		transferActvtyNameVlePairs
		.add(new BasicNameValuePair(XorStrings.getChars(975, ""), customerId));

		if (!BankingUtils.isBlank(depositFlag)
				&& depositFlag
						.equalsIgnoreCase(R$1.toString("", 4))) {
			// With no eligible payments, a fixed pair is sent. Otherwise the pair carries the flag
			// value itself.
			if (BankingUtils.isEmptyList(eligiblePayments)
					|| eligiblePayments.size() == 0) {
				defAcc = new BasicNameValuePair(R$1.toString("", 1449),
						R$1.toString("", -30));
			}
			else
				defAcc = new BasicNameValuePair(XorStrings.getChars(2331, ""),
						"" + depositFlag);
			transferActvtyNameVlePairs.add(defAcc);
			helper.execute(transferActvtyNameVlePairs);
			// Returns right after executing, so the helper is not executed a second time by the
			// call at the end.
			return;
		}
		// Second flag value: the choice of pair is mirrored, with the flag sent when eligible
		// payments exist.
		if (!BankingUtils.isBlank(depositFlag)
				&& depositFlag
						.equalsIgnoreCase(R$1.toString("", 1537))) {
			if (!BankingUtils.isEmptyList(eligiblePayments)
					&& eligiblePayments.size() > 0) {
				defAcc = new BasicNameValuePair(R$1.toString("", -71), "" + depositFlag);
			}
			else
				defAcc = new BasicNameValuePair(R$1.toString("", 689),
						XorStrings.getChars(1173, ""));
			transferActvtyNameVlePairs.add(defAcc);

		}

		helper.execute(transferActvtyNameVlePairs);
	}

	/**
	 * Acts only when the session is inactive. It pops the back stack up to and including Overview,
	 * shows a new Overview, then runs the base handling. When the session is active, a back press
	 * does nothing here.
	 */
	@Override
	public void onBackPress() {
		if (!SessionState2.getInstance().isActive()) {
			TouchBankingFragment.currentActivity
					.getSupportFragmentManager()
					.popBackStack(
							Overview.class
									.getName(),
							FragmentManager.POP_BACK_STACK_INCLUSIVE);
			showFragment(TouchBankingFragment.currentActivity, new Overview());
			super.onBackPress();
		}

	}

}
