package com.pridalia.touchbanking;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.R$1;
import com.google.gson.Gson;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomClickableLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomFramelayout;
import com.pridalia.common.customwidgets.PridaliaCustomImageView;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.customwidgets.PridaliaCustomView;
import com.pridalia.common.dto.AccountData;
import com.pridalia.common.dto.AccountPairService;
import com.pridalia.common.dto.EmailInfo;
import com.pridalia.common.dto.Fiinfo;
import com.pridalia.common.dto.GetAccountServicesWSRs;
import com.pridalia.common.dto.GetDeliveryDateWSRs;
import com.pridalia.common.dto.GetFISeedDataWSRs;
import com.pridalia.common.dto.GetRiskStatusWSRs;
import com.pridalia.common.dto.GetTransferFeeWSRs;
import com.pridalia.common.dto.GetUserAccountsWSRs;
import com.pridalia.common.dto.GetUserServiceFeesWSRs;
import com.pridalia.common.dto.InitiateTdWSRs;
import com.pridalia.common.dto.ProcessSSOKeyWSRs;
import com.pridalia.common.dto.RTVerificationDetails;
import com.pridalia.common.dto.RiskStatus;
import com.pridalia.common.dto.ServiceLimit;
import com.pridalia.common.dto.ServiceLimitList;
import com.pridalia.common.dto.TdCardVerificationInfo;
import com.pridalia.common.dto.TnSsoData;
import com.pridalia.fsvframework.R;
import java.io.BufferedReader;
import java.io.StringReader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.message.BasicNameValuePair;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class AccountDatePickerFragment extends BaseFragment implements
		View.OnClickListener, ResultListener2, BaseFragment.BaseCallback {

	/** Orders accounts by their host account flag. */
	private class HostAccountComparator implements Comparator {

		/**
		 * Compares two accounts by their host account flag; the higher flag
		 * comes first.
		 *
		 * @param account1
		 *            the account1
		 * @param account2
		 *            the account2
		 * @return the int
		 */
		public int compareHostAccounts(final AccountData account1,
				final AccountData account2) {
			// The try guards only ProcessingException. When both flags parse as integers, a larger
			// flag sorts first, so after Collections.sort in populateAccounts the accounts with
			// the higher host flag lead the list.
			try {
				String hostAccount = account1.getIsHostAccount();
				int index1;
				// Integer.parseInt("0") is zero, so the else branch always runs: index1 takes the
				// first account's flag and hostAccount is reused to hold the second account's
				// flag, which index2 then parses.
				if (Integer.parseInt("0") != 0) {
					index1 = 1;
				} else {
					index1 = Integer.parseInt(hostAccount);
					hostAccount = account2.getIsHostAccount();
				}
				final int index2 = Integer.parseInt(hostAccount);
				// Returning 1 when the first flag is smaller puts the second account ahead. Trace
				// with flags 1 and 0: index1 is 1, index2 is 0, the method returns -1 and the
				// first account stays in front; with flags 0 and 1 it returns 1 and the two change
				// places.
				if (index1 < index2) {
					return 1;
				}
				if (index1 > index2) {
					return -1;
				}
			} catch (final ProcessingException e) {
			}
			// Equal flags give 0, and because Collections.sort is stable, accounts with the same
			// flag keep the order they had in the account data.
			return 0;
		}

		/*
		 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
		 */
		@Override
		public int compare(final Object obj1, final Object obj2) {
			// Casts both objects to AccountData and delegates; populateAccounts is the caller that
			// sorts the accounts list with this comparator.
			try {
				return compareHostAccounts((AccountData) obj1,
						(AccountData) obj2);
			} catch (final ProcessingException e) {
				return 0;
			}
		}
	}

	/** The sso data. */
	private TnSsoData ssoData;

	/**
	 * Start or schedule date text: restored from saved state, set through setDateText and
	 * setDateValue, split by createDialog(998) and forwarded by showDetailFragment. onClick on the
	 * recurring link clears it to return to a one-time transfer dated today.
	 */
	private String dateText;

	/**
	 * Restored from saved state and written as the first line of every recurring summary that
	 * restoreState puts into amountView; showDetailFragment also passes it on to the schedule
	 * screen.
	 */
	private String channelCode;

	/**
	 * Used when dateText is empty: restoreState then derives accountFilter from it in storage
	 * format and shows it in the date field. onClick on the date field opens the plain date picker
	 * only when both this and dateText are empty.
	 */
	private String customerId;

	/**
	 * Today's date formatted with dateFormat in onCreateView. getValidationError runs the limit
	 * and cut-off checks of buildStatusMessage only when the date field still shows this exact
	 * text.
	 */
	private String currentDate;

	/**
	 * showDetailFragment parses this text as an int after trimming, so when non-empty it must hold
	 * digits only; for example " 12 " becomes 12. onClick clears it when returning to a one-time
	 * transfer.
	 */
	private String accountNumber;

	/**
	 * Bottom-anchored account list dialog built by showAccountList; it stays null until
	 * showAccountList has opened a non-empty list, and onClick dismisses it when addNewCardView is
	 * clicked.
	 */
	private AlertDialog accountDialog;

	/**
	 * Replaced with the amount field text by handleAmountChange on every change seen by
	 * AccountAmountWatcher; restoreState also loads it from the bundle, and validateAmount,
	 * showDetailFragment and onReset read it.
	 */
	private String amountText;

	/**
	 * Shows the single delivery option as plain text when the response holds only one option;
	 * populateAccounts(List) hides it when there are several, as the radio group then takes over.
	 */
	private PridaliaCustomTextview deliveryByText;

	private PridaliaCustomTextview headerTextView;

	private PridaliaCustomTextview amountView;

	private PridaliaCustomTextview feeLabel;

	private PridaliaCustomTextview addNewCardView;

	private PridaliaCustomTextview balanceLabel;

	private PridaliaCustomTextview amountLabel;

	/**
	 * Bound to the same view id as appendTextView, so the two names refer to one on-screen view;
	 * onClick compares the clicked view against this name to handle the recurring link.
	 */
	private PridaliaCustomTextview accountLabel2;

	/** The accounts. */
	private List<AccountData> accounts;

	/**
	 * CFIIDs of host-flagged accounts appended one after another with no separator by
	 * populateAccounts, then stored in preferences as a single string.
	 */
	private StringBuffer hostAccountIds;

	private EmailInfo[] emailInfos;

	public SimpleDateFormat dateFormat;

	/** The account pairs by key. */
	private Map<String, AccountPairService> accountPairs2;

	private String accountLabel;

	private String email;

	private String accountGroup;

	/** The amount edit. */
	private PridaliaCustomEdittext amountEdit;

	private PridaliaCustomLinearlayout feeAmountLayout;

	private PridaliaCustomLinearlayout activityLayout;

	/**
	 * Set true when createDialog(999) builds the start date picker, and read back through the
	 * static isStartDateSet.
	 */
	private boolean isStartDateSet;

	private boolean isEditMode;

	private String paymentDateText;

	/** The root view. */
	private View rootView;

	/** The fragment args. */
	private Bundle fragmentArgs;

	private String emailId;

	private PridaliaCustomImageView arrowImage;

	private PridaliaCustomImageView fromArrowImage;

	private PridaliaCustomImageView selectContactImage;

	private PridaliaCustomImageView recurringIcon;

	private PridaliaCustomTextview dateText4;

	private PridaliaCustomRelativeLayout accountLayout3;

	/**
	 * The four task fields below hold the last task of each kind started here; onDestroy cancels
	 * any of them that has not finished and hides its progress display first.
	 */
	private LogoffTask backgroundTask;

	private ServiceRequestTask2 transferTask;

	private FragmentRequestTask selectedAccount;

	private TransferNowActivitiesTask loadTask;

	/** The amount. */
	private double amount;

	private String inputText;

	private String errorCode;

	private String deliveryLabel;

	/**
	 * One radio button per delivery option, rebuilt by populateAccounts(List); each button's id
	 * equals its position, so a checked id can index this array.
	 */
	public RadioButton[] accountButtons;

	private String frequencyText;

	private String creditRelease;

	private String validationStatus;

	private PridaliaCustomEdittext memoEdit;

	/** The account filter. */
	private String accountFilter;

	/** The selected index. */
	private int selectedIndex;

	/**
	 * month holds the zero-based month and index the day of month for the date pickers, while
	 * selectedIndex, declared above, holds the year. onCreateView fills all three from the
	 * calendar and createDialog overwrites them from the date strings.
	 */
	private int month;

	private int index;

	/**
	 * Starts disabled in initViews; updateSubmitState enables it and attaches this fragment as its
	 * click listener only when the amount, from and to fields all hold text.
	 */
	private PridaliaCustomButton submitButton;

	/**
	 * Holds the delivery option radio buttons; populateAccounts(List) rebuilds it and
	 * onItemsRemoved relabels its existing children in place.
	 */
	private RadioGroup accountRadioGroup;

	/**
	 * Email validation area; onCreateView and showEmailUnverified change its visibility, and
	 * clicking it opens TransferMemoFragment through the last branch of onClick.
	 */
	private PridaliaCustomRelativeLayout accountLayout2;

	private PridaliaCustomRelativeLayout bannerLayout;

	private PridaliaCustomRelativeLayout accountSectionLayout;

	/** The content frame. */
	private PridaliaCustomFramelayout contentFrame;

	/** The container. */
	private PridaliaCustomLinearlayout container;

	private PridaliaCustomLinearlayout accountLayout;

	private PridaliaCustomLinearlayout sendToLayout;

	/**
	 * Clicking it clears the to field text and opens the from account list through
	 * showAccountList.
	 */
	private PridaliaCustomClickableLinearlayout fromSelectedLayout;

	/**
	 * Clicking it opens the to account list; several focus decisions in onItemsAdded,
	 * onItemsRemoved and onResume also land on this view.
	 */
	private PridaliaCustomClickableLinearlayout clickableLayout;

	private PridaliaCustomTextview validateMailText;

	/**
	 * Same view as accountLabel2, found by the same id; getSelectedAccountView returns it for the
	 * checked-change listener set in onItemsRemoved.
	 */
	private PridaliaCustomTextview appendTextView;

	/** The footer text view. */
	private PridaliaCustomTextview footerTextView;

	/** The account type view. */
	private PridaliaCustomTextview accountTypeView;

	private PridaliaCustomTextview memoTextview;

	/** The from account. */
	private AccountData fromAccount = null;

	/** The to account. */
	private AccountData toAccount = null;

	/** The selected index2. */
	private int selectedIndex2 = 0;

	/** The account pairs. */
	private List<AccountPairService> accountPairs = null;

	/** The calendar. */
	public Calendar calendar = Calendar.getInstance();

	/** The fee. */
	private double fee = 0.0;

	private String feeLabelText = "";

	/**
	 * Read and written only through getDateText1, getDateText2 and setDateText2.
	 */
	private String dateText1 = "", dateText2 = "";
	private PridaliaCustomTextview mailIdText;

	/**
	 * Description of the last delivery option accepted by parseResponse; onReset passes it to the
	 * confirmation screen.
	 */
	private String accountDescription = "";

	private String accountType = "";

	private String statusText = "";

	private String resultLine = "";

	private String displayText = "";

	/** The flow type. */
	private int flowType = 0;

	public Integer[] monthDaysEarly = { 10, 13, 15, 17, 19 };
	public Integer[] monthDaysLate = { 11, 14, 16, 18, 20 };

	/**
	 * False at start and when populateAccounts(List) receives no options, true once at least one
	 * option arrived. getValidationError reports the service as not enabled while this is false.
	 */
	private boolean serviceDisabled = false;

	private PridaliaCustomTextview dateText3;

	/**
	 * Position of the radio button to check after the options are rebuilt; populateAccounts(List)
	 * and findBestMatchIndex set it, and it starts at 1.
	 */
	public int exactMatchIndex = 1;

	/**
	 * Maps each option's leading text to the number parsed from its second part;
	 * populateAccounts(List) fills it and findBestMatchIndex reads it when choosing the default
	 * option.
	 */
	private Map<String, Integer> accountPositions = null;

	/** Date setter to set the Date in DatePickerDialog. */
	private DatePickerDialog.OnDateSetListener dateSetListener = new AccountDateSetListener(this);

	/** Focus Change Listener. */
	public View.OnFocusChangeListener focusChangeListener = new AmountFocusListener(
			this);

	private PridaliaCustomTextview bannerText;

	private boolean isEndDateSet;

	private PridaliaCustomTextview accountStatusTxt;

	private boolean isFromAccountSelected;

	private String formattedDate;

	private PridaliaCustomTextview accountLabel1;

    private PridaliaCustomLinearlayout activityLayoutII;

    private PridaliaCustomRelativeLayout sectionRecurringLayout;

	/**
	 * Delivery date text of the last accepted option from parseResponse, or a fixed replacement
	 * text for some purposes; buildSelectionText uses it as the leading part when there are no
	 * radio buttons, and onReset forwards it.
	 */
	private String amountPrefix = "";

	/**
	 * Fee text of the last accepted option from parseResponse; buildSelectionText formats it as a
	 * number and onReset forwards it after removing the fee label.
	 */
	private String amountValue = "";

	/**
	 * Set by buildStatusMessage when the cut-off has passed for one particular speed, instead of
	 * returning an error; onReset passes it to the confirmation screen.
	 */
	private String					errorMessage 			= "";

    private String dateRangeText;

    private String transferSpeed = "";

    /**
     * nickName and accountSuffix are set in the add-account branch of handleResponse and reused by
     * its card verification branch on a later reply.
     */
    private String nickName;

    private String accountSuffix;

    private PridaliaCustomTextview fromAccountView;

    private PridaliaCustomTextview toAccountView;

	/**
	 * Date field text captured when the field is clicked, readable by the date listener through
	 * getSelectedDate.
	 */
	private String selectedDateValue = "";

	private Map<String, Integer> positionMap = null;

	private PridaliaCustomTextview dateLabel;

	private TransferNowActivitiesTask activitiesTask;

	private String statusMessage;

	/**
	 * Sets the amount.
	 *
	 * @param amount
	 *            the amount to set
	 * @return the amount
	 */
	public static double setAmount(final AccountDatePickerFragment accountFrag,
			final double amount) {
		// Static so the listener classes can write this private field; the setters of this form
		// return the value they were given.
		accountFrag.amount = amount;
		return amount;
	}

	/**
	 * Sets the selected index.
	 *
	 * @param selectedIndex
	 *            the new selectedIndex
	 * @return the selectedIndex
	 */
	public static int setSelectedIndex(
			final AccountDatePickerFragment accountFrag,
			final int selectedIndex) {
		accountFrag.selectedIndex = selectedIndex;
		return selectedIndex;
	}

	/**
	 * Sets the to account.
	 *
	 * @param accountData
	 *            the account data
	 * @return the toAccount
	 */
	public static AccountData setToAccount(
			final AccountDatePickerFragment accountFrag,
			final AccountData accountData) {
		// Lets other classes set the to account that buildServiceList, isMatchingService and
		// submitTransfer read.
		accountFrag.toAccount = accountData;
		return accountData;
	}

	/**
	 * Sets the selected account task.
	 *
	 * @param task
	 *            the task
	 * @return the FragmentRequestTask
	 */
	public static FragmentRequestTask setSelectedAccount(
			final AccountDatePickerFragment accountFrag,
			final FragmentRequestTask task) {
		accountFrag.selectedAccount = task;
		return task;
	}

	/**
	 * accountFilter goes out with every service pair in submitTransfer; onCreateView sets it to
	 * today in a storage pattern and restoreState to the saved date or customer id.
	 */
	public static String setAccountFilter(AccountDatePickerFragment fragment, String accountFilter) {
		try {
			fragment.accountFilter = accountFilter;
			return accountFilter;
		} catch (ProcessingException e) {
			return null;
		}
	}

	/**
	 * If the date falls on a holiday, this method is called recursively with
	 * the date one day earlier until a working date is reached.
	 *
	 * @param startDate
	 *            the start date
	 * @return the string
	 */
	private final String adjustToNextBusinessDay(String startDate) {
		// Parses and reformats with the same formatter instance, so the returned string keeps the
		// pattern of its input.
		final DateFormat sdf = new SimpleDateFormat(R$1.toString("", 5));
		try {
			final Date startDate2 = sdf.parse(startDate);
			// The business-day test runs on the original string; only the parsed Date is used for
			// stepping back.
			if (BankingUtils.isNonBusinessDay(startDate, ssoData)) {
				// one day in milliseconds
				final Date newdate = new Date(startDate2.getTime() - 86400000L);
				// parseInt("0") is zero, so this always takes the else branch and formats the
				// previous day.
				if (Integer.parseInt("0") != 0) {
					startDate = null;
				} else {
					startDate = sdf.format(newdate);
				}
				// Recursion moves back one day per call and stops at the first business day on or
				// before the input. If the input day and the day before it are both non-business
				// days, the result is two days earlier; each further non-business day adds one
				// call level.
				return adjustToNextBusinessDay(startDate);
			}
		} catch (final ParseException e) {
			// An unparsable date is logged and returned unchanged.
			e.printStackTrace();
		}
		return startDate;

	}

	/**
	 * Load service limits.
	 *
	 * @param limitMap
	 *            the limit map
	 * @return the cut off time
	 */
	private final String loadServiceLimits(
			final HashMap<String, Float> limitMap, final String cuttOffString) {
		// Fills limitMap with each service limit's type and value and returns the cut-off time;
		// buildStatusMessage passes an empty map and a default cut-off.
		ServiceLimit[] limit = null;
		String cutOffTime = cuttOffString;
		ServiceLimitList serviceLimitList;
		// With zero or several pairs the chosen option decides: its service is looked up in
		// accountPairs2 by getTrimmedInput, and nothing is read unless both accounts are set and
		// that key has an entry.
		if (ValidationUtils.isEmpty(accountPairs)
				|| accountPairs.size() != 1) {
			if (!ValidationUtils.isEmpty(fromAccount)
					&& !ValidationUtils.isEmpty(toAccount)
					&& !ValidationUtils.isEmpty(accountPairs2)
					&& !ValidationUtils.isEmpty(accountPairs2
							.get(getTrimmedInput()))) {
				// The guard is always false, so the cut-off time and, below, the limit list come
				// from the accountPairs2 entry of the selected option.
				cutOffTime = (Integer.parseInt("0") != 0 ? null : accountPairs2
						.get(getTrimmedInput())).getCutOffTime();
				final Map<String, AccountPairService> pairs = Integer
						.parseInt("0") != 0 ? null : accountPairs2;
				serviceLimitList = pairs.get(getTrimmedInput())
						.getServiceLimitList();
				limit = serviceLimitList.getServiceLimit();
			}
		} else if (accountPairs.get(0).getServiceLimitList() != null) {
			serviceLimitList = (Integer.parseInt("0") == 0 ? accountPairs
					.get(0) : null).getServiceLimitList();
			limit = serviceLimitList.getServiceLimit();
		}
		// When no limit list was found the map is left as the caller gave it; a limit type listed
		// twice keeps the later value.
		if (limit != null) {
			for (final ServiceLimit limit2 : limit) {
				limitMap.put(limit2.getLimitType(), limit2.getLimitValue());
			}
		}
		return cutOffTime;
	}

	/**
	 * Gets the filtered accounts.
	 *
	 * @param txtView
	 *            the txt view
	 * @return list
	 */
	private final List<AccountData> getFilteredAccounts(final TextView txtView) {

		// stores the id of the view that asked for the account list
		final String routeKey;
		// Records the id of the requesting view in preferences before filtering, so later code can
		// tell which field the list was opened for.
		final String viewId;
		if (Integer.parseInt("0") != 0) {
			routeKey = R$1.toString(null, 0);
			viewId = "";
		} else {
			routeKey = R$1.toString("", 44);
			viewId = txtView.getId() + "";
		}
		// Always true, so the view id is always stored.
		if (Integer.parseInt("0") == 0) {
			prefs.put(routeKey, viewId);
		}

		// To list: applies when a from account is chosen and the request did not come from the
		// from field; otherwise the from list rules below apply, even when the to field asks.
		if (!ValidationUtils.isEmpty(accounts)
				&& txtView.getId() != accountTypeView.getId()
				&& !ValidationUtils.isEmpty(fromAccount)) {
			if (!fromAccount.getIsHostAccount().equals("")
					&& footerTextView != null) {
				footerTextView.setVisibility(View.GONE);
			}
			final List<AccountData> list = new ArrayList<AccountData>();
			// Skips an account whose status id is not an accepted value, whose host flag equals
			// the from account's, or whose incoming-transfer flag holds the excluded value; so the
			// to list never offers an account with the from account's host flag.
			for (final AccountData account : accounts) {
				final AccountData data;
				final String statusValue;
				if (Integer.parseInt("0") != 0) {
					data = null;
					statusValue = null;
				} else {
					data = account;
					statusValue = "";
				}

				if (!(statusValue.equalsIgnoreCase(data.getAccountStatusId())
						|| "".equalsIgnoreCase(data.getAccountStatusId())
						|| "".equalsIgnoreCase(data.getAccountStatusId()))
						|| data.getIsHostAccount().equals(
								fromAccount.getIsHostAccount())
						|| "".equals(data.getIsFTAllowedIn())) {
					continue;
				}
				list.add(data);

			}

			return list;
		} else {
			final List<AccountData> list = new ArrayList<AccountData>();
			if (!ValidationUtils.isEmpty(accounts)) {
				for (final AccountData account : accounts) {
					final AccountData data;
					final String flagValue;
					if (Integer.parseInt("0") != 0) {
						data = null;
						flagValue = null;
					} else {
						data = account;
						flagValue = "";
					}
					if (!flagValue.equals(data.getIsFTAllowedOut())) {
						list.add(data);
					}
				}
			}

			return list;
		}
	}

	/**
	 * Show the Account list popup
	 * 
	 * @param textView
	 *            Account type textview
	 */
	private final void showAccountList(PridaliaCustomTextview textView) {
		// Builds the filtered list first; an empty list leads to a message or the add-account
		// screen instead of a dialog.
		List<AccountData> accountsList = getFilteredAccounts((TextView) textView);
		EncryptedPreferences preferences = Integer.parseInt("0") == 0 ? super.prefs : null;
		// Prefers the risk status stored as JSON in preferences and falls back to the copy inside
		// ssoData when that is missing.
		String riskStatusJson = Integer.parseInt("0") == 0 ? preferences
				.get(XorStrings.getChars(1813, "")) : null;
		GetRiskStatusWSRs getRiskStatusWSRs = (GetRiskStatusWSRs) JsonUtils
				.fromJson3(riskStatusJson, GetRiskStatusWSRs.class);
		if (ValidationUtils.isEmpty(getRiskStatusWSRs)) {
			getRiskStatusWSRs = ssoData.getGetRiskStatusWSRs();
		}
		// No eligible account: if a from account with the compared host flag is chosen, a profile
		// on hold gets a dialog and otherwise the add-account screen opens; without such a from
		// account the suspended-account message is shown.
		if (ValidationUtils.isEmpty(accountsList)) {
			// Check if default account
			if (!ValidationUtils.isEmpty((Object) fromAccount)
					&& fromAccount.getIsHostAccount().equals("")) {

				if (ValidationUtils.isProfileOnHold(getRiskStatusWSRs, getActivity())) {
					Resources resources = getResources();
					String pattern = Integer.parseInt("0") == 0 ? resources
							.getString(R.string.profile_on_hold_msg) : null;
					String tnZeroSymbol = getResources().getString(
							R.string.tn_transferfund_zeroSymbol);
					TnSsoData data = Integer.parseInt("0") == 0 ? ssoData : null;
					String message;
					if (Integer.parseInt("0") == 0) {
						// The profile-on-hold text holds a placeholder equal to the zero-symbol
						// resource, which is replaced by a CE property value.
						message = pattern.replace(tnZeroSymbol,
								BankingUtils.getCePropertyValue(data,
										R$1.toString("", -7)));
					} else {
						message = pattern;
					}
					showDialog((String) null, message);
				} else {
					replaceFragment(new AccountFragment(), super.container.getId(), true);
				}
			} else {
				String msg = getResources().getString(
						R.string.hostaccount_suspended_msg);
				showDialog((String) null, msg);
			}
		} else {
			// Non-empty list: the list layout is inflated into a dialog anchored at the bottom
			// with a transparent window background, then shown and resized.
			AlertDialog.Builder builder = new AlertDialog.Builder(
					getActivity(), R.style.MyDialogTheme);
			FragmentActivity activity = Integer.parseInt("0") == 0 ? getActivity() : null;
			View title = LayoutInflater.from(activity).inflate(
					R.layout.tn_transferfund_accountlist, null);
			if (Integer.parseInt("0") == 0) {
				builder.setView(title);
			}
			AlertDialog dialog = builder.create();
			if (Integer.parseInt("0") == 0) {
				accountDialog = dialog;
			}
			// accountDialog was assigned just above because the guard is zero, so getWindow is
			// called on the new dialog.
			Window window = accountDialog.getWindow();
			ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
			if (Integer.parseInt("0") == 0) {
				window.setBackgroundDrawable(colorDrawable);
			}
			accountDialog.getWindow().setGravity(Gravity.BOTTOM);
			if (Integer.parseInt("0") == 0) {
				accountDialog.show();
			}
			FragmentActivity dialogActivity = getActivity();
			WindowManager.LayoutParams layoutParams = null;
			if (Integer.parseInt("0") == 0) {
				ValidationUtils.resizeDialog(dialogActivity, accountDialog);
				layoutParams = new WindowManager.LayoutParams();
			}
			// Copy the alert dialog window attributes to new layout
			// manager window
			layoutParams.copyFrom(accountDialog.getWindow().getAttributes());
			// Get the real screen size
			DisplayMetrics metrics = Integer.parseInt("0") == 0 ? new DisplayMetrics() : null;
			FragmentActivity displayActivity = getActivity();
			if (Integer.parseInt("0") == 0) {
				displayActivity.getWindowManager().getDefaultDisplay()
						.getMetrics(metrics);
			}
			// Header and footer views come from the freshly inflated layout and replace the fields
			// headerTextView and footerTextView each time the list opens.
			View listView = title.findViewById(R.id.tn_accListview);
			PridaliaCustomListView listViewAccountsList = null;
			View separator = null;
			if (Integer.parseInt("0") == 0) {
				listViewAccountsList = (PridaliaCustomListView) listView;
				separator = title.findViewById(R.id.view);
			}
			PridaliaCustomView separatorView = (PridaliaCustomView) separator;
			View header = Integer.parseInt("0") == 0 ? title
					.findViewById(R.id.tn_TxtAccHeader) : null;
			headerTextView = (PridaliaCustomTextview) header;
			footerTextView = (PridaliaCustomTextview) (Integer.parseInt("0") != 0 ? null
					: title.findViewById(R.id.tn_TxtAccFooter));
			// A CE property switches the header and footer between debit card wording and account
			// wording; without CE properties the layout's own texts stay.
			if (!ValidationUtils.isEmpty((Object) ssoData)
					&& !ValidationUtils.isEmpty(ssoData
							.getGetNamedCEPropertiesWSRs())
					&& !ValidationUtils.isEmpty(ssoData.getGetNamedCEPropertiesWSRs(
							).getCeDataProperties())) {
				// Show the debit card labels when the CE property matches;
				// otherwise show the account labels
				int propertyKey = Integer.parseInt("0") == 0 ? 108 : 1;
				String cardProperty = BankingUtils.getCePropertyValue(ssoData,
						XorStrings.getChars(propertyKey, ""));
				if (!ValidationUtils.isEmpty(cardProperty)
						&& R$1.toString("", 493).equalsIgnoreCase(cardProperty)) {
					Resources resources = Integer.parseInt("0") == 0 ? getResources() : null;
					headerTextView
							.setText(resources
									.getString(
											R.string.tn_select_account_debitcard_label));
					PridaliaCustomTextview footer = Integer.parseInt("0") == 0 ? footerTextView : null;
					footer
							.setText(getResources()
									.getString(
											R.string.tn_transferfund_addnewcardlabel));
				} else {
					Resources resources = Integer.parseInt("0") == 0 ? getResources() : null;
					headerTextView.setText(resources.getString(
							R.string.tn_transferfund_selectaccount_hint));
					footerTextView.setText(getResources().getString(
							R.string.tn_transferfund_addnewlabel));
				}
			}
			PridaliaCustomTextview footerView = footerTextView;
			int selectedViewId = 1;
			if (Integer.parseInt("0") == 0) {
				footerView.setOnClickListener(this);
				selectedViewId = textView.getId();
			}
			// For the to field with a from account of the compared host flag the footer is hidden;
			// every other case shows it.
			if (selectedViewId == addNewCardView.getId()
					&& !ValidationUtils.isEmpty((Object) fromAccount)) {
				if (!ValidationUtils.isEmpty(fromAccount.getIsHostAccount())
						&& fromAccount.getIsHostAccount().equalsIgnoreCase("")) {
					footerTextView.setVisibility(View.GONE);
				}
			} else {
				footerTextView.setVisibility(View.VISIBLE);
			}

			// Reset the stored value when the account type view opened the list
			if (textView == accountTypeView) {
				EncryptedPreferences typePrefs = super.prefs;
				if (Integer.parseInt("0") == 0) {
					typePrefs.put(R$1.toString("", 23 * 41), "");
				}
			}
			TransferAccountListAdapter accountLstAdapter = new TransferAccountListAdapter(
					getActivity(), R.layout.tn_transferfund_listview_item,
					accountsList, textView, accountTypeView, ssoData);
			// Measure the rows of the list
			if (accountLstAdapter.getCount() > 6) {
				for (int i = 0; i < 7; i++) {
					accountLstAdapter.getView(i, null, listViewAccountsList)
							.measure(0, 0);
				}
			} else {
				for (int i = 0; i < accountLstAdapter.getCount(); i++) {
					accountLstAdapter.getView(i, null, listViewAccountsList)
							.measure(0, 0);
				}
			}
			listViewAccountsList.setAdapter(accountLstAdapter);
			// The CE property read here and the boolean read below are only written to the debug
			// log.
			String propertyLogTag = Integer.parseInt("0") == 0 ? R$1
					.toString("", 857 / 230) : null;
			StringBuilder propertyLog = new StringBuilder();
			if (Integer.parseInt("0") == 0) {
				propertyLog.append("");
			}
			TnSsoData logData = ssoData;
			String propertyName = Integer.parseInt("0") == 0 ? R$1
					.toString("", 125 + 38) : null;
			String propertyMessage = propertyLog.append(
					BankingUtils.getCePropertyValue(logData, propertyName))
					.toString();
			if (Integer.parseInt("0") == 0) {
				DebugLog.logObject(propertyLogTag, (Object) propertyMessage);
			}
			String enableValue = Integer.parseInt("0") == 0 ? ValidationUtils
					.getCeProperty(ssoData, R$1.toString("", 685 / 106)) : null;
			boolean enable = Boolean.valueOf(enableValue);
			String enableLogTag = Integer.parseInt("0") == 0 ? R$1.toString("",
					84 + 67) : null;
			StringBuilder enableLog = new StringBuilder();
			if (Integer.parseInt("0") == 0) {
				enableLog.append("");
			}
			DebugLog.logObject(enableLogTag,
					(Object) enableLog.append(enable).toString());
			// RowClickListener receives the shown list and the requesting text view, so it can
			// tell which field the picked row fills.
			listViewAccountsList
					.setOnItemClickListener(new RowClickListener(this,
							accountsList, textView));
		}

	}

    // Prepares the arguments for the selected account and opens the screen matching the FI's verification modes.
    private final void showVerificationScreen(final GetFISeedDataWSRs fiSeedDataRsObj, final AccountData accountData, final String favrFIName) {

        String accountNickName = "";
        // Nothing happens unless seed data with at least one FI entry is present; both
        // verification modes are read from the first FI entry only.
        if (fiSeedDataRsObj != null && !ValidationUtils.isEmpty(fiSeedDataRsObj.getFiinfo())) {
            final List<Fiinfo> fiInfoList = fiSeedDataRsObj.getFiinfo();
            final Fiinfo fiInfo2 = fiInfoList.get(0);
            final boolean isOnlineVerification = Boolean.valueOf(fiInfo2.getFiverificationMode().getOnlineVerification());
            final List<Fiinfo> fiinfoList = fiSeedDataRsObj.getFiinfo();
            final boolean isTrialDeposit = Boolean.valueOf(fiinfoList.get(0).getFiverificationMode().getTrialDeposit());
            boolean isDisplayed = false;
            final ArrayList<Fiinfo> fiInfoArray = (ArrayList<Fiinfo>) fiSeedDataRsObj.getFiinfo();
            final ActivationSummaryFragment activationFrag = new ActivationSummaryFragment();
            final AccountSelectionFragment accountSelectionFrag = new AccountSelectionFragment();
            final AccountsFragment accSumFrag = new AccountsFragment();
            // A null account also ends the method without any screen or message.
            if (accountData != null) {
                final RTVerificationDetails rtVariablesObj = accountData.getRTVerificationDetails();
                final String remainingAttempts = rtVariablesObj.getRemainingAttempts();
                DebugLog.logObject(R$1.toString("", -72), (Object) remainingAttempts);
                final int numberOfAttempts = BankingUtils.parseIntSafe(remainingAttempts);
                final ProcessSSOKeyWSRs ssoKeyObj = ssoData.getProcessSSOKeyWSRs();
                // The home nickname is taken from the SSO key data when present and otherwise
                // stays empty.
                if (!ValidationUtils.isEmpty(ssoKeyObj)) {
                    accountNickName = ssoKeyObj.getHomeNickName();
                    DebugLog.logObject(R$1.toString("", 108), (Object) ("" + ssoKeyObj.getHomeNickName()));
                }
                // Trial deposit status 1 or 2 prepares arguments with the account; 3, 5 or 6 only
                // marks the account as handled; any other status leaves isDisplayed false so the
                // branches below decide.
                if (isTrialDeposit) {
                    final int openStatus = accountData.getCdStatus();
                    switch (openStatus) {
                        case 1:
                        case 2:
                            fragmentArgs = new Bundle();
                            fragmentArgs.putSerializable(XorStrings.getChars(49, ""), accountData);
                            isDisplayed = true;
                            break;
                        case 3:
                        case 5:
                        case 6:
                            isDisplayed = true;
                            break;
                    }
                }

                // Online verification applies when the account was not handled above, remaining
                // attempts are above zero and its display type is none of three excluded types.
                if (!isDisplayed && isOnlineVerification && numberOfAttempts > 0
                        && !accountData.getAccountTypeForDisplay().equalsIgnoreCase(
                                R$1.toString("", 3233))
                        && !accountData.getAccountTypeForDisplay().equalsIgnoreCase(
                                R$1.toString("", 5))
                        && !accountData.getAccountTypeForDisplay().equalsIgnoreCase(
                                XorStrings.getChars(-27, ""))) {
                    fragmentArgs = new Bundle();
                    fragmentArgs.putSerializable(R$1.toString("", 181), fiInfoArray.get(0));
                    fragmentArgs.putSerializable(R$1.toString("", -80), accountData);
                    fragmentArgs.putSerializable(R$1.toString("", 1015), accountData);
                } else if (!isDisplayed && isTrialDeposit) {
                    fragmentArgs = new Bundle();
                    fragmentArgs.putSerializable(R$1.toString("", 6), accountNickName);
                }

                // A screen opens only when some branch created arguments; otherwise the
                // verification failure dialog is shown.
                if (fragmentArgs != null) {
                    fragmentArgs.putSerializable(XorStrings.getChars(98, ""), accountData);

                    // A single FI entry is passed as is; with several, each whose name equals
                    // favrFIName ignoring case is stored under the same key, so the last match
                    // wins and nothing is stored when none matches.
                    if (fiInfoArray.size() == 1) {
                        fragmentArgs.putSerializable(
                                R$1.toString("", 6),
                                fiInfoArray.get(0));
                        DebugLog.logObject(XorStrings.getChars(51, ""), (Object) ("" + fiInfoArray.get(0).getFiname()));

                    } else {
                        for (final Fiinfo fi : fiInfoArray) {
                            DebugLog.logObject(R$1.toString("", 3), (Object) ("" + fi.getFiname()));
                            if (fi.getFiname().equalsIgnoreCase(favrFIName)) {
                                DebugLog.logObject(R$1.toString("", -6), (Object) ("" + fi.getFiname()));
                                fragmentArgs.putSerializable(
                                        XorStrings.getChars(58, ""),
                                        fi);
                            }
                        }
                    }
                    fragmentArgs
                            .putSerializable(
                                    XorStrings.getChars(103, ""),
                                    accountNickName);
                    // Screens are tried in order: account summary for online verification,
                    // activation summary for a trial deposit not yet handled, and account
                    // selection for status 1 or 2; the first two return at once.
                    if (!isDisplayed && isOnlineVerification && numberOfAttempts > 0
                            && !accountData.getAccountTypeForDisplay().equalsIgnoreCase(
                                    R$1.toString("", 200))
                            && !accountData.getAccountTypeForDisplay().equalsIgnoreCase(
                                    R$1.toString("", 7))
                            && !accountData.getAccountTypeForDisplay().equalsIgnoreCase(
                                    XorStrings.getChars(93, ""))) {
                        accSumFrag.setArguments(fragmentArgs);
                        showFragment(accSumFrag,
                                super.container.getId(), true);
                        return;
                    }
                    if (!isDisplayed && isTrialDeposit) {
                        activationFrag.setArguments(fragmentArgs);
                        showFragment(activationFrag,
                                super.container.getId(), true);
                        return;
                    }
                    if (isTrialDeposit) {
                        final int cdStatus = accountData.getCdStatus();
                        if (cdStatus == 1 || cdStatus == 2) {
                            accountSelectionFrag.setArguments(fragmentArgs);
                            showFragment(
                                    accountSelectionFrag,
                                    super.container.getId(), true);
                        }
                    }

                } else {
                    showDialog((String) null,
                            getResources()
                                    .getString(
                                            com.pridalia.fsvframework.R.string.tn_account_verifi_failure_msg));
                }
            }
        }
    }

	/**
	 * Only recomputes the submit button state; onRefresh goes through here.
	 */
	public static void refreshAccounts(AccountDatePickerFragment thiz) {
		thiz.updateSubmitState();
	}

	/**
	 * updating banner text
	 */
	public static void showBannerMessage(AccountDatePickerFragment thiz, String value, int visibility) {
		// showBannerMessage, showAlertDialog and showConfirmDialog are static wrappers that let
		// the listener classes reach private methods, and each drops a ProcessingException.
		try {
			thiz.updateBanner(value, visibility);
		} catch (ProcessingException e) {
		}
	}

	/**
	 * showing the dialog to user.
	 */
	public static void showAlertDialog(AccountDatePickerFragment thiz, String title, String message) {
		try {
			thiz.showDialog(title, message);
		} catch (ProcessingException e) {
		}
	}

	/**
	 * showing the dialog to user.
	 */
	public static void showConfirmDialog(AccountDatePickerFragment thiz, String title, String message,  AccountData confirmation, String to, String from) {
		try {
			thiz.showConfirmation(title, message, confirmation, to, from);
		} catch (ProcessingException e) {
		}
	}

	/**
	 * updating banner text
	 * @param text
	 * @param visibility
	 */
	private void updateBanner(String text, int visibility) {
		// The guard is zero, so the banner always takes the given visibility; the text is set even
		// when hiding, which is why callers pass an empty text with View.GONE to clear it.
		if (Integer.parseInt("0") == 0) {
			bannerLayout.setVisibility(visibility);
		}
		bannerText.setText(text);
		if (visibility == View.VISIBLE) {
			bannerLayout.setFocusable(true);

			// With announcement text and touch exploration on, the banner is made important for
			// accessibility and focus events are sent for it.
			if (!ValidationUtils.isEmpty(super.announcementText) && super.touchExploration) {
				if (Integer.parseInt("0") == 0) {
					bannerLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
					bannerLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
				}
				bannerLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
			}

			// A visible banner always receives focus through setFocusedView; a hidden one leaves
			// focus where it was.
			setFocusedView(bannerLayout);
		}
	}

	/**
	 * displaying the dialog to the user.
	 * @param title
	 * @param message
	 */
	private void showDialog(String title, String message) {
		// The single button's handler dismisses the dialog and, for one title value, also hides
		// the email validation area; a ProcessingException while building it is dropped.
		try {
			ValidationUtils.showAlertDialog(getActivity(), title, message, R$1.toString("", -56), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					if ("".equals(title)) {
						accountLayout2.setVisibility(View.GONE);
					}
					dialog.dismiss();

				}
			}, false);
		} catch (ProcessingException e) {
		}
	}

	/**
	 * displaying Confirmation dialog to the user.
	 * @param title
	 * @param message
	 * @param confirmation
	 * @param to
	 * @param from
	 */
	private void showConfirmation(String title, String message, AccountData confirmation, String to, String from) {
		// The positive action goes to TransferConfirmListener with the given account, the negative
		// one only dismisses the dialog.
		try {
			ValidationUtils.showConfirmationDialog(getActivity(), title, message, to, from, new TransferConfirmListener(
					AccountDatePickerFragment.this, confirmation), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {
						dialog.dismiss();
					} catch (ProcessingException e) {
					}
				}
			}, true);
		} catch (ProcessingException e) {
		}
	}

	/**
	 * Pass the From & To account details, Date , Amount and Flow type to the
	 * AccountPickerFragment.
	 * **/
	private void showDetailFragment(boolean isGetDetailCall) {
		// Collects the date, amount, schedule and flow state into a bundle for
		// AccountPickerFragment and replaces this screen with it; onClick calls it for the date
		// field when a schedule exists and for the recurring summary.
		AccountPickerFragment accountPickerFragmentDetail = new AccountPickerFragment();

		// Create the Bundle object to pass data to the next fragment
		Bundle bundle;
		if (Integer.parseInt("0") != 0) {
			accountPickerFragmentDetail = null;
			bundle = null;
		} else {
			bundle = new Bundle();
		}
		// The number is sent as an int, so accountNumber must be numeric after trimming.
		if (!ValidationUtils.isEmpty(accountNumber)) {
			bundle.putInt(R$1.toString("", 375), Integer.valueOf(accountNumber.trim()));
		}
		String date;
		if (Integer.parseInt("0") != 0) {
			date = null;
		} else {
			// The date field text is reformatted by DateUtils before sending and left out when the
			// result is empty.
			date = DateUtils.reformatDate(dateText3.getText().toString());
		}

		bundle.putString(StringDecoder.getChars(-78, ""), channelCode);
		if (!ValidationUtils.isEmpty(date)) {
			bundle.putString(R$1.toString("", 221), date);
		}
		// Only the presence of errorCode is passed on, as a fixed value, not the code itself.
		if (!ValidationUtils.isEmpty(errorCode)) {
			bundle.putString(StringDecoder.getChars(6, ""), StringDecoder.getChars(3, ""));
		}

		bundle.putString(StringDecoder.getChars(10, ""), dateText);
		bundle.putString(R$1.toString("", 4), customerId);
		bundle.putInt(R$1.toString("", 80), selectedIndex2);
		DebugLog.logString(StringDecoder.getChars(-20, ""), StringDecoder.getChars(-35, "") + amountText);

		if (!ValidationUtils.isEmpty(amountText)) {
			if (amountText.contains("")) {
				bundle.putString(R$1.toString("", 4), AmountFormatter.formatAmount(amountText.trim()));
			} else if (amountText.contains("")) {
				bundle.putString(R$1.toString("", -42), amountText.replace("", ""));
			} else {
				bundle.putString(R$1.toString("", 146), amountText);
			}
		}

		// Setting the value whether we need to get details or not.
		if (isGetDetailCall) {
			bundle.putBoolean(StringDecoder.getChars(375, ""), isGetDetailCall);
		} else {
			bundle.putBoolean(StringDecoder.getChars(-3, ""), isGetDetailCall);
		}

		bundle.putInt(R$1.toString("", 4), flowType);

		// Set Arguments
		accountPickerFragmentDetail.setArguments(bundle);

		// Pass the data to the next Fragment
		replaceFragment(accountPickerFragmentDetail, super.container.getId(), true);
	}

	/**
	 * Checks whether the service applies to the selected From and To accounts.
	 * **/
	private boolean isMatchingService(AccountPairService apsvc) {
		// Matches when the ownership model equals the expected value and the service links the two
		// chosen CFIIDs in either orientation with an accepted direction, speed and credit
		// release. fromAccount and toAccount must both be set; buildServiceList calls this only
		// then.
		if ((Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(3, "")).equals(apsvc.getOwnershipModel())) {
			// First orientation: the from account is the host CFIID and the to account the
			// non-host CFIID.
			if (apsvc.getHostCFIID() != null && fromAccount.getCFIID().equals(apsvc.getHostCFIID())) {
				if (apsvc.getNonHostCFIID() != null && toAccount.getCFIID().equals(apsvc.getNonHostCFIID())) {
					// Direction is compared after toLowerCase, speed and credit release ignoring
					// case. Of the four accepted combinations one accepts any credit release, one
					// needs it empty and two need a specific value.
					if ((Integer.parseInt("0") == 0 ? R$1.toString("", 1325) : "").equals(apsvc.getDirection().toLowerCase())
							&& (Integer.parseInt("0") == 0 ? R$1.toString("", 4) : "").equalsIgnoreCase(apsvc.getSpeed())) {
						return true;
					} else if ((Integer.parseInt("0") == 0 ? R$1.toString("", 24) : "").equals(apsvc.getDirection().toLowerCase())
							&& (Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(58, "")).equalsIgnoreCase(apsvc.getSpeed())
							&& ValidationUtils.isEmpty(apsvc.getCreditRelease())) {
						return true;
					} else if (R$1.toString("", Integer.parseInt("0") != 0 ? 1 : 62).equals(apsvc.getDirection().toLowerCase())
							&& (Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(2475, "")).equalsIgnoreCase(apsvc.getSpeed())
							&& (Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(-48, "")).equalsIgnoreCase(apsvc.getCreditRelease())) {
						return true;
					} else if (R$1.toString("", Integer.parseInt("0") != 0 ? 1 : 111).equals(apsvc.getDirection().toLowerCase())
							&& (Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(20, "")).equalsIgnoreCase(apsvc.getSpeed())
							&& ((Integer.parseInt("0") == 0 ? R$1.toString("", 6) : "").equalsIgnoreCase(apsvc.getCreditRelease()))) {
						return true;
					}
				}
			}
			// Second orientation, reached when the first did not match: the to account is the host
			// and the from account the non-host, with its own four accepted combinations.
			if (apsvc.getHostCFIID() != null && toAccount.getCFIID().equals(apsvc.getHostCFIID())) {
				if (apsvc.getNonHostCFIID() != null && fromAccount.getCFIID().equals(apsvc.getNonHostCFIID())) {
					if ((Integer.parseInt("0") == 0 ? R$1.toString("", 4) : "").equals(apsvc.getDirection().toLowerCase())
							&& (Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(4, "")).equalsIgnoreCase(apsvc.getSpeed())) {
						return true;
					} else if ((Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(1519, "")).equals(apsvc.getDirection().toLowerCase())
							&& (Integer.parseInt("0") == 0 ? R$1.toString("", 5) : "").equalsIgnoreCase(apsvc.getSpeed())
							&& ValidationUtils.isEmpty(apsvc.getCreditRelease())) {
						return true;
					} else if ((Integer.parseInt("0") == 0 ? R$1.toString("", 527) : "").equals(apsvc.getDirection().toLowerCase())
							&& R$1.toString("", Integer.parseInt("0") != 0 ? 1 : 2585).equalsIgnoreCase(apsvc.getSpeed())
							&& (Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(188, "")).equalsIgnoreCase(apsvc.getCreditRelease())) {
						return true;
					} else if ((Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(1785, "")).equals(apsvc.getDirection().toLowerCase())
							&& (Integer.parseInt("0") == 0 ? R$1.toString("", -22) : "").equalsIgnoreCase(apsvc.getSpeed())
							&& (Integer.parseInt("0") == 0 ? StringDecoder.getChars(3477, "") : null).equalsIgnoreCase(apsvc.getCreditRelease())) {
						return true;
					}
				}
			}
		}

		// Any other ownership model or CFIID pairing is rejected.
		return false;
	}

	public static boolean setEndDateSet(AccountDatePickerFragment thiz, boolean isEndDateSet) {
		try {
			thiz.isEndDateSet = isEndDateSet;
			return isEndDateSet;
		} catch (ProcessingException e) {
			return false;
		}
	}

	public static PridaliaCustomTextview getAmountView(AccountDatePickerFragment thiz) {
		return thiz.amountView;
	}

	public static PridaliaCustomEdittext getAmountEdit(AccountDatePickerFragment thiz) {
		return thiz.amountEdit;
	}

	public static double getAmount(AccountDatePickerFragment thiz) {
		return thiz.amount;
	}

	public static PridaliaCustomTextview getBalanceLabel(AccountDatePickerFragment thiz) {
		return thiz.balanceLabel;
	}

	/**
	 * Returns the amount recorded by the last submitTransfer call or submit click, not a service
	 * fee.
	 */
	public static double getFee(AccountDatePickerFragment thiz) {
		return thiz.fee;
	}

	public static PridaliaCustomRelativeLayout getAccountLayout2(AccountDatePickerFragment thiz) {
		return thiz.accountLayout2;
	}

	public static FragmentRequestTask getSelectedAccount(AccountDatePickerFragment thiz) {
		return thiz.selectedAccount;
	}

	public static int setIndex(AccountDatePickerFragment thiz, int index) {
		try {
			thiz.index = index;
			return index;
		} catch (ProcessingException e) {
			return 0;
		}
	}

	public static PridaliaCustomLinearlayout getAccountLayout(AccountDatePickerFragment thiz) {
		return thiz.accountLayout;
	}

	/**
	 * Lets other classes set the from account that getFilteredAccounts, buildServiceList and
	 * isMatchingService read.
	 */
	public static AccountData setFromAccount(AccountDatePickerFragment thiz, AccountData fromAccount) {
		try {
			thiz.fromAccount = fromAccount;
			return fromAccount;
		} catch (ProcessingException e) {
			return null;
		}
	}

	public static String setDateText2(AccountDatePickerFragment thiz, String dateText2) {
		try {
			thiz.dateText2 = dateText2;
			return dateText2;
		} catch (ProcessingException e) {
			return null;
		}
	}

	/**
	 * Moves the given date forward one day at a time while it is not a business day.
	 */
	private String skipNonBusinessDays(String date) {
		// Same idea as adjustToNextBusinessDay but stepping forward: each non-business day moves
		// the date one day later until a business day is reached.
		DateFormat format = new SimpleDateFormat(R$1.toString("", 77));
		try {
			Date parsed = format.parse(date);
			if (BankingUtils.isNonBusinessDay(date, ssoData)) {
				// one day in milliseconds
				Date nextDay = new Date(parsed.getTime() + 86400000L);
				if (Integer.parseInt("0") != 0) {
					date = null;
				} else {
					date = format.format(nextDay);
				}
				// If the input and the following day are both non-business days, the second
				// recursive call returns the day two days later.
				return skipNonBusinessDays(date);
			}
		} catch (ParseException e) {
			// An unparsable date is logged and returned as given.
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * Places each service of the list by its speed and credit release for the given filter.
	 * @param list
	 * @param filter
	 * @return
	 */
	private List<AccountPairService> applyServiceFilter(List<AccountPairService> list, String filter) {
		// Reorders in place by swapping each service into slot 0, 1 or 2 according to its speed
		// and, for the second speed, the account group filter and credit release.
		if (!ValidationUtils.isEmpty(list)) {
			int index = 0;
			// List.set does not change the size, and on the ArrayList built in buildServiceList it
			// raises no concurrent modification error; the element swapped into the current slot
			// is not examined again.
			for (AccountPairService apsvc : list) {
				if (StringDecoder.getChars(-14, "").equalsIgnoreCase(apsvc.getSpeed())) {
					// Services with the first speed value always go to the front slot.
					swapAccountPairs(index, 0, list);

				} else if ((Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(4, "")).equalsIgnoreCase(apsvc.getSpeed())) {
					// For this filter a credit release equal to one value sends the service to
					// slot 2, and any other or missing credit release to slot 1.
					if (R$1.toString("", 1209).equalsIgnoreCase(filter)) {
						if (!ValidationUtils.isEmpty((Object) apsvc.getCreditRelease())) {
							if (StringDecoder.getChars(54, "").equalsIgnoreCase(apsvc.getCreditRelease())) {
								swapAccountPairs(index, 2, list);
							} else {
								swapAccountPairs(index, 1, list);
							}
						} else {
							swapAccountPairs(index, 1, list);
						}
					} else if (StringDecoder.getChars(93, "").equalsIgnoreCase(filter)) {
						// For the other filter only two credit release values move the service, to
						// slot 1 or slot 2; other services keep their place.
						if (!ValidationUtils.isEmpty((Object) apsvc.getCreditRelease())
								&& StringDecoder.getChars(1121, "").equalsIgnoreCase(apsvc.getCreditRelease())) {
							swapAccountPairs(index, 1, list);
						} else if (!ValidationUtils.isEmpty((Object) apsvc.getCreditRelease())
								&& R$1.toString("", 3).equalsIgnoreCase(apsvc.getCreditRelease())) {
							swapAccountPairs(index, 2, list);
						}
					}
				}
				index++;
			}
		}
		// Returns the accountPairs field rather than the parameter; buildServiceList passes that
		// same field, so the caller gets the reordered list. With two services, a move to slot 2
		// is out of range and swapAccountPairs leaves both in place.
		return accountPairs;
	}

    /**
     * Look at the state of the arguments/saved instance and restore it to a place that the user navigated
     *
     * @param savedInstanceState the saved state, may be empty
     */
    private final void restoreState(Bundle savedInstanceState) {

        DebugLog.logString(XorStrings.getChars(141, ""), R$1.toString("", 231));

        // An empty bundle skips all restoring and goes straight to populateAccounts.
        if (ValidationUtils.isEmpty(savedInstanceState)) {
            DebugLog.logString(XorStrings.getChars(51, ""), R$1.toString("", 130));
        } else {

            // A stored marker selects the path: one value restores the schedule fields and
            // returns, another goes back, and any other only logs and reloads the accounts.
            final String t = savedInstanceState.getString(R$1.toString("", 441));
            // errorCode is cleared first so a bundle without one leaves no stale code.
            errorCode = "";

            if (XorStrings.getChars(4, "").equalsIgnoreCase(t)) {
                selectedIndex2 = savedInstanceState.getInt(XorStrings.getChars(161, ""), 0);
                accountNumber = savedInstanceState.getString(XorStrings.getChars(123, ""));

                amountText = savedInstanceState.getString(R$1.toString("", -16));
                channelCode = savedInstanceState.getString(XorStrings.getChars(1107, ""));
                dateText = savedInstanceState.getString(R$1.toString("", 4));
                customerId = savedInstanceState.getString(XorStrings.getChars(2257, ""));
                flowType = savedInstanceState.getInt(XorStrings.getChars(1083, ""), 0);

                if (!ValidationUtils.isEmpty(savedInstanceState.getString(R$1.toString("", 6)))) {
                    errorCode = savedInstanceState.getString(R$1.toString("", 86));
                }

                String logData = new StringBuilder()
                        .append("")
                        .append(dateText).toString();

                DebugLog.logObject(R$1.toString("", 57), logData);

                logData = new StringBuilder()
                        .append("")
                        .append(customerId).toString();

                DebugLog.logObject(XorStrings.getChars(-39, ""), logData);

                // accountFilter prefers dateText; with only customerId it becomes customerId in
                // storage format.
                if (!ValidationUtils.isEmpty(dateText)) {
                    DebugLog.logObject(XorStrings.getChars(63, ""), dateText);

                    accountFilter = dateText;

                    DebugLog.logObject(R$1.toString("", -52), accountFilter);
                } else if (!ValidationUtils.isEmpty(customerId)) {

                     accountFilter = ValidationUtils.toStorageFormat(customerId);
                }

                // With both account fields already filled, services are fetched again without
                // starting the transfer call.
                if (!ValidationUtils.isEmpty(accountTypeView.getText().toString())
                        &&
                        !ValidationUtils.isEmpty(addNewCardView.getText().toString())) {
                    submitTransfer(true, false);
                }

                if (!ValidationUtils.isEmpty(dateText)) {

                    dateText3.setText(ValidationUtils.formatDateUs(dateText));
                } else if (!ValidationUtils.isEmpty(customerId)) {

                    dateText3.setText(customerId);
                }

                if (!ValidationUtils.isEmpty(savedInstanceState)
                        && !ValidationUtils.isEmpty(XorStrings.getChars(-69, ""))) {
                    feeLabel.setText(getResources().getString(R.string.tn_transferfund_startlabel));

                    accountLabel2.setText(R$1.toString("", 4));


                    recurringIcon.setVisibility(View.GONE);
                    amountView.setVisibility(View.VISIBLE);

                    // Summary by schedule end type: 0 until cancelled, 1 until an amount is paid,
                    // 2 a number of payments, 3 an end date; any other value returns before focus
                    // moves.
                    switch (selectedIndex2) {
                        case 0:

                            amountView.setText(new StringBuilder()
                                    .append(channelCode)
                                    .append("\n")
                                    .append(getResources()
                                            .getString(R.string.tn_recurring_until_text))
                                    .append(" ")
                                    .append(getResources()
                                            .getString(R.string.tn_recurring_cancel_text))
                                    .toString());

                            break;
                        case 1:

                            // For end type 1 amountText is the restored amount, formatted by
                            // AmountFormatter; for type 2 it is shown as the payment count.
                            amountView.setText(new StringBuilder()
                                    .append(channelCode)
                                    .append("\n")
                                    .append(getResources()
                                            .getString(R.string.tn_recurring_until_text))
                                    .append(" ")
                                    .append(AmountFormatter.formatAmount(amountText))
                                    .append(" ")
                                    .append(getResources()
                                            .getString(R.string.tn_recurring_is_paid_text))
                                    .toString());

                            break;
                        case 2:

                            amountView.setText(new StringBuilder()
                                    .append(channelCode)
                                    .append("\n")
                                    .append(getResources()
                                            .getString(R.string.tn_recurring_until_text))
                                    .append(" ")
                                    .append(amountText)
                                    .append(" ")
                                    .append(getResources()
                                            .getString(R.string.tn_recurring_numberof_payments_text))
                                    .append(" ")
                                    .append(getResources()
                                            .getString(R.string.tn_recurring_are_paid_text))
                                    .toString());

                            break;
                        case 3: {

                            final SimpleDateFormat format = new SimpleDateFormat(
                                    R$1.toString("", 5));
                            // For end type 3 amountText holds a date string, parsed with the
                            // Date(String) constructor and shown with a pattern.
                            final Date date =
                                    new Date(
                                            amountText);

                            amountView.setText(new StringBuilder()
                                    .append(channelCode)
                                    .append("\n")
                                    .append(getResources()
                                            .getString(R.string.tn_recurring_until_text))
                                    .append(" ")
                                    .append(format.format(date))
                                    .toString());
                            break;
                        }

                        default:

                            return;
                    }

                    setFocusedView(amountView);
                }
                // The restore path returns here, before populateAccounts, so accounts are not
                // reloaded on it.
                return;
            } else if (R$1.toString("", 27).equalsIgnoreCase(t)) {
                DebugLog.logObject(XorStrings.getChars(2021, ""), R$1.toString("", 92));

                // Goes back through the activity and returns without reloading accounts.
                getActivity().onBackPressed();

                accountLayout2.setVisibility(View.GONE);
                accountSectionLayout.setVisibility(View.GONE);
                return;
            } else {
                DebugLog.logString(XorStrings.getChars(178, ""), R$1.toString("", 1887));
            }
        }

        // Reached only for an empty bundle or an unknown marker.
        populateAccounts();
    }

	public static boolean setIsFromAccountSelected(AccountDatePickerFragment fragment, boolean isFromAccountSelected) {
		try {
			fragment.isFromAccountSelected = isFromAccountSelected;
			return isFromAccountSelected;
		} catch (ProcessingException e) {
			return false;
		}
	}

	public static int setMonth(AccountDatePickerFragment fragment, int month) {
		try {
			fragment.month = month;
			return month;
		} catch (ProcessingException e) {
			return 0;
		}
	}

	public static PridaliaCustomTextview getAccountLabel2(AccountDatePickerFragment fragment) {
		return fragment.accountLabel2;
	}

	public static String setFormattedDate(AccountDatePickerFragment fragment, String formattedDate) {
		try {
			fragment.formattedDate = formattedDate;
			return formattedDate;
		} catch (ProcessingException e) {
			return null;
		}
	}

	// Parses the date with one pattern and returns it in another; empty string on failure
	private final String reformatDate(String s) {
		// Parses with one pattern and formats with another; any exception, including a parse
		// failure, gives an empty string.
		try {
			Calendar instance = Calendar.getInstance();
			int i;
			// parseInt("0") is zero, so parsing always runs and i becomes 7, which makes the
			// formatter below non-null.
			if (Integer.parseInt("0") != 0) {
				i = 11;
			} else {
				instance.setTime(new SimpleDateFormat(StringDecoder.getChars(5, "HK(lm%rutw")).parse(s));
				i = 7;
			}
			return (i != 0 ? new SimpleDateFormat(R$1.toString("KJE)no -wvih", 6)) : null).format(instance.getTime());
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static PridaliaCustomLinearlayout getSendToLayout(AccountDatePickerFragment fragment) {
		return fragment.sendToLayout;
	}

	public static String accessConvertString(AccountDatePickerFragment fragment, String s) {
		try {
			return fragment.adjustToNextBusinessDay(s);
		} catch (ProcessingException e) {
			return null;
		}
	}

	public static PridaliaCustomTextview getDateText3(AccountDatePickerFragment fragment) {
		return fragment.dateText3;
	}

	public static String setDateText(AccountDatePickerFragment fragment, String dateText) {
		try {
			fragment.dateText = dateText;
			return dateText;
		} catch (ProcessingException e) {
			return null;
		}
	}

	public static PridaliaCustomClickableLinearlayout getClickableLayout(AccountDatePickerFragment fragment) {
		return fragment.clickableLayout;
	}

	public static String accessConvertStringAlternate(AccountDatePickerFragment fragment, String s) {
		try {
			return fragment.skipNonBusinessDays(s);
		} catch (ProcessingException e) {
			return null;
		}
	}

	public static PridaliaCustomTextview getAccountLabel1(AccountDatePickerFragment fragment) {
		return fragment.accountLabel1;
	}

	public static PridaliaCustomButton getSubmitButton(AccountDatePickerFragment fragment) {
		return fragment.submitButton;
	}

	public static String setStatusText(AccountDatePickerFragment fragment, String statusText) {
		try {
			fragment.statusText = statusText;
			return statusText;
		} catch (ProcessingException e) {
			return null;
		}
	}

	public static PridaliaCustomTextview getAccountStatusTxt(AccountDatePickerFragment fragment) {
		return fragment.accountStatusTxt;
	}

	public static String setAccountNumber(AccountDatePickerFragment fragment, String accountNumber) {
		try {
			fragment.accountNumber = accountNumber;
			return accountNumber;
		} catch (ProcessingException e) {
			return null;
		}
	}

	public static TnSsoData getSsoData(AccountDatePickerFragment fragment) {
		return fragment.ssoData;
	}

	public static String setCustomerId(AccountDatePickerFragment fragment, String customerId) {
		try {
			fragment.customerId = customerId;
			return customerId;
		} catch (ProcessingException e) {
			return null;
		}
	}

    private final void initViews() {

		// Must run after rootView is inflated; populateAccounts and later code write into the
		// views bound here.
		setupDisclosure(rootView);

		bannerText = (PridaliaCustomTextview) rootView
				.findViewById(R.id.txtViewError);

		bannerLayout = (PridaliaCustomRelativeLayout) rootView
				.findViewById(R.id.statusErrorContainer);

		this.accountLayout3 = (PridaliaCustomRelativeLayout) this.rootView
				.findViewById(R.id.tn_deliverySpeedLayout);

		this.contentFrame = (PridaliaCustomFramelayout) this.rootView
				.findViewById(R.id.title_container);

		this.feeAmountLayout = (PridaliaCustomLinearlayout) this.rootView
				.findViewById(R.id.feeAmountLayout);

		this.deliveryByText = ((PridaliaCustomTextview) this.rootView
				.findViewById(R.id.tn_TxtDeliveryby));

		this.accountRadioGroup = ((RadioGroup) this.rootView
				.findViewById(R.id.tn_speedRadioGroup));

		this.amountEdit = ((PridaliaCustomEdittext) this.rootView.findViewById(R.id.tn_edtAmount));

		this.dateText3 = ((PridaliaCustomTextview) this.rootView
				.findViewById(R.id.tn_TxtDate));

		this.submitButton = ((PridaliaCustomButton) this.rootView
				.findViewById(R.id.primaryButton));

		ViewHelper.resetButton(submitButton);

		this.fromSelectedLayout = ((PridaliaCustomClickableLinearlayout) this.rootView
				.findViewById(R.id.fromSelectedLayout));

		this.clickableLayout = ((PridaliaCustomClickableLinearlayout) this.rootView
				.findViewById(R.id.toField));

		// accountTypeView and fromAccountView are both bound to the from field id, and
		// addNewCardView and toAccountView to the to field id, so each pair is one view under two
		// names.
		this.accountTypeView = ((PridaliaCustomTextview) this.rootView
				.findViewById(R.id.tn_fromAccountTxt));

		this.addNewCardView = ((PridaliaCustomTextview) this.rootView
				.findViewById(R.id.tn_toAccountTxt));

		this.fromAccountView = ((PridaliaCustomTextview) this.rootView
				.findViewById(R.id.tn_fromAccountTxt));

		this.toAccountView = ((PridaliaCustomTextview) this.rootView
				.findViewById(R.id.tn_toAccountTxt));

		this.memoEdit = ((PridaliaCustomEdittext) this.rootView
				.findViewById(R.id.tn_edtMemo));

		ViewHelper.applyPatternFilter(this.memoEdit, 50);

		this.amountLabel = ((PridaliaCustomTextview) this.rootView
				.findViewById(R.id.tn_txtFinalFee));

		this.balanceLabel = ((PridaliaCustomTextview) this.rootView
				.findViewById(R.id.tn_txtTotalAmount));

		this.feeLabel = ((PridaliaCustomTextview) this.rootView
				.findViewById(R.id.tn_TxtSendLabel));

		this.appendTextView = ((PridaliaCustomTextview) this.rootView
				.findViewById(R.id.tn_TxtMakeRecurring));

		this.accountLabel2 = ((PridaliaCustomTextview) this.rootView
				.findViewById(R.id.tn_TxtMakeRecurring));

		this.amountView = ((PridaliaCustomTextview) this.rootView
				.findViewById(R.id.tn_TxtRecurringSummary));

		this.validateMailText = ((PridaliaCustomTextview) this.rootView
				.findViewById(R.id.tn_txtValidateMail));

		this.accountLayout2 = ((PridaliaCustomRelativeLayout) this.rootView
				.findViewById(R.id.tn_relValidateEmailLayout));

		this.sectionRecurringLayout = ((PridaliaCustomRelativeLayout) this.rootView
				.findViewById(R.id.tn_relFreezeLayout));

		this.mailIdText = ((PridaliaCustomTextview) this.rootView
				.findViewById(R.id.tn_txtMailId));

		// The activity title bar is inflated separately and placed into the title container
		LayoutInflater layoutInflater = getActivity().getLayoutInflater();
		// The title bar layout is inflated separately; activityLayoutII is found in it before it
		// is added to contentFrame.
		View titleBar = layoutInflater.inflate(R.layout.layout_title_bar_child, null);

		this.activityLayoutII = ((PridaliaCustomLinearlayout) titleBar
				.findViewById(R.id.tn_TxtActivity));

		this.arrowImage = ((PridaliaCustomImageView) this.rootView
				.findViewById(R.id.tn_imgArrow));

		this.fromArrowImage = ((PridaliaCustomImageView) this.rootView
				.findViewById(R.id.fromArrow));

		this.selectContactImage = ((PridaliaCustomImageView) this.rootView
				.findViewById(R.id.select_contact));

		this.container = ((PridaliaCustomLinearlayout) this.rootView
				.findViewById(R.id.totalAmountLayout));

		this.recurringIcon = ((PridaliaCustomImageView) this.rootView
				.findViewById(R.id.recurringImg));

		this.contentFrame.addView(titleBar);

		this.activityLayoutII.setVisibility(View.VISIBLE);

		this.activityLayoutII.setFocusable(false);

		this.submitButton.setText(getResources().getString(
				R.string.tn_transferfund_reviewbutton));

		// Disabled until updateSubmitState sees the amount, from and to fields filled.
		this.submitButton.setEnabled(false);

		this.appendTextView.setOnClickListener(this);
		dateText3.setOnClickListener(this);

		accountLayout2.setOnClickListener(this);

		sectionRecurringLayout.setOnClickListener(this);

		amountView.setOnClickListener(this);

		activityLayoutII.setOnClickListener(this);

		fromSelectedLayout.setOnClickListener(this);

		clickableLayout.setOnClickListener(this);

		// Each of the four watched views gets its own AccountAmountWatcher, so a change to any of
		// them runs handleAmountChange, which reads the amount field.
		amountEdit.addTextChangedListener(new AccountAmountWatcher());

		accountTypeView.addTextChangedListener(new AccountAmountWatcher());

		addNewCardView.addTextChangedListener(new AccountAmountWatcher());
		dateText3.addTextChangedListener(new AccountAmountWatcher());

		ColorStateList colorStateList;
		// From API 23 the theme-aware getColorStateList is used; older versions use the
		// single-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			this.arrowImage.applyTint(getActivity().getResources().getColorStateList(
					R.color.list_view_image, getActivity().getTheme()));

			this.fromArrowImage.applyTint(getActivity().getResources().getColorStateList(
					R.color.list_view_image, getActivity().getTheme()));

			colorStateList = getActivity().getResources().getColorStateList(
					R.color.list_view_image, getActivity().getTheme());
		} else {
			this.arrowImage.applyTint(getActivity().getResources().getColorStateList(
					R.color.list_view_image));

			this.fromArrowImage.applyTint(getActivity().getResources().getColorStateList(
					R.color.list_view_image));

			colorStateList = getActivity().getResources().getColorStateList(
					R.color.list_view_image);
		}
		this.selectContactImage.applyTint(colorStateList);

		this.accountLayout = ((PridaliaCustomLinearlayout) this.rootView
				.findViewById(R.id.accountLayout));

		this.sendToLayout = ((PridaliaCustomLinearlayout) this.rootView
				.findViewById(R.id.relSendToLayout));

				 updateLabel(accountLayout, accountTypeView, getResources().getString(R.string.tn_transferfund_selectaccount_hint));
				 updateLabel(sendToLayout, addNewCardView, getResources().getString(R.string.tn_transferfund_selectaccount_hint));

	}

	/**
	 * Validates the entered amount against the rule amount, when one is set.
	 *
	 * @return the error message, or null when the amount is accepted
	 */
	private final String validateAmount() {

		  // Separators are stripped twice before the entry is parsed.
		  double amount = ValidationUtils.parseAmount(AmountFormatter.stripSeparators(AmountFormatter.stripSeparators(amountEdit.getText().toString())));

		  DebugLog.logObject(R$1.toString("", 621), Double.valueOf(amount));
		  DebugLog.logObject(R$1.toString("", 69), (Object) amountText);
		  if (!ValidationUtils.isEmpty(amountText) && amountText.contains("")) {
			  String ruleAmount = amountText.replace("", "");
		      double amountConst = ValidationUtils.parseAmount(ruleAmount.trim());
			  DebugLog.logObject(StringDecoder.getChars(987, ""), Double.valueOf(amountConst/amount));
			  // The value parsed from amountText is compared with the entry: an error when the
			  // entry is larger or the ratio is below 2. With 100 against an entry of 60 the ratio
			  // is about 1.67, an error; against 40 it is 2.5, accepted. An entry of 0 makes the
			  // ratio infinite, so no error.
			  if (amount > amountConst || amountConst/amount < 2 ) {
			  //Show amount error message
			  return getResources().getString(com.pridalia.fsvframework.R.string.tn_recurring_payments_amt_error_message);
			  }
		  }
		// Null means the amount passed, and getValidationError then continues with the account
		// checks.
		return null;
	}

	/**
	 * Updates the submit button to enabled/disabled depending on if the form is valid or not.
	 */
	private final void updateSubmitState() {

		// isValid is true when any of the three fields is empty, so the button is enabled and gets
		// this fragment as click listener only when all three hold text; otherwise its listener is
		// removed.
		boolean isValid = amountEdit.getText().toString().isEmpty()
				|| accountTypeView.getText().toString().isEmpty() || addNewCardView.getText().toString().isEmpty();
		submitButton.setEnabled(!isValid);
		submitButton.setOnClickListener(isValid ? null : this);
	   
	}

	/**
	 * Builds a String that consists of the selected account data (Account Name and Amount)
	 *
	 * @return String representing the selected account data
	 */
	private final String buildSelectionText() {

		// With radio buttons, returns the checked button's text, or null when none is checked.
		String selectionText = null;
		List<RadioButton> buttons = BankingUtils.getRadioButtons(accountRadioGroup);
		if (!ValidationUtils.isEmpty(buttons)) {
			for (RadioButton button : buttons) {
				if (button.isChecked()) {
					selectionText = button.getText().toString();
				}
			}
		} else {
	          // Without radio buttons the text is built from amountPrefix, a separator and the fee
	          // from amountValue formatted as a number.
	          StringBuilder builder = new StringBuilder();
	            builder.append(amountPrefix).append(StringDecoder.getChars(52,""));
	         selectionText = builder.append(ValidationUtils.formatNumber(Double.valueOf(ValidationUtils.parseAmount(amountValue)))).toString();
		}
		return selectionText;
	}

	/**
	 * Collects the account pair services that fit the selected from and to accounts,
	 * based on the account group and purpose found for them.
	 */
	  private final List<AccountPairService> buildServiceList() {
		   // Both values start from defaults and are replaced by the first user account whose name
		   // matches the from or to account and whose group is the one checked for that side.
		   accountGroup = StringDecoder.getChars(5, "");
		   String purpose = StringDecoder.getChars(4, "");
		   // Reads the user accounts from ssoData, so populateAccounts must have loaded it.
		   List<AccountData> accountList = Arrays.asList(ssoData.getGetUserAccountsWSRs().getAccountDataList().getAccountData());
		   if (!ValidationUtils.isEmpty(accountList)) {
				for (AccountData accountData : accountList) {
					if (!ValidationUtils.isEmpty(accountData)) {
						if((!ValidationUtils.isEmpty(fromAccount)) && (fromAccount.getAccountName()).equalsIgnoreCase(accountData.getAccountName())
								&& (StringDecoder.getChars(-63, "")).equalsIgnoreCase(accountData.getAccountGroup())){
								accountGroup = accountData.getAccountGroup();
								purpose = StringDecoder.getChars(2173, "");
								break;
						}
						else if((!ValidationUtils.isEmpty(toAccount)) && (toAccount.getAccountName()).equalsIgnoreCase(accountData.getAccountName())
								&& (R$1.toString("", 30)).equalsIgnoreCase(accountData.getAccountGroup())){
								accountGroup = accountData.getAccountGroup();
								purpose = StringDecoder.getChars(2173, "");
								break;
						}
					    
					}
				}
		   }
		   // A from account with the compared host flag and one of two account types, or failing
		   // that such a to account, overrides the purpose again.
		   if((!ValidationUtils.isEmpty(fromAccount)) && fromAccount.getIsHostAccount().equals("") 
				   && (fromAccount.getAccountType().equalsIgnoreCase(R$1.toString("", 38)) || 
				   fromAccount.getAccountType().equalsIgnoreCase(R$1.toString("", 91))))
		   {
			   purpose = StringDecoder.getChars(49, "");
		   }
		   else if((!ValidationUtils.isEmpty(toAccount)) && toAccount.getIsHostAccount().equals("") 
				   && (toAccount.getAccountType().equalsIgnoreCase(R$1.toString("", 28)) || 
				   toAccount.getAccountType().equalsIgnoreCase(StringDecoder.getChars(6, ""))))
		   {
				   purpose = StringDecoder.getChars(49, "");
		   }
		// Without both accounts, accountPairs is not rebuilt and its current value is returned.
		if((!ValidationUtils.isEmpty(fromAccount)) && (!ValidationUtils.isEmpty(toAccount))){
		  
		  accountPairs = new ArrayList<AccountPairService>();
		  List<AccountPairService> accountPairServices = ssoData.getGetAccountServicesWSRs().getAccountPairServiceList().getAccountPairService();
		   if (!ValidationUtils.isEmpty(accountPairServices)) {
				for (AccountPairService accountPairData : accountPairServices) {
					// For one account group a service must carry a fixed purpose; for the other
					// its purpose must equal the computed one. In both, isMatchingService must
					// accept it, and other groups add nothing.
					if (R$1.toString("", 45).equalsIgnoreCase(accountGroup)) {
						if (!ValidationUtils.isEmpty(accountPairData) && isMatchingService(accountPairData)
								&& R$1.toString("", 1645).equalsIgnoreCase(accountPairData.getPurpose())) {
								accountPairs.add(accountPairData);
						}
					}
					else if (StringDecoder.getChars(-47, "").equalsIgnoreCase(accountGroup)
							&& purpose.equalsIgnoreCase(accountPairData.getPurpose()) && !ValidationUtils.isEmpty(accountPairData) 
							&& isMatchingService(accountPairData)){
								accountPairs.add(accountPairData);
						 }
						 
				}
		   }
				       DebugLog.logObject(R$1.toString("", 3127), (Object) (new StringBuilder()).append(accountPairs.size()).append("").toString());
				        // Only a list of more than one service is reordered through
				        // applyServiceFilter, with the account group as filter.
				        if(accountPairs.size() > 1){
							accountPairs = applyServiceFilter(accountPairs, accountGroup);
						} 
		}
		return accountPairs;
	
	}

	/**
	 * Returns index, the day of month passed to the date pickers.
	 */
	public static int getToIndex(AccountDatePickerFragment accountDatePickerFragment){
		return accountDatePickerFragment.index;
	}

	/**
	 * Returns selectedIndex, which holds the year used by the date pickers.
	 */
	public static int getSelectedIndex(AccountDatePickerFragment accountDatePickerFragment){
	  return accountDatePickerFragment.selectedIndex;
	}

	public static AlertDialog getAlertDialog(AccountDatePickerFragment accountDatePickerFragment){
		return accountDatePickerFragment.accountDialog;
	}

	public static RadioGroup getAccountRadioGroup(AccountDatePickerFragment accountDatePickerFragment){
		return accountDatePickerFragment.accountRadioGroup;
	}

	/**
	 * Returns month, the same field getMonth reads.
	 */
	public static int getFromIndex(AccountDatePickerFragment accountDatePickerFragment){
	  return accountDatePickerFragment.month;
	}

	public static String setInputText(AccountDatePickerFragment accountDatePickerFragment,String s1){
		try {
			accountDatePickerFragment.inputText = s1;
			return s1;
		} catch (ProcessingException e) {
			return null;
		}
	}

	public static AccountData getToAccount(AccountDatePickerFragment accountDatePickerFragment){
		return accountDatePickerFragment.toAccount;
	}

	/**
	 * Gets the trimmed input text (no leading/trailing whitespace)
	 * @return String representing the trimmed input
	 */
	private final String getTrimmedInput() {
		// Null when inputText is empty; otherwise the key used for accountPairs2 lookups, set by
		// populateAccounts(List) from the selected option's leading text.
		String trimmedInput = null;
		if (!ValidationUtils.isEmpty(inputText)) {
			trimmedInput = inputText.trim();
		}
		return trimmedInput;
	}

	/**
	 * Reads the amount, loads the limits and cut-off of the chosen service, and returns the first
	 * limit or cut-off message that applies, or null.
	 */
	private final String buildStatusMessage(){
		Editable text 			= amountEdit.getText();
		double amount 			= ValidationUtils.parseAmount(AmountFormatter.stripSeparators(text.toString()));
		HashMap<String,Float> rates 	= new HashMap<String, Float>();
		// The lookup fills the rate map
		String id 				= loadServiceLimits(rates, "");

		DebugLog.logObject(R$1.toString("", 6), (Object) ("" + id));
		DebugLog.logObject(R$1.toString("", -54), (Object) ("" + rates.size()));

		// Today formatted with a pattern; the second limit applies only when this equals the date
		// field text.
		SimpleDateFormat dateFormat = new SimpleDateFormat(R$1.toString("", 6));
		Date today = new Date();
		String date = dateFormat.format(today);

		boolean m	= ValidationUtils.isSsoMatch(ssoData, XorStrings.getChars(2695, ""));
		// With no limits the checks are skipped and null is returned. When limits exist, the four
		// keys read below must all be present, because each value is unboxed to float.
		if (!ValidationUtils.isEmpty(rates)){
			float rate1 		= rates.get(RateKey.PRIMARY.getKey());
			float rate2 		= rates.get(RateKey.SECONDARY.getKey());
			float rate3 		= rates.get(RateKey.TERTIARY.getKey());
			float rate4 		= rates.get(RateKey.QUATERNARY.getKey());

			DebugLog.logObject(XorStrings.getChars(124, ""), (Object) ("" + rate2));
			DebugLog.logObject(XorStrings.getChars(143, ""), (Object) ("" + rate1));
			DebugLog.logObject(R$1.toString("", -91), (Object) ("" + m));

			// Checks run in fixed order and the first exceeded limit wins. With limits 1000, 500,
			// 2000 and 3000, an amount of 700 dated today stops at the second check; dated another
			// day it passes all four and reaches the cut-off check.
			if (rate1 < amount){// Transaction is too high.
				return RateKey.PRIMARY.getLabel().replace(R$1.toString("", 6), ValidationUtils.formatDouble(ValidationUtils.parseAmount("" + rate1)));

			}else if (rate2 < amount && date.equalsIgnoreCase(dateText3.getText().toString())){// Transaction is too high.
				// The message template gets two numbers: a further limit value and the exceeded
				// second limit.
				float rate5 			= rates.get(RateKey.FALLBACK.getKey());

				String label = RateKey.FALLBACK.getLabel().replace(R$1.toString("", 32), ValidationUtils.formatDouble(ValidationUtils.parseAmount("" + rate5)));
				return label.replace(XorStrings.getChars(4, ""), ValidationUtils.formatDouble(ValidationUtils.parseAmount("" + rate2)));

			}else if (rate3 < amount){// Transaction is too high.
				float rate5 			= rates.get(RateKey.TERTIARY_ALT.getKey());

				String label = RateKey.TERTIARY_ALT.getLabel().replace(R$1.toString("", 5), ValidationUtils.formatDouble(ValidationUtils.parseAmount("" + rate5)));
				return label.replace(XorStrings.getChars(57, ""), ValidationUtils.formatDouble(ValidationUtils.parseAmount("" + rate3)));

			}else if (rate4 < amount){// Transaction is too high.
				return RateKey.QUATERNARY.getLabel();

			}else if(!ValidationUtils.isEmpty(id)){
				// When the amount is within all limits and a cut-off exists, it is compared with
				// the current time on the chosen date.
				DebugLog.logObject(XorStrings.getChars(12, ""), (Object) ("" + id));

				SimpleDateFormat sm2 = new SimpleDateFormat(R$1.toString("", 91));
				SimpleDateFormat sm1 = new SimpleDateFormat(R$1.toString("", 465));
				DebugLog.logObject(R$1.toString("", 5), (Object) ("" + accountPairs2.get(getTrimmedInput()).getSpeed()));
				String[] time = id.split("");
				String dateTime2 = dateText3.getText().toString();
				SimpleDateFormat td = new SimpleDateFormat(XorStrings.getChars(174, ""));
				Date now = new Date();
				try {
					Date date2 = td.parse(dateTime2);
					date2 = sm2.parse(sm1.format(date2)+ " " + time[1]);

					DebugLog.logObject(XorStrings.getChars(-67, ""), (Object) ("" + date2));
					DebugLog.logObject(XorStrings.getChars(1037, ""), (Object) ("" + now));
					
					// Past the cut-off, one speed value only records errorMessage and lets the
					// transfer go on; any other speed returns the cut-off error with the speed and
					// time filled in. A missing speed is replaced by a default value before
					// comparing.
					if (now.after(date2)){
						if ((accountPairs2.get(getTrimmedInput()).getSpeed()==null ? R$1.toString("", 5):accountPairs2.get(getTrimmedInput()).getSpeed()).equalsIgnoreCase(R$1.toString("", 3))){
							errorMessage = XorStrings.getChars(55, "");
						}else{
							return getResources().getString(com.pridalia.fsvframework.R.string.tn_cut_off_time_error_msg).replace(R$1.toString("", 4), accountPairs2.get(getTrimmedInput()).getSpeed()).replace(R$1.toString("", 87), time[1]);
						}
					}
				} catch (ParseException e) {
					// A date that cannot be parsed is logged and treated as no error.
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	public static boolean isEndDateSet(AccountDatePickerFragment accountDatePickerFragment)
	{
		return accountDatePickerFragment.isEndDateSet;
	}

	public static boolean isStartDateSet(AccountDatePickerFragment accountDatePickerFragment)
	{
		return accountDatePickerFragment.isStartDateSet;
	}

	public static String getDateText1(AccountDatePickerFragment accountDatePickerFragment)
	{
		return accountDatePickerFragment.dateText1;
	}

	public static String getDateText2(AccountDatePickerFragment accountDatePickerFragment)
	{
		return accountDatePickerFragment.dateText2;
	}

	public static String getAccountNumber(AccountDatePickerFragment accountDatePickerFragment)
	{
		return accountDatePickerFragment.accountNumber;
	}

	public static String getErrorCode(AccountDatePickerFragment accountDatePickerFragment)
	{
		return accountDatePickerFragment.errorCode;
	}

	public static String getStatusMessage(AccountDatePickerFragment accountDatePickerFragment)
	{
		return accountDatePickerFragment.statusMessage;
	}

	public static PridaliaCustomImageView getRecurringIcon(AccountDatePickerFragment accountDatePickerFragment)
	{
		return accountDatePickerFragment.recurringIcon;
	}

	public static String buildSelectionText(AccountDatePickerFragment accountDatePickerFragment)
	{
		return accountDatePickerFragment.buildSelectionText();
	}

    /**
     * Builds, shows and returns a date picker: 997 starts from dateRangeText, 998 from dateText
     * for an end date, 999 from today for a start date; any other id returns null. dateFormat is
     * replaced on each call.
     */
    public Dialog createDialog(int id) {
        dateFormat = new SimpleDateFormat(R$1.toString("", 6));
        switch (id) {
        case 997: {
            DebugLog.logObject(R$1.toString("", 19), (Object) R$1.toString("", 5));
            String mDTStart = dateRangeText;
            String[] mDTStartArray = mDTStart.split("");
            String[] customerIdArray = mDTStartArray[1].split("");
            // The month is decremented because DatePickerDialog months start at 0.
            month = Integer.valueOf(customerIdArray[0]) - 1;
            index = Integer.valueOf(customerIdArray[1]);
            selectedIndex = Integer.valueOf(customerIdArray[2]);

            // DatePickerDialog takes year, month and day, which here are selectedIndex, month and
            // index.
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), dateSetListener, selectedIndex,
                    month, index);

            try {
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(R$1.toString("", 192));
                SimpleDateFormat simpleDateFormat2 = dateFormat;
                Date date = simpleDateFormat1.parse(mDTStartArray[1]);
                // Formatting and parsing again with dateFormat keeps only the fields of its
                // pattern in the minimum date.
                Date dateTime = simpleDateFormat2.parse(simpleDateFormat2.format(date));

                DebugLog.logObject(StringTable.getChars(190, ""), (Object) ("" + dateTime));
                DatePicker datePicker = dialog.getDatePicker();
                datePicker.setMinDate(dateTime.getTime());
                // The shared calendar is moved on a year less a day from wherever it stands; only
                // case 999 resets it to now first.
                calendar.add(Calendar.YEAR, 1);
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                SimpleDateFormat simpleDateFormat = dateFormat;
                Date date1 = calendar.getTime();
                String format = simpleDateFormat.format(date1);
                date1 = simpleDateFormat.parse(format);
                dialog.getDatePicker().setMaxDate(date1.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dialog.show();
            return dialog;
        }
        case 998: {
            // Marks the end date as set before the dialog is shown.
            isEndDateSet = true;
            DebugLog.logObject(StringTable.getChars(663, ""), (Object) StringTable.getChars(5, ""));
            String[] mDTStartArray = dateText.split("");
            month = Integer.valueOf(mDTStartArray[0]) - 1;
            index = Integer.valueOf(mDTStartArray[1]);
            selectedIndex = Integer.valueOf(mDTStartArray[2]);

            DatePickerDialog dialog = new DatePickerDialog(getActivity(), dateSetListener,
                    selectedIndex, month, index);
            try {
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(StringTable.getChars(150, ""));
                SimpleDateFormat simpleDateFormat2 = dateFormat;
                Date date = simpleDateFormat1.parse(dateText);
                Date dateTime = simpleDateFormat2.parse(simpleDateFormat2.format(date));

                DebugLog.logObject(StringTable.getChars(1505, ""), (Object) ("" + dateTime));
                DatePicker datePicker = dialog.getDatePicker();
                datePicker.setMinDate(dateTime.getTime());
                calendar.add(Calendar.YEAR, 1);
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                SimpleDateFormat simpleDateFormat = dateFormat;
                Date date1 = calendar.getTime();
                String d = simpleDateFormat.format(date1);
                date1 = simpleDateFormat.parse(d);
                dialog.getDatePicker().setMaxDate(date1.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dialog.show();
            return dialog;
        }
        case 999: {
            // Marks the start date as set before the picker is shown.
            isStartDateSet = true;
            DebugLog.logObject(R$1.toString("", 135), (Object) R$1.toString("", 99));
            DebugLog.logObject(R$1.toString("", 144),
                    (Object) (StringTable.getChars(5, "") + dateText));
            DebugLog.logObject(StringTable.getChars(5, ""),
                    (Object) (StringTable.getChars(149, "") + dateRangeText));

            DatePickerDialog dialog = new DatePickerDialog(getActivity(), dateSetListener, selectedIndex,
                    month, index);
            try {
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(StringTable.getChars(4, ""));
                // The first formatter is replaced by dateFormat, so today is normalised with that
                // pattern.
                simpleDateFormat1 = dateFormat;
                Date date1 = Calendar.getInstance().getTime();
                date1 = simpleDateFormat1.parse(simpleDateFormat1.format(date1));
                DebugLog.logObject(R$1.toString("", 17), (Object) (R$1.toString("", 8) + date1));
                dialog.getDatePicker().setMinDate(date1.getTime());
                // The calendar is reset to now, so the range runs from today to one year later
                // minus one day: opened on the 10th of a month, the last selectable day is the 9th
                // of that month a year on.
                calendar.setTime(new Date());
                calendar.add(Calendar.YEAR, 1);
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                SimpleDateFormat simpleDateFormat = dateFormat;
                Date maxDate = simpleDateFormat.parse(simpleDateFormat.format(calendar.getTime()));
                dialog.getDatePicker().setMaxDate(maxDate.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The dialog is shown here and also returned.
            dialog.show();
            return dialog;
        }
        default:
            return null;
        }
    }

    /**
     * Parses the delivery date and transfer fee results of a response into display lines.
     */
    public List<String> parseResponse(ServiceResponse response) {

        // Returns one display line per accepted delivery option; the list is empty for a null or
        // failed response and also when the body cannot be parsed.
        String summary = "";
        List<String> errors = new ArrayList<>();
        ServiceResponse serviceResponse = new ServiceResponse();
        if (response == null || !response.isSuccessful()) {
            return errors;
        }

        try{
            JSONParser parser=new JSONParser();
            Object obj = parser.parse(new BufferedReader(new StringReader(response.getBody())));
            JSONObject jsonObject = (JSONObject) obj;
            Gson gson = new Gson();

            // accountPairs2 is rebuilt from scratch on every parsed response.
            accountPairs2 = new HashMap<String, AccountPairService>();

            // count the result entries of the response
            Set st=jsonObject.keySet();
            Iterator it=st.iterator();
            int count=0;

            // count is the number of body keys containing either of two markers; i then runs from
            // 1 to count.
            while(it.hasNext())
            {
                Object obj1=it.next();
                String stt=(String)obj1;
                if(stt.contains(R$1.toString("", 1113)) ||
                        stt.contains(R$1.toString("", 2703))){
                    count++;
                }
            }

            boolean verify = false;
            // Entry i pairs with accountPairs.get(i-1), so the response numbering must follow the
            // order submitTransfer sent; an index beyond accountPairs is caught by the outer catch
            // and the lines gathered so far are returned.
            for (int i = 1; i <= count; i++) {

                if (jsonObject.containsKey(StringTable.getChars(6, "") + i)) {

                    GetDeliveryDateWSRs getDeliveryDateWSRs = gson.fromJson(jsonObject.get(StringTable.getChars(113, "") + i).toString(), GetDeliveryDateWSRs.class);

                    // A success status turns the delivery date into amountPrefix and the display
                    // line; any other status sets verify.
                    if ("".equals(getDeliveryDateWSRs.getStatus().getStatusCode())) {

                        amountPrefix = reformatDate(getDeliveryDateWSRs.toString());
                        resultLine = StringTable.getChars(5, "") + amountPrefix;
                        summary = R$1.toString("", 225);
                        summary = summary.replace(StringTable.getChars(48, ""), amountPrefix);

                        // For certain purposes combined with a credit release value, amountPrefix,
                        // the line and the summary are replaced by fixed texts.
                        if (((StringTable.getChars(150, "").equalsIgnoreCase(accountPairs.get(i-1).getPurpose()) ||
                                R$1.toString("", 1755).equalsIgnoreCase(accountPairs.get(i-1).getPurpose())) &&
                                accountPairs.get(i-1).getCreditRelease() != null &&
                                StringTable.getChars(6, "").equalsIgnoreCase(accountPairs.get(i-1).getCreditRelease())) ||
                                (R$1.toString("", 107).equalsIgnoreCase(accountPairs.get(i-1).getPurpose()) &&
                                        StringTable.getChars(4, "").equalsIgnoreCase(accountPairs.get(i-1).getCreditRelease()))) {
                            amountPrefix = R$1.toString("", 3);
                            resultLine = StringTable.getChars(43, "") + amountPrefix;

                            summary = StringTable.getChars(3, "");
                        }
                    } else {
                        verify = true;
                    }
                }

                // A second kind of delivery date entry is handled the same way with its own texts.
                if (jsonObject.containsKey(R$1.toString("", -58) + i)) {

                    GetDeliveryDateWSRs getDeliveryDateWSRs = gson.fromJson(jsonObject.get(R$1.toString("", -24) + i).toString(), GetDeliveryDateWSRs.class);

                    if ("".equals(getDeliveryDateWSRs.getStatus().getStatusCode())) {

                        amountPrefix = reformatDate(getDeliveryDateWSRs.toString());
                        resultLine = R$1.toString("", -5) + amountPrefix;

                        summary = StringTable.getChars(5, "");
                        summary = summary.replace(R$1.toString("", 4), amountPrefix);

                        if (((R$1.toString("", 137).equalsIgnoreCase(accountPairs.get(i-1).getPurpose()) ||
                                StringTable.getChars(195, "").equalsIgnoreCase(accountPairs.get(i-1).getPurpose())) &&
                                accountPairs.get(i-1).getCreditRelease() != null &&
                                R$1.toString("", 531).equalsIgnoreCase(accountPairs.get(i-1).getCreditRelease())) ||
                                (R$1.toString("", 5).equalsIgnoreCase(accountPairs.get(i-1).getPurpose()) &&
                                        R$1.toString("", 30).equalsIgnoreCase(accountPairs.get(i-1).getCreditRelease()))) {
                            amountPrefix = R$1.toString("", 41);
                            resultLine = StringTable.getChars(-23, "") + amountPrefix;

                            summary = R$1.toString("", 119);
                        }


                    } else {
                        verify = true;
                    }
                }

                if (jsonObject.containsKey(R$1.toString("", 93) + i)) {

                    // A fee entry appends the formatted fee to the line and to the summary.
                    GetTransferFeeWSRs getTransferFeeWSRs = gson.fromJson(jsonObject.get(R$1.toString("", 3) + i).toString(), GetTransferFeeWSRs.class);
                    if (!ValidationUtils.isEmpty(getTransferFeeWSRs)) {
                        if ("".equals(getTransferFeeWSRs.getStatus().getStatusCode())) {
                            amountValue = getTransferFeeWSRs.toString();
                            DebugLog.logObject(StringTable.getChars(2499, ""), amountValue);

                            resultLine = resultLine + ValidationUtils.formatAmount(ValidationUtils.parseAmount(amountValue)) + " " + StringTable.getChars(11, "");
                            summary = summary + R$1.toString("", 6) + ValidationUtils.formatAmount(ValidationUtils.parseAmount(amountValue));

                        } else {
                            verify = true;
                        }
                    }

                }

                // Once verify is set it stays set, so this and every later option is left out of
                // the result and of accountPairs2.
                if (!verify) {
                    transferSpeed = accountPairs.get(i-1).getSpeed();
                    accountDescription = accountPairs.get(i-1).getDescription();
                    if (!ValidationUtils.isEmpty(resultLine)) {
                        errors.add(resultLine);
                        // The option is registered under its trimmed leading text, the same text
                        // populateAccounts(List) later splits off the selected option into
                        // inputText.
                        accountPairs2.put(amountPrefix.trim(), accountPairs.get(i-1));
                    }
                }
            }

            if (verify) {

                serviceResponse.setUrl(StringTable.getChars(64, ""));

            } else {
                // A single option is replaced by the summary wording: one option gives one summary
                // line, three options give three display lines.
                if (!ValidationUtils.isEmpty(errors) && errors.size() == 1) {
                    errors = new ArrayList<>();
                    errors.add(summary);
                }

                serviceResponse.setSuccessful(response.isSuccessful());

                return errors;

            }

        }catch(Exception e){
            e.printStackTrace();

        }

        return errors;

    }

    /**
     * Rewrites the amount field as a formatted, floored amount, then moves focus to the memo and
     * hides the keyboard; setting the text also fires AccountAmountWatcher. Input that is empty
     * after stripping separators changes nothing.
     */
    public void formatAmountField() {
        if (!ValidationUtils.isEmpty(AmountFormatter.stripSeparators(amountEdit.getText().toString()))) {
            final String rawAmount = AmountFormatter.stripSeparators(amountEdit.getText()
                    .toString());
            Double amount = ValidationUtils.parseAmount(rawAmount);
            amountEdit.setText(AmountFormatter.formatAmount(ValidationUtils.formatAmountFloor(amount)));
            memoEdit.requestFocus();
            ValidationUtils.hideKeyboard(getActivity());
        }
    }

    /**
     * Serialises the value to JSON and stores it in preferences under the given key.
     */
    public void storeObject(String key, Object value) {
        String jsonValue = JsonUtils.toJson2(value);
        super.prefs.put(key, jsonValue);
    }

    public final void swapAccountPairs(final int targetIndex, final int swapIndex,
                                  final List<AccountPairService> list) {
        // swapIndex is read before any write, so an index past the end throws before the list
        // changes; the exception is logged and the list keeps its order.
        try {
            final AccountPairService target = list.get(targetIndex);
            list.set(targetIndex, list.get(swapIndex));
            list.set(swapIndex, target);
        } catch (final Exception ex) {
            DebugLog.traceString(R$1.toString("@~dmy~bcc.nd1Fau{eq}k\\nryXmafofjq(mi\u007fk", 5),
                    R$1.toString("ni~0{b", 61) + ex.getMessage());
        }
    }

    @Override
    public void showPreviousScreen(final Bundle savedInstanceState) {
        try {
            // Delegates to restoreState and drops a ProcessingException.
            restoreState(savedInstanceState);
        } catch (final ProcessingException e) {
            // ignored: state is left as it was
        }
    }

    public void populateAccounts(final List<String> transferAccount) {
        // When the group already holds as many buttons as there are options, the index of the
        // checked one is kept in exactMatchIndex before all buttons are removed.
        if (accountRadioGroup.getChildCount() != transferAccount.size()) {
            accountRadioGroup.removeAllViews();
        }
        List<RadioButton> radios;
        if (!ValidationUtils.isEmptyList((radios = BankingUtils.getRadioButtons(accountRadioGroup)))) {
            int y = 0;
            for (RadioButton button : radios) {
                if (button.isChecked()) {
                    exactMatchIndex = y;
                }
                y++;
            }
        }

        accountRadioGroup.removeAllViews();
        try {
            List<String> results;
            if (!ValidationUtils.isEmptyList(transferAccount)) {
                RadioGroup.LayoutParams p = (new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT));
                int size = transferAccount.size();
                // Several options become radio buttons; one option is shown as text in
                // deliveryByText; none sets serviceDisabled false.
                if (size > 1) {
                    // Starts at the last option and is adjusted per option below.
                    exactMatchIndex = size - 1;
                    serviceDisabled = true;
                    accountLayout3.setVisibility(View.VISIBLE);
                    deliveryByText.setVisibility(View.GONE);
                    accountButtons = new RadioButton[transferAccount.size()];


                    accountPositions = new HashMap<String, Integer>();
                    results = new ArrayList<String>();

                    for (int sizeCounter = 0; sizeCounter < transferAccount.size(); sizeCounter++) {
                        accountButtons[sizeCounter] = new RadioButton(
                                getActivity());

                        accountButtons[sizeCounter].setTextColor(ResourceUtils.getColor(getResources(), R.color.list_view_text, getActivity()));
                        SimpleDateFormat sdf = new SimpleDateFormat(XorStrings.getChars(5, ""));
                        Date date = new Date();

                        // textToCompare is today's date; comparing it with the date field text
                        // tells a same-day transfer from a scheduled one.
                        String textToCompare = sdf.format(date);
                        String test = transferAccount.get(sizeCounter);
                        if (test.contains("")) {
                            String str = transferAccount.get(sizeCounter);
                            String quotVal = R$1.toString("", 794 / 152);
                            // The part before the separator becomes inputText and the first word
                            // after it is shown on the button.
                            String[] accountStrings = str.split(quotVal);
                            inputText = accountStrings[0];
                            if (accountStrings.length >1 && accountStrings[1] !=null){
                                String[] dateString = accountStrings[1].split(" ");
                                if (!accountStrings[0].contains(R$1.toString("",32)) && transferAccount.size()==3) {
                                    accountButtons[sizeCounter].setText(" " + accountStrings[0] + R$1.toString("",153) + dateString[0]);
                                } else {
                                    accountButtons[sizeCounter].setText(" " + accountStrings[0] + XorStrings.getChars(385, "") + dateString[0]);
                                }

                                // On another day one named option is left out of results;
                                // otherwise every option goes in. Each entry placed in results
                                // also gets a number in accountPositions.
                                if(!ValidationUtils.isBlank(textToCompare) && !textToCompare.equalsIgnoreCase(dateText3.getText().toString())) {
                                    if (!(XorStrings.getChars(1155, "")).trim()
                                            .equalsIgnoreCase(inputText.trim())) {
                                        accountPositions.put(inputText, Integer.parseInt(dateString[0].replace("", "")));
                                        results.add(inputText);
                                    }
                                } else{
                                    accountPositions.put(inputText, Integer.parseInt(dateString[0].replace("", "")));
                                    results.add(inputText);
                                }


                            }else {
                                accountButtons[sizeCounter].setText(" " + accountStrings[0]);

                            }


                            // For dates other than today the recurring link stays enabled and the
                            // named option's button text takes the hint colour; for today that
                            // option greys the link and icon instead. The state left after the
                            // loop comes from the last option.
                            if (!ValidationUtils.isBlank(textToCompare)
                                    && !textToCompare
                                    .equalsIgnoreCase(dateText3.getText()
                                            .toString())) {
                                String searchText = R$1.toString("", 105);
                                if (searchText.equalsIgnoreCase(accountStrings[0].trim())){
                                    accountButtons[sizeCounter].setEnabled(true);
                                    accountButtons[sizeCounter].setTextColor(ResourceUtils.getColor(getResources(),R.color.hint_color,getActivity()));
                                    exactMatchIndex = transferAccount.size() -2;
                                    accountLabel2.setEnabled(true);
                                    recurringIcon
                                            .setImageResource(R.drawable.recurring);
                                    accountLabel2.setTextColor(getResources().getColor(R.color.app_link_color));
                                    }else {
                                    exactMatchIndex = transferAccount.size() -1;
                                    accountLabel2.setEnabled(true);
                                    recurringIcon
                                            .setImageResource(R.drawable.recurring);
                                    accountLabel2.setTextColor(getResources().getColor(R.color.app_link_color));
                                }
                            } else if (!ValidationUtils.isBlank(textToCompare)
                                    && textToCompare.equalsIgnoreCase(dateText3.getText()
                                    .toString())) {
                                String searchText = R$1.toString("",5);
                                if (searchText.equalsIgnoreCase(accountStrings[0].trim())){
                                    accountLabel2.setEnabled(false);
                                    accountLabel2.setTextColor(getResources().getColor(R.color.hint_color));
                                    recurringIcon
                                            .setImageResource(R.drawable.recurring_grey);
                                    exactMatchIndex = transferAccount.size() -1;
                                } else {
                                    exactMatchIndex = transferAccount.size() - 1;
                                    accountLabel2.setEnabled(true);
                                    recurringIcon
                                            .setImageResource(R.drawable.recurring);
                                    accountLabel2.setTextColor(getResources().getColor(R.color.app_link_color));
                                }
                            } else{
                                exactMatchIndex = transferAccount.size() -1;
                                accountLabel2.setEnabled(true);
                                recurringIcon
                                        .setImageResource(R.drawable.recurring);
                                accountLabel2.setTextColor(getResources().getColor(R.color.app_link_color));
                            }

                        } else {
                            String  searchText = XorStrings.getChars(77, "mnop")+ transferAccount.get(sizeCounter).trim();
                            inputText = transferAccount.get(sizeCounter).trim();
                            accountButtons[sizeCounter].setText(searchText);
                            if (!ValidationUtils.isBlank(textToCompare)
                                    && !textToCompare
                                    .equalsIgnoreCase(dateText3.getText()
                                            .toString())) {

                                if (XorStrings.getChars(4, "").equalsIgnoreCase(transferAccount.get(sizeCounter).trim())) {

                                    accountButtons[sizeCounter].setEnabled(true);
                                    accountButtons[sizeCounter].setTextColor(ResourceUtils.getColor(getResources(),R.color.hint_color,getActivity()));
                                    exactMatchIndex = transferAccount.size() -2;
                                }
                            }else if(!ValidationUtils.isBlank(textToCompare)
                                    && textToCompare
                                    .equalsIgnoreCase(dateText3.getText()
                                            .toString())) {
                                if (R$1.toString("",99).equalsIgnoreCase(transferAccount.get(sizeCounter).trim())) {
                                    exactMatchIndex = transferAccount.size() -1;
                                    accountButtons[sizeCounter].setEnabled(true);
                                    accountButtons[sizeCounter].setTextColor(ResourceUtils.getColor(getResources(),R.color.list_view_text,getActivity()));
                                }

                            }
                        }

                        accountButtons[sizeCounter].setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        // Button id equals its position, so checked ids can index accountButtons
                        // and the listeners' arrays.
                        accountButtons[sizeCounter].setId(sizeCounter);
                        accountButtons[sizeCounter].setButtonDrawable(R.drawable.radiobutton);
                        String accountName = accountButtons[sizeCounter].getText().toString();
                        if(accountName.contains("")){
                            feeAmountLayout.setVisibility(View.VISIBLE);
                            if (accountLabel2.getText().toString().equals(R$1.toString("",-24-50))){
                                container.setVisibility(View.GONE);
                            }else{
                                container.setVisibility(View.VISIBLE);
                            }
                        }
                        // 15 pixels of top margin between buttons, since LayoutParams margins are
                        // in pixels.
                        p.setMargins(0, 15, 0, 0);

                        accountRadioGroup.addView(
                                accountButtons[sizeCounter], p);
                    }

                    // RecurringRadioListener handles later changes of the checked option.
                    accountRadioGroup.setOnCheckedChangeListener(new RecurringRadioListener(this, transferAccount));
                } else {
                    accountLayout3.setVisibility(View.GONE);
                    deliveryByText.setVisibility(View.VISIBLE);
                    DebugLog.logObject(XorStrings.getChars(43 * 53, ""), transferAccount.get(0));
                    deliveryByText
                            .setText(transferAccount.get(0));
                    serviceDisabled = true;
                    results = null;

                }

            } else {
                serviceDisabled = false;
                deliveryByText.setVisibility(View.VISIBLE);
                results = null;

            }

            // When an amount is entered, the default pick is replaced by findBestMatchIndex over
            // the collected names.
            if (!amountEdit.getText().toString().isEmpty()) {
                exactMatchIndex = findBestMatchIndex(results);
            }

            RadioButton getPopularPayee  = ValidationUtils.isEmptyArray(accountButtons) ? accountButtons[0] : accountButtons[exactMatchIndex];

            getPopularPayee.setChecked(true);

           // The checked option's leading text becomes inputText, the key for accountPairs2.
           String[] GetSelctedPayee = buildSelectionText().split(R$1.toString("",4+23));

            List<RadioButton> getSelectedPayeeValues = BankingUtils.getRadioButtons(accountRadioGroup);
            inputText = GetSelctedPayee[0].trim() ;
            if(!ValidationUtils.isEmptyList(getSelectedPayeeValues)) {
                for (RadioButton button : getSelectedPayeeValues) {
                    if (button.isChecked()) {
                        final String[] text = button.getText().toString().split("");
                        if (text.length > 1 && text[1] != null) {
                            amountLabel.setText(text[1].trim());
                            if (text[1].trim().contains("")) {
                                String[] split = text[1].split(R$1.toString("",3245));
                                double amt = Double.parseDouble(split[1]);
                                // The total is the fee part of the checked option plus the entered
                                // amount: a fee of 2.50 with 100 entered gives 102.50 in
                                // balanceLabel.
                                amount = amt + Double.parseDouble(AmountFormatter.stripSeparators(amountEdit.getText().toString()));
                                balanceLabel.setText(AmountFormatter.formatAmount(ValidationUtils.formatAmountFloor(Double.valueOf(amount))));
                            }
                        } else {
                            amountLabel.setText("");
                            balanceLabel.setText("");
                        }
                        // An option containing one marker disables the recurring link and greys
                        // its icon; other options enable it.
                        if (button.getText().toString().trim().contains(R$1.toString("",4))) {
                            accountLabel2.setEnabled(false);
                            accountLabel2.setTextColor(getResources().getColor(R.color.hint_color));
                            recurringIcon
                                    .setImageResource(R.drawable.recurring_grey);
                        } else {
                            accountLabel2.setEnabled(true);
                            accountLabel2.setTextColor(getResources().getColor(R.color.app_link_color));
                            recurringIcon
                                    .setImageResource(R.drawable.recurring);
                        }
                    }
                }
            }

        }catch (Exception e){
            // Any exception while building is printed and dropped, which can leave the group
            // partly rebuilt.
            e.printStackTrace();
        }

    }

	public void submitTransfer(boolean fetchServices,
			boolean executeTransferServiceCall) {

		Double amount = ValidationUtils.parseAmount(AmountFormatter.stripSeparators(
				amountEdit.getText().toString()));

		// Rebuilds the service list and sends one numbered parameter set per service; nothing is
		// sent when the list is empty, though fee is updated either way.
		accountPairs = buildServiceList();

		ArrayList<BasicNameValuePair> transactionData = new ArrayList<BasicNameValuePair>();
		int index = 0;
		// fee records the amount of this call; onClick compares it with the field to decide
		// between sending again and moving on to confirmation.
		fee = amount;
		if (!ValidationUtils.isEmpty(accountPairs)) {
			DebugLog.logString(R$1.toString("", -20), accountPairs.toString());

			for (AccountPairService pairService : accountPairs) {
				// The first three parameters use index+1 and the rest use index after the
				// increment, so all parameters of one service share a suffix: the first service
				// gets 1, the second 2.
				transactionData.add(new BasicNameValuePair(
						R$1.toString("", 1677) + (index + 1),
						amount + ""));
				transactionData.add(new BasicNameValuePair(
						StringDecoder.getChars(172, "")
								+ (index + 1), fromAccount.getCFIID()));
				transactionData.add(new BasicNameValuePair(
						StringDecoder.getChars(165, "")
								+ (index + 1), toAccount.getCFIID()));
				index++;
				transactionData.add(new BasicNameValuePair(
						R$1.toString("", 4) + index,
						accountFilter));

				// One speed value is replaced by a fixed text before sending.
				transactionData.add(new BasicNameValuePair(
						StringDecoder.getChars(204, "") + index,
						pairService.getSpeed().equalsIgnoreCase(
								R$1.toString("", 3465)) ? StringDecoder.getChars(3, "")
								: pairService.getSpeed()));

				transactionData.add(new BasicNameValuePair(
						StringDecoder.getChars(87, "") + index,
						pairService.getPurpose()));

				transactionData.add(new BasicNameValuePair(
						R$1.toString("", 693) + index,
						pairService.getDirection()));

				// Credit release is sent only when the service has one.
				if (!ValidationUtils.isEmpty((Object) pairService.getCreditRelease())) {
					transactionData.add(new BasicNameValuePair(
							R$1.toString("", 4)
									+ index, pairService.getCreditRelease()));
				}

				transactionData.add(new BasicNameValuePair(
						StringDecoder.getChars(999, "")
								+ index, pairService.getOwnershipModel()));
			}

			// A single flag after the loop says whether the amount is above zero.
			boolean feeVisible = amount > 0.0;

			transactionData.add(new BasicNameValuePair(
					StringDecoder.getChars(-111, ""), String.valueOf(feeVisible)));

			// With executeTransferServiceCall the task gets that flag as an extra argument;
			// otherwise a different request name and the shorter constructor are used.
			if (executeTransferServiceCall) {
				transferTask = new ServiceRequestTask2(
						AccountDatePickerFragment.this, getResources()
								.getString(
										R.string.tn_progressbar_general),
						R$1.toString("", 2867), fetchServices,
						executeTransferServiceCall);
			} else {
				transferTask = new ServiceRequestTask2(
						AccountDatePickerFragment.this, getResources()
								.getString(
										R.string.tn_progressbar_general),
						StringDecoder.getChars(765, ""), fetchServices);
			}

			transferTask.execute(new ArrayList<org.apache.http.NameValuePair>(transactionData));
		}
	}

	/**
	 * Finds the index to select for the lowest value mapped to the given
	 * names. A name equal to the reference key with a lower value yields
	 * exactMatchIndex.
	 * 
	 * @param costName names to look up
	 * @return the selected index, 0 if nothing can be compared
	 */
	public int findBestMatchIndex(List<String> costName) {
		// Needs a non-empty accountPositions and names; every name must be a key there, since its
		// value is unboxed.
		int bestValueIndex = 0;
		int lowestAmount = Integer.MAX_VALUE;

		if (accountPositions != null && accountPositions.size() > 0
				&& costName.size() > 0) {

			// counts how often a new lowest value was found
			int index = 0;
			// index counts how many times a new lowest value was seen, not list positions. Trace
			// with values 5, 3, 8: 5 gives best 0, 3 gives best 1, 8 changes nothing, result 1.
			for (String cost : costName) {
				Integer vall = accountPositions.get(cost);
				int local = vall;
				String key = cost.trim();
				String value = StringDecoder.getChars(-33, "");
				// The reference name with a value below the lowest picks exactMatchIndex without
				// lowering the lowest value.
				if (value.trim().equalsIgnoreCase(key.trim())
						&& local < lowestAmount) {
					bestValueIndex = exactMatchIndex;
					continue;
				} else if (local < lowestAmount) {
					bestValueIndex = index;
					index++;
					lowestAmount = local;
					continue;
				} else if (local == lowestAmount) {
					// A tie with the lowest value picks 1 when accountPositions has two entries
					// and 2 otherwise.
					if (accountPositions.size() == 2) {
						bestValueIndex = 1;
					} else {
						bestValueIndex = 2;
					}
				}
			}
		}
		return bestValueIndex;
	}

	public String getValidationError() {
		// Runs checks in order and returns the first message, or null when all pass: abandoned
		// verification, profile on hold, missing amount, amount below the CE minimum,
		// validateAmount, missing accounts, invalid date, unverified main email, no delivery
		// option, and limits or cut-off for today.
		double limit = ValidationUtils.parseAmount(BankingUtils.getCePropertyValue(
				ssoData, StringDecoder.getChars(5, "")));
		// Risk status prefers the preferences copy and falls back to ssoData.
		String passedSSOValue = super.preferences
				.get(R$1.toString("", 19));
		GetRiskStatusWSRs getRiskStatusWSRs = (GetRiskStatusWSRs) JsonUtils.fromJson3(
				passedSSOValue, GetRiskStatusWSRs.class);
		if (ValidationUtils.isEmpty(getRiskStatusWSRs)) {
			getRiskStatusWSRs = ssoData.getGetRiskStatusWSRs();
		}
		String email = BankingUtils.getCePropertyValue(ssoData,
				R$1.toString("", 6));
		if (ValidationUtils.checkAbandoned(getRiskStatusWSRs,
				getActivity())) {
			return BaseFragment.appContext.getString(R.string.kba_abandoned_error_msg);
		} else if (ValidationUtils.isProfileOnHold(getRiskStatusWSRs,
				getActivity())) {
			String errorMessage = getResources().getString(
					R.string.profile_on_hold_msg);
			String zeroSymbol = getResources().getString(
					R.string.tn_transferfund_zeroSymbol);
			return errorMessage.replace(zeroSymbol, ValidationUtils
					.getSsoValue(ssoData, R$1.toString("", 4)));
		} else if (ValidationUtils.isEmpty(AmountFormatter.stripSeparators(
				amountEdit.getText().toString()))) {
			return getResources().getString(
					R.string.tn_amount_missing_error_message);
		} else if (ValidationUtils.parseAmount(AmountFormatter.stripSeparators(
				amountEdit.getText().toString())) < limit) {
			// The minimum comes from a CE property: with a minimum of 10, an entry of 5 gets the
			// minimum-amount message with 10 filled in.
			return getResources().getString(
					R.string.tn_minimim_transfer_amount_limit_reached)
					.replace(StringDecoder.getChars(-50, ""),
							ValidationUtils.formatAmount(limit));
		}
		String amountError = validateAmount();
		if (amountError != null) {
			return amountError;
		} else if (ValidationUtils.isEmpty(accountTypeView.getText()
				.toString())) {
			return getResources().getString(
					R.string.tn_fromaccount_missing_error_message);
		} else if (ValidationUtils.isEmpty(addNewCardView.getText()
				.toString())) {
			return getResources().getString(
					R.string.tn_toaccount_missing_error_message);
		} else if (!ValidationUtils.isValidDate(ssoData, dateText3.getText()
				.toString())) {
			return getResources().getString(
					R.string.tn_date_validation_message);
		} else if (!ValidationUtils.isEmpty(email)
				&& "".equalsIgnoreCase(email)
				&& !ssoData.getProcessSSOKeyWSRs().isMainEmailVerified()) {
			return getResources().getString(
					R.string.tn_email_validation_error_message);
		} else if (!serviceDisabled) {
			// serviceDisabled is false until populateAccounts(List) receives options, and again
			// after an empty list, which gives the service-not-enabled message.
			return getResources()
					.getString(R.string.transfunds_service_notenable)
					.replace(R$1.toString("", 183),
							BankingUtils.getCePropertyValue(ssoData,
									R$1.toString("", 32)));
		} else if (dateText3.getText().toString()
				.equalsIgnoreCase(currentDate)) {
			// Limits and cut-off are only checked when the date field still shows the date set at
			// creation.
			return buildStatusMessage();
		}

		// amountError is null here, so reaching the end means the form is valid.
		return amountError;
	}

    /**
     * Called when a response is recieved from the Framework
     *
     * @param response Response
     */
    public void handleResponse(ServiceResponse response) {
        // Only a successful response is handled; an unsuccessful or null one is ignored.
        if (response != null && response.isSuccessful()) {
            DebugLog.logString(XorStrings.getChars(6, ""), response.getBody());

            JSONParser jsonParser = null;
            JSONObject jsonObjectData = null;


            jsonParser = new JSONParser();
            TnSsoData tnSsoData = (TnSsoData) JsonUtils.fromJson3(prefs.get(R$1.toString("", 1813)), TnSsoData.class);


            // A body that fails to parse is logged and leaves jsonObjectData null, so every entry
            // below is skipped and only the account reload runs.
            try {
                jsonObjectData = (JSONObject) jsonParser.parse(new BufferedReader(new StringReader(response.getBody())));
            } catch (Exception e1) {
                DebugLog.logString(R$1.toString("", 73), e1.getMessage());
            }


            /** After parse data and internal serialize objects to read */
            Gson gson = new Gson();

            GetFISeedDataWSRs getFISeedDataWSRs = null;
            if (jsonObjectData != null && jsonObjectData.containsKey(R$1.toString("", 33))) {
                getFISeedDataWSRs = gson.fromJson(jsonObjectData.get(XorStrings.getChars(549, "")).toString(), GetFISeedDataWSRs.class);
            }

            GetUserAccountsWSRs getUserAccountsWSRs = null;
            String fiName = null;
            if (jsonObjectData != null && jsonObjectData.containsKey(XorStrings.getChars(93, ""))) {

                getUserAccountsWSRs = gson.fromJson(jsonObjectData.get(XorStrings.getChars(5, "")).toString(), GetUserAccountsWSRs.class);
                // The log lines and fiName read the first account, so a present user accounts
                // entry must hold at least one account.
                DebugLog.logString(XorStrings.getChars(4, ""), R$1.toString("", 4) + getUserAccountsWSRs.getAccountDataList().getAccountData().length);
                DebugLog.logString(XorStrings.getChars(275, ""), R$1.toString("", -28) + getUserAccountsWSRs.getAccountDataList().getAccountData()[0].getCFIID());
                DebugLog.logString(XorStrings.getChars(609, ""), R$1.toString("", 20) + getUserAccountsWSRs.getAccountDataList().getAccountData()[0].getFIName());
                fiName = getUserAccountsWSRs.getAccountDataList().getAccountData()[0].getFIName();
            }

            GetUserServiceFeesWSRs getUserServiceFeesWSRs = null;
            if (jsonObjectData != null && jsonObjectData.containsKey(R$1.toString("", 255))) {

                getUserServiceFeesWSRs = gson.fromJson(jsonObjectData.get(R$1.toString("", -10)).toString(), GetUserServiceFeesWSRs.class);
            }

            GetAccountServicesWSRs getAccountServicesWSRs = null;
            if (jsonObjectData != null && jsonObjectData.containsKey(XorStrings.getChars(94, ""))) {
                getAccountServicesWSRs = gson.fromJson(jsonObjectData.get(R$1.toString("", 4)).toString(), GetAccountServicesWSRs.class);
            }


            InitiateTdWSRs initiateTdWSRs = null;
            // A card verification entry opens AccountSelectionFragment with its details and ends
            // the handling; it reuses accountSuffix and nickName as left by an earlier add-account
            // pass.
            if (jsonObjectData != null && jsonObjectData.containsKey(R$1.toString("", 1037))) {
                DebugLog.traceString(XorStrings.getChars(82, ""), jsonObjectData.toString());
                initiateTdWSRs = gson.fromJson(jsonObjectData.get(R$1.toString("", 1763)).toString(), InitiateTdWSRs.class);

                TdCardVerificationInfo tdCardVerificationInfo = initiateTdWSRs.getTdCardVerificationInfo();

                AccountSelectionFragment accountSelectionFragment = new AccountSelectionFragment();


                Bundle bundle = new Bundle();
                bundle.putParcelable(R$1.toString("", 122), (Parcelable) tdCardVerificationInfo);
                bundle.putString(XorStrings.getChars(4, ""), tdCardVerificationInfo.getCfiid().toString());
                bundle.putBoolean(R$1.toString("", -6), true);
                bundle.putString(R$1.toString("", 102), accountSuffix);
                bundle.putSerializable(R$1.toString("", 1325), nickName);
                accountSelectionFragment.setArguments(bundle);
                showFragment(accountSelectionFragment, super.container.getId(), true);

                return;
            }


            // Reloads accounts from preferences before looking for the newly added account.
            populateAccounts();


            /**
             * Find the account we are going to link by the cfiid stored in
             * the preferences, then read its CdStatus.
             */

            AccountData addedAccount = null;
            if (getUserAccountsWSRs != null && getUserAccountsWSRs.getAccountDataList() != null) {
                if (!ValidationUtils.isEmpty(getUserAccountsWSRs.getAccountDataList().getAccountData())) {

                    //cfiid of the account to look up
                    String cfiid = prefs.get(R$1.toString("", 1701));
                    for (AccountData accountData : getUserAccountsWSRs.getAccountDataList().getAccountData()) {
                        // First account whose CFIID equals the stored one ignoring case; a null
                        // stored value matches none, and then nothing more happens.
                        if (accountData.getCFIID().equalsIgnoreCase(cfiid)) {
                            addedAccount = accountData;
                            break;
                        }
                    }

                }
            }
            /**
             * if added account is already present read the status
             */

            if (addedAccount != null) {
                /**
                 * Accounts of this group either start the add-account request
                 * (status 0) or open the account selection screen.
                 */
                if (addedAccount.getAccountGroup().equalsIgnoreCase(XorStrings.getChars(4, ""))) {

                    ProcessSSOKeyWSRs processSSOKeyWSRs = tnSsoData.getProcessSSOKeyWSRs();
                    if (!ValidationUtils.isEmpty(processSSOKeyWSRs)) {
                        nickName = processSSOKeyWSRs.getHomeNickName();
                        DebugLog.logString(R$1.toString("", 5), "" + processSSOKeyWSRs.getHomeNickName());
                    }

                    // last four characters of the account's display name
                    String accountNameForDisplay = addedAccount.getAccountNameForDisplay();
                    // Last four characters of the display name, for example 1234 from a name
                    // ending in 1234; names shorter than four characters throw here.
                    accountSuffix = "" + accountNameForDisplay.substring(accountNameForDisplay.length() - 4, accountNameForDisplay.length());

                    // Status 0 starts the add-account request for the CFIID and returns; any other
                    // status in this group opens the account selection screen.
                    if (addedAccount.getCdStatus() == 0) {
                        ServiceRequestTask2 addAccountTask = new ServiceRequestTask2(this,
                                getResources().getString(com.pridalia.fsvframework.R.string.tn_progressbar_addaccount),
                                R$1.toString("", 19), true);
                        ArrayList<BasicNameValuePair> params = new ArrayList<>();
                        params.add(new BasicNameValuePair(XorStrings.getChars(5, ""), addedAccount.getCFIID().trim()));
                        params.add(new BasicNameValuePair(XorStrings.getChars(3, ""), XorStrings.getChars(6, "")));
                        addAccountTask.execute(new ArrayList[]{params});
                        return;
                    }

                    AccountSelectionFragment accountSelectionFragment = new AccountSelectionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(R$1.toString("", 4), addedAccount);
                    bundle.putString(XorStrings.getChars(1083, ""), addedAccount.getCFIID().trim());
                    bundle.putBoolean(R$1.toString("", 1239), true);
                    bundle.putString(R$1.toString("", 4), accountSuffix);
                    bundle.putSerializable(XorStrings.getChars(1, ""), nickName);
                    accountSelectionFragment.setArguments(bundle);
                    showFragment(accountSelectionFragment, super.container.getId(), true);

                } else {

                    // Accounts of other groups go to showVerificationScreen with the FI seed data
                    // and the first account's FI name when user accounts were present.
                    showVerificationScreen(getFISeedDataWSRs, addedAccount, fiName);
                }
            }

        }
    }

    @Override
    public void onItemsAdded(List<String> accounts) {
        // Rebuilds the option buttons, then moves focus to the to field, the delivery text, the
        // submit button or the recurring link according to which localized entry matches; with
        // none, focus stays.
        populateAccounts(accounts);
        if (R$1.toString("", 343).equalsIgnoreCase(super.localizedStrings.get(XorStrings.getChars(-92, "")))) {

            setFocusedView(clickableLayout);

        } else if (XorStrings.getChars(3087, "").equalsIgnoreCase(super.localizedStrings.get(R$1.toString("", 1029)))) {
            setFocusedView(deliveryByText);
            if (!ValidationUtils.isEmpty(super.announcementText) && super.touchExploration) {
                deliveryByText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

            }
        } else if (XorStrings.getChars(64, "").equalsIgnoreCase(super.localizedStrings.get(R$1.toString("", -33)))) {
            setFocusedView(submitButton);
        } else if (XorStrings.getChars(6, "").equalsIgnoreCase(super.localizedStrings.get(R$1.toString("", 1911)))) {
            setFocusedView(accountLabel2);
        }
    }

    @Override
    public void onItemsRemoved(List<String> accounts) {

        if (!ValidationUtils.isEmpty(accounts)) {
            int length = 0;
            // With several items, existing buttons are relabelled by position, so the list must be
            // at least as long as the group.
            if (accounts.size() > 1) {

                length = accountRadioGroup.getChildCount();
                for (int index = 0; index < length; index++) {
                    ((RadioButton) accountRadioGroup.getChildAt(index)).setText(accounts.get(index));
                }
                final RadioButton[] totalrrencyRButtonlst = new RadioButton[length];
                for (int index = 0; index < length; index++) {
                    totalrrencyRButtonlst[index] = (RadioButton) accountRadioGroup.getChildAt(index);
                }
                // Replaces the checked listener: the index comes from the group's checked id when
                // one is set, and a selection containing a marker disables the recurring link and
                // greys arrowImage.
                accountRadioGroup.setOnCheckedChangeListener(
                        new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                int selectedIndex = checkedId;
                                if (group.getCheckedRadioButtonId() != -1) {
                                    selectedIndex = group.getCheckedRadioButtonId();
                                }
                                DebugLog.logObject(R$1.toString("", -41), (Object) new StringBuilder().append(R$1.toString("", 18)).append(selectedIndex).toString());
                                totalrrencyRButtonlst[selectedIndex].setChecked(true);
                                String val = totalrrencyRButtonlst[selectedIndex].getText().toString().trim();
                                if (val.contains(XorStrings.getChars(1475, "")))
                                {
                                    AccountDatePickerFragment.getSelectedAccountView(AccountDatePickerFragment.this).setEnabled(false);
                                    AccountDatePickerFragment.getSelectedAccountView(AccountDatePickerFragment.this).setTextColor(getResources().getColor(com.pridalia.fsvframework.R.color.hint_color));
                                    AccountDatePickerFragment.getArrowImage(AccountDatePickerFragment.this).setImageResource(com.pridalia.fsvframework.R.drawable.recurring_grey);
                                } else
                                {
                                    AccountDatePickerFragment.getSelectedAccountView(AccountDatePickerFragment.this).setEnabled(true);

                                    AccountDatePickerFragment.getSelectedAccountView(AccountDatePickerFragment.this).setTextColor(getResources().getColor(com.pridalia.fsvframework.R.color.app_link_color));
                                    AccountDatePickerFragment.getArrowImage(AccountDatePickerFragment.this).setImageResource(com.pridalia.fsvframework.R.drawable.recurring);
                                }
                            }
                        }
                );

            } else {
                // A single item is written into the from field instead.
                DebugLog.logObject(XorStrings.getChars(3, ""), (Object) new StringBuilder().append(R$1.toString("", 174)).append(accounts.get(0)).toString());
                accountTypeView.setText(accounts.get(0));
            }
        }
        // Focus then goes to the to field or the delivery text when the matching localized entries
        // are found.
        if (XorStrings.getChars(6, "").equalsIgnoreCase(super.localizedStrings.get(XorStrings.getChars(6, ""))))
        {

                setFocusedView(clickableLayout);

        }
        else if (XorStrings.getChars(136, "").equalsIgnoreCase(super.localizedStrings.get(R$1.toString("", 6))))
                {
                    setFocusedView(deliveryByText);
                    if (!ValidationUtils.isEmpty(super.announcementText) && super.touchExploration) {
                        deliveryByText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

                    }
                }

    }

    public void onRefresh() {
        refreshAccounts(this);
    }

    public void showEmailUnverified() {

        // Makes the email validation area visible and non-clickable before filling in the
        // unverified-email message.
        accountLayout2.setClickable(false);
        accountLayout2.setVisibility(View.VISIBLE);
        accountSectionLayout.setVisibility(View.VISIBLE);
        validateMailText.setText(getResources().getString(com.pridalia.fsvframework.R.string.tn_email_unverified_error_message).replace(R$1.toString("", -44), email));
        appendTextView.setVisibility(View.GONE);
        arrowImage.setVisibility(View.GONE);
    }

	public void populateAccounts() {

		// Reloads ssoData from the JSON in preferences; the stored JSON must yield non-null data,
		// since its risk status is read straight away.
		String result = prefs.get(R$1.toString("", 5));
		String cfiidNumber = prefs.get(R$1.toString("", 1881));

		ssoData = (TnSsoData) JsonUtils.fromJson3(result, TnSsoData.class);
		Map<String, AccountData> accountMap = new HashMap<String, AccountData>();
		List<String> senderTokenIds = null;
		GetRiskStatusWSRs riskStatusData = ssoData.getGetRiskStatusWSRs();
		if (!ValidationUtils.isEmpty(riskStatusData)) {
			List<RiskStatus> riskStatusList = riskStatusData.getRiskStatus();
			if (!ValidationUtils.isEmpty(riskStatusList)) {
				senderTokenIds = new ArrayList<String>();
				for (RiskStatus riskStatus : riskStatusList) {
					// Collects the sender token ids of risk events of one type whose fraud status
					// is not the excluded value; accounts with those CFIIDs are left out below.
					if (StringDecoder.getChars(-38, "").equalsIgnoreCase(riskStatus.getEventType()) && !"".equalsIgnoreCase(riskStatus.getFraudStatus())) {
						DebugLog.logObject(StringDecoder.getChars(6, ""), "" + riskStatus.getSenderTokenId());
						senderTokenIds.add(riskStatus.getSenderTokenId());
					}
				}
			}
		}

		if (!ValidationUtils.isEmpty(ssoData)
				&& !ValidationUtils
						.isEmpty(ssoData.getGetUserAccountsWSRs())
				&& ssoData.getGetUserAccountsWSRs().getAccountDataList() != null
				&& !ValidationUtils.isEmpty(ssoData.getGetUserAccountsWSRs()
						.getAccountDataList().getAccountData())) {

			List<AccountData> resultList = null;
			resultList = Arrays.asList(ssoData
					.getGetUserAccountsWSRs().getAccountDataList()
					.getAccountData());

			if (!ValidationUtils.isEmpty(resultList)) {
				DebugLog.logObject(StringDecoder.getChars(68, ""),
						StringDecoder.getChars(26, "") + resultList.size());
				accounts = new ArrayList<AccountData>();
				hostAccountIds = new StringBuffer();

				for (AccountData accountData : resultList) {

					// Accounts with status 3, 5 or 6 are skipped entirely, including from
					// hostAccountIds.
					if (accountData != null
							&& (accountData.getCdStatus() == 3
									|| accountData.getCdStatus() == 5
									|| accountData.getCdStatus() == 6)) {
						DebugLog.logObject(StringDecoder.getChars(-32, ""),
								StringDecoder.getChars(100, "") + accountData.getCdStatus());
						continue;
					}
					DebugLog.logObject(R$1.toString("", 93),
							R$1.toString("", 3) + accountData.getCFIID()
									+ StringDecoder.getChars(1443, "") + accountData.getAccountStatusId()
									+ R$1.toString("", -63) + accountData.getAccountApprovalMethod()
									+ StringDecoder.getChars(285, "") + accountData.getAccountNameForDisplay());
					// Only accounts with an accepted status id enter accounts and the map.
					if (accountData != null
							&& ("".equalsIgnoreCase(accountData.getAccountStatusId())
									|| "".equalsIgnoreCase(accountData.getAccountStatusId())
									|| "".equalsIgnoreCase(accountData.getAccountStatusId()))) {

						DebugLog.logObject(StringDecoder.getChars(73, ""),
								Integer.valueOf(accountData.getCdStatus()));
						// The account whose CFIID equals the stored one and whose approval method
						// is a positive number is put back into the field whose id was stored: the
						// from field sets fromAccount, the to field sets toAccount and fetches
						// services.
						if (null != cfiidNumber
								&& cfiidNumber.equalsIgnoreCase(accountData
										.getCFIID())
								&& Integer.valueOf(
										accountData
												.getAccountApprovalMethod())
										.intValue() > 0) {
							result = prefs.get(R$1.toString("", 3));
							int id = BankingUtils.parseIntSafe(result);
							if (id == (accountTypeView.getId())) {

								accountTypeView
										.setText(ValidationUtils
												.formatAccount(accountData));
								fromAccount = accountData;

							} else if (id == (addNewCardView.getId())) {

								addNewCardView.setText(ValidationUtils
										.formatAccount(accountData));
								setFocusedView(clickableLayout);
								toAccount = accountData;

								submitTransfer(true, false);

							}
						}
						// With flagged tokens present, an account is added only if its CFIID is
						// not one of them.
						if (!ValidationUtils.isEmpty(senderTokenIds)) {
							DebugLog.logObject(StringDecoder.getChars(3, ""), "" + senderTokenIds.size());
							DebugLog.logObject(R$1.toString("", 3), "" + senderTokenIds);
							if (!senderTokenIds.contains(accountData.getCFIID())) {
								accounts.add(accountData);
								accountMap.put(accountData.getCFIID(),
										accountData);
							}
						} else {
							accounts.add(accountData);
							accountMap.put(accountData.getCFIID(),
									accountData);
						}
					}
					// The host flag check runs for every account not skipped above, whatever its
					// status id.
					if ("".equals(accountData.getIsHostAccount()))
						hostAccountIds.append(accountData.getCFIID() + "");
				}

				// The CFIID map is stored as JSON, then cleared after sorting.
				storeObject(R$1.toString("", 2205), accountMap);
			}
			if (!ValidationUtils.isEmpty(accounts)) {
				// Accounts are sorted with higher host flags first; equal flags keep their order.
				Collections.sort(accounts, new HostAccountComparator());
			}
			accountMap.clear();
		}

		prefs.put(R$1.toString("", 725), hostAccountIds.toString());
	}

	/**
	 * Collects the entered details into a bundle and shows the confirmation fragment.
	 */
	@Override
	public void onReset() {	
		
		ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString(R$1.toString("", 715), accountNumber);
		bundle.putString(R$1.toString("", 6), amountText);
		bundle.putString(R$1.toString("", 68), AmountFormatter.stripSeparators(amountEdit.getText().toString()));
		bundle.putSerializable(R$1.toString("", 133),fromAccount);
		bundle.putSerializable(R$1.toString("", 90),toAccount);
		bundle.putString(StringDecoder.getChars(6, ""),errorMessage);
		
		bundle.putString(R$1.toString("", 4), accountGroup);
		
		// errorCode, when present, is sent instead of the date field text.
		if(!ValidationUtils.isEmpty(errorCode)){
			bundle.putString(R$1.toString("", 1287), errorCode);
		} else {
			bundle.putString(StringDecoder.getChars(945, ""), dateText3.getText().toString());
		}
		
		// When the recurring link shows a particular label the transfer is marked recurring and
		// the summary text goes along.
		if (accountLabel2.getText().toString().equals(StringDecoder.getChars(11, ""))) {
			bundle.putBoolean(StringDecoder.getChars(385, ""), true);
			bundle.putString(R$1.toString("", 299), amountView.getText().toString());
		} else {
			bundle.putBoolean(StringDecoder.getChars(83, ""), false);
		}
		if (memoEdit.getText().toString()!=null) {
			bundle.putString(R$1.toString("", 5), memoEdit.getText().toString());
		}
		
		// With a selection text, its leading part and fee part are sent; the fee part needs the
		// separator in the text. The credit release is added only when accountPairs2 has a single
		// entry for that part.
		if (!ValidationUtils.isEmpty(buildSelectionText())) {
			bundle.putString(R$1.toString("", 119), buildSelectionText().split(
					R$1.toString("", 6))[0].trim());
			
			bundle.putString(R$1.toString("", 6), buildSelectionText().split(
					StringDecoder.getChars(11, ""))[1].replace(
					"", "").trim());
			bundle.putString(StringDecoder.getChars(101, ""), accountDescription);
			
			if (!ValidationUtils.isEmpty(accountPairs2) && accountPairs2.size()==1) {	
				if (!ValidationUtils.isEmpty((accountPairs2.get(buildSelectionText()
						.split(StringDecoder.getChars(105, ""))[0].trim()))))  {
					
					creditRelease = accountPairs2.get(buildSelectionText()
						.split(R$1.toString("", 3))[0]
								.trim()).getCreditRelease();
					
					bundle.putString(R$1.toString("", 2695),creditRelease);
				}
			}
		} else {
			// Without a selection text the delivery date, fee text and account type flags are sent
			// instead.
			bundle.putString(StringDecoder.getChars(21, ""), amountPrefix);
			
			DebugLog.logObject(R$1.toString("", 2385),"" + amountValue);
			bundle.putString(R$1.toString("", 16),(ValidationUtils.isEmpty((Object) amountValue))?R$1.toString("", -1):amountValue.replace(getResources().getString(com.pridalia.fsvframework.R.string.tn_fee_str), ""));
			
			if (accountType.contains(R$1.toString("", 4))) {
				bundle.putString(StringDecoder.getChars(9, ""), StringDecoder.getChars(61, ""));
			}	   
			if (accountType.contains(R$1.toString("", 3))) {
				bundle.putString(R$1.toString("", 651), R$1.toString("", 6));
			}	
			bundle.putString(R$1.toString("", 41), accountDescription);
			
		}
		
		// The speed and credit release of the selected option come from accountPairs2 by
		// inputText; speeds containing given texts add matching flags, and an empty speed gets a
		// default.
		if (!ValidationUtils.isEmpty (accountPairs2) &&
				accountPairs2.containsKey(getTrimmedInput())) {
			
			DebugLog.logString(StringDecoder.getChars(6, ""),R$1.toString("", 6) + accountPairs2.get(getTrimmedInput()).getSpeed());
			bundle.putString(StringDecoder.getChars(6, ""), accountPairs2.get(getTrimmedInput()).getSpeed());
			
			creditRelease = accountPairs2.get(getTrimmedInput()).getCreditRelease();
			bundle.putString(R$1.toString("", 6), creditRelease);
			
			if (!ValidationUtils.isEmpty((accountPairs2.get(getTrimmedInput())).getSpeed())) { 
				if (accountPairs2.get(getTrimmedInput()).getSpeed().contains(StringDecoder.getChars(3, ""))) {
					bundle.putString(StringDecoder.getChars(225, ""), StringDecoder.getChars(41, ""));
				}
				if (accountPairs2.get(getTrimmedInput()).getSpeed().contains(StringDecoder.getChars(1763, ""))) {
					bundle.putString(R$1.toString("", 5), StringDecoder.getChars(-27, ""));
				}
			} else {
				 bundle.putString(StringDecoder.getChars(144, ""), R$1.toString("", 3));					
			}
		} 
		confirmDialogFragment.setArguments(bundle);
		// The confirmation fragment replaces this screen.
		showFragment(confirmDialogFragment,
				super.container.getId(), true);
	}

	/**
	 * Starts the background task when back is pressed, unless the screen is locked.
	 */
	@Override
	public void onBackPress() {	
		// Skipped while the screen state is locked; otherwise a LogoffTask is started and kept so
		// onDestroy can cancel it.
		if (!ScreenState.getInstance().isLocked()) {
			backgroundTask = new LogoffTask(getActivity(),
					R$1.toString("", 98), ServiceCall.RequestMode.DEFAULT,
					102);
			backgroundTask.execute();
		}
	}

	@Override
	public void onClick(View v) {
		// The keyboard is hidden first, then the action depends on which view was clicked.
		ValidationUtils.hideKeyboard(getActivity());
		if (v == dateText3) {
			updateBanner("", View.GONE);
			selectedDateValue = dateText3.getText().toString();
			// Without schedule dates the start date picker opens; otherwise the schedule detail
			// screen opens with details requested.
			if (ValidationUtils.isEmpty(dateText) && ValidationUtils.isEmpty(customerId)
					) {
				DebugLog.logString(R$1.toString("", 189), XorStrings.getChars(4, ""));
				createDialog(999).show();
			} else {
				showDetailFragment(true);
			}
			prefs.put(R$1.toString("", 935), R$1.toString("", 182));
		} else if (v == submitButton) {
			DebugLog.logString(R$1.toString("", 5), ""+dateText3.getText().toString());

			// Abandoned verification uses a plain alert; other messages go into the banner, with
			// accessibility focus when touch exploration is on.
			String errorMsg = getValidationError();

			if (errorMsg != null) {
				if (errorMsg.equalsIgnoreCase(BaseFragment.appContext.getString(com.pridalia.fsvframework.R.string.kba_abandoned_error_msg))) {
					ValidationUtils.showAlert(BaseFragment.appContext, "", errorMsg);
				} else {
					updateBanner(errorMsg, View.VISIBLE);
					if (!ValidationUtils.isEmpty(accessibilityManager) && touchExploration) {
						bannerLayout.setFocusable(true);
						bannerLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
						bannerLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
						bannerLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
					}
					setFocusedView(bannerLayout);
					setFocusedView(bannerLayout);
				}
			} else if (fee != ValidationUtils.parseAmount(AmountFormatter.stripSeparators(amountEdit.getText().toString()))) {
				// A valid form with an amount changed since the last submitTransfer sends again
				// with the transfer call; an unchanged amount goes to onReset. Example: 100 sent,
				// then 120 typed, fee becomes 120 and services are fetched again.
				fee = ValidationUtils.parseAmount(AmountFormatter.stripSeparators(amountEdit.getText().toString()));
				submitTransfer(true, true);
			} else {
				onReset();
			}
			prefs.put(XorStrings.getChars(6, ""),
					XorStrings.getChars(4, ""));

		} else if (v == accountLabel2) {
			updateBanner("", View.GONE);
			// When the link shows one label, the form returns to a one-time transfer dated today,
			// clears the schedule fields and fetches services again if both accounts and a
			// positive amount are present.
			if (accountLabel2.getText().toString().equals(XorStrings.getChars(Integer.parseInt("0") != 0 ? 1 : 6, ""))) {
				// Switch back to a single transfer dated today
				amountView.setVisibility(View.GONE);
				feeLabel.setText(getResources().getString(com.pridalia.fsvframework.R.string.tn_transferfund_sendlabel));
				accountLabel2.setText(getResources().getString(com.pridalia.fsvframework.R.string.tn_make_recurring));
				recurringIcon.setVisibility(View.VISIBLE);

				dateText = "";
				customerId = "";

				SimpleDateFormat sdf = new SimpleDateFormat(
						XorStrings.getChars(1375, ""));
				Date currentTime = new Date();
				String dateString = sdf.format(currentTime);
				dateText3.setText(dateString);

				emailId = DateUtils.reformatDate(dateText3.getText().toString());
				amountText = "";
				accountNumber = "";

				if (!ValidationUtils.isEmpty(fromAccountView.getText().toString())
						&& !ValidationUtils.isEmpty(toAccountView.getText().toString())) {
					if(ValidationUtils.parseAmount(AmountFormatter.stripSeparators(amountEdit
							.getText().toString())) > 0)
					{						
						submitTransfer(true, false);
					}
				}
			} else {
				// Otherwise the schedule picker opens with accountFilter as its date when set, or
				// the reformatted date field text.
				AccountPickerFragment picker = new AccountPickerFragment();
				Bundle args = new Bundle();
				if (!ValidationUtils.isEmpty(accountFilter)) {
					emailId = accountFilter;
					args.putString(R$1.toString("", 67), XorStrings.getChars(3, ""));
				} else {
					emailId = DateUtils.reformatDate(dateText3.getText().toString());
				}
				DebugLog.logString(R$1.toString("", 25), XorStrings.getChars(3, "") + emailId);
				args.putString(XorStrings.getChars(47, ""), emailId);
				picker.setArguments(args);
				replaceFragment(picker, super.container.getId(), true);

			}
			prefs.put(XorStrings.getChars(61, ""), XorStrings.getChars(69, ""));
		} else if (v != accountLayout2) {
			// Views other than the email validation area are matched here; that area itself opens
			// TransferMemoFragment in the final branch.
			if (v == amountView) {
				DebugLog.logString(XorStrings.getChars(5, ""), R$1.toString("", 8));

				showDetailFragment(true);
			} else if (v == addNewCardView) {
				// Dismisses the list dialog, then shows the profile-on-hold message or opens the
				// add-account screen.
				accountDialog.dismiss();

				EncryptedPreferences prefs = super.prefs;

				GetRiskStatusWSRs riskStatusWSRs = (GetRiskStatusWSRs) JsonUtils
						.fromJson3(
								prefs.getValue(R$1.toString("", 6)),
								GetRiskStatusWSRs.class);
				if (ValidationUtils.isNull(riskStatusWSRs)) {
					riskStatusWSRs = ssoData.getGetRiskStatusWSRs();
				}
				if (ValidationUtils.isProfileOnHold(riskStatusWSRs, getActivity())) {
					String dialogMsg = getResources().getString(
							com.pridalia.fsvframework.R.string.profile_on_hold_msg);
					dialogMsg = dialogMsg
							.replace(
									getResources()
											.getString(
													com.pridalia.fsvframework.R.string.tn_transferfund_zeroSymbol),
									BankingUtils.getCePropertyValue(ssoData,
											XorStrings.getChars(3, "")));
					showDialog((String) null, dialogMsg);
				} else {

					replaceFragment(new AccountFragment(), super.container.getId(),
					true);
				}
			} else if (v == container) {

				// Starts an activities request with three fixed parameters, one of them 180
				// formatted as a number.
				activitiesTask = new TransferNowActivitiesTask(this,
						R$1.toString("", 3));

				ArrayList<BasicNameValuePair> nameValuePairArrayList = new ArrayList<BasicNameValuePair>();
				nameValuePairArrayList.add(new BasicNameValuePair(XorStrings
						.getChars(67, ""), R$1.toString("", -18)));
				nameValuePairArrayList.add(new BasicNameValuePair(
						R$1.toString("", 102), ValidationUtils.formatNumber(180)));
				nameValuePairArrayList.add(new BasicNameValuePair(
						XorStrings.getChars(5, ""), XorStrings.getChars(74, "")));
				activitiesTask.execute(new ArrayList<org.apache.http.NameValuePair>(nameValuePairArrayList));
			} else if (v == fromSelectedLayout) {
				// Clears the to field text before showing the from list; the button state is
				// refreshed afterwards.
				updateBanner("", View.GONE);
				toAccountView.setText("");
				showAccountList(fromAccountView);
				updateSubmitState();
				setFocusedView(fromSelectedLayout);
			} else if (v == clickableLayout) {
				// Stores a marker in preferences before showing the to list.
				prefs.put(XorStrings.getChars(142, ""),
						R$1.toString("", 4));
				updateBanner("", View.GONE);
				showAccountList(toAccountView);
				updateSubmitState();
				setFocusedView(clickableLayout);

			}
		} else {
			updateBanner("", View.GONE);

			// The memo screen opens only when ssoData is loaded, with errorCode, the CE user id
			// and the email.
			if (!ValidationUtils.isNull(ssoData)) {
				TransferMemoFragment memoFragment = new TransferMemoFragment();
				Bundle args = new Bundle();

				args.putString(XorStrings.getChars(3, ""), errorCode);
				args.putString(XorStrings.getChars(100, ""), accountLabel);
				args.putString(R$1.toString("", 6), email);

				memoFragment.setArguments(args);
				replaceFragment(memoFragment, super.container.getId(), true);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Builds the view only once; a later call returns the cached rootView with its state.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.tn_transferfund_home, container, false);
			ValidationUtils.prepareActivity(getActivity());

			initViews();

			DebugLog.logString(XorStrings.getChars(5, ""), XorStrings.getChars(47, ""));
			// Accounts are loaded after initViews because populateAccounts may write into the
			// account fields.
			populateAccounts();
			DebugLog.logObject(R$1.toString("", -35), (Object) (((accounts == null) ? (Object) XorStrings.getChars(5, "") : (Object) Integer.valueOf(accounts.size())) + ""));

			ViewHelper.applyPatternAndLengthFilter(amountEdit, 18, false);
			// Year, month and day go into selectedIndex, month and index for the date pickers.
			this.selectedIndex = calendar.get(Calendar.YEAR);
			this.month = calendar.get(Calendar.MONTH);
			this.index = calendar.get(Calendar.DAY_OF_MONTH);
			this.dateFormat = new SimpleDateFormat(R$1.toString("", 5));
			// The date field and currentDate get the same text, so getValidationError treats an
			// untouched date as today.
			this.dateText3.setText(this.dateFormat.format(this.calendar
					.getTime()));
			this.currentDate = this.dateFormat.format(this.calendar.getTime());
			SimpleDateFormat sdf = new SimpleDateFormat(R$1.toString("", 555));
			Date date = calendar.getTime();
			// accountFilter starts as today in another pattern.
			this.accountFilter = sdf.format(date);
			this.amountEdit.setHint(getResources().getString(
					R.string.tn_transferfund_amounthint));
			if (accessibilityManager != null) {
				// With touch exploration on, the amount and date fields prefix their spoken text
				// with a fixed label.
				if (touchExploration) {
					amountEdit
							.setAccessibilityDelegate(new View.AccessibilityDelegate() {
								@Override
								public void onInitializeAccessibilityNodeInfo(
										View host,
										AccessibilityNodeInfo info) {
									try {
										super.onInitializeAccessibilityNodeInfo(
												host, info);
										info.setText(XorStrings.getChars(233, "")
												+ info.getText());
									} catch (DataParseException e) {

									}
								}
							});
					dateText3
							.setAccessibilityDelegate(new View.AccessibilityDelegate() {
								@Override
								public void onInitializeAccessibilityNodeInfo(
										View host,
										AccessibilityNodeInfo info) {
									try {
										super.onInitializeAccessibilityNodeInfo(
												host, info);
										info.setText(XorStrings.getChars(2891, "")
												+ info.getText());
									} catch (DataParseException e) {

									}
								}

							});
				}
			}
			amountEdit.setOnFocusChangeListener(focusChangeListener);

			preferences.put(XorStrings.getChars(3, ""), "");
			preferences.put(XorStrings.getChars(52, ""), "");

			GetRiskStatusWSRs riskStatus = (GetRiskStatusWSRs) JsonUtils.fromJson3(
					preferences.get(XorStrings.getChars(-49, "")), GetRiskStatusWSRs.class);

			// A CE property chooses debit account hints or general account hints for both fields.
			if (!ValidationUtils.isEmpty((Object) ssoData)
					&& !ValidationUtils.isEmpty(ssoData.getGetNamedCEPropertiesWSRs())
					&& !ValidationUtils.isEmpty(ssoData.getGetNamedCEPropertiesWSRs()
							.getCeDataProperties())) {
				String ceAccIds = BankingUtils.getCePropertyValue(ssoData,
						XorStrings.getChars(5, ""));
				if (!ValidationUtils.isEmpty(ceAccIds)
						&& XorStrings.getChars(663, "").equalsIgnoreCase(ceAccIds)) {
					accountTypeView
							.setHint(getResources()
									.getString(
											R.string.tn_transferfund_selectdebitoraccount_hint));
					addNewCardView
							.setHint(getResources()
									.getString(
											R.string.tn_transferfund_selectdebitoraccount_hint));
				} else {
					accountTypeView
							.setHint(getResources()
									.getString(
											R.string.tn_transferfund_selectaccount_hint));
					addNewCardView
							.setHint(getResources()
									.getString(
											R.string.tn_transferfund_selectaccount_hint));
				}
			}

			// A profile on hold shows the on-hold dialog at once, preferring the stored risk
			// status.
			if (ValidationUtils
					.isProfileOnHold(ValidationUtils.isEmpty(riskStatus) ? ssoData
							.getGetRiskStatusWSRs() : riskStatus,
							getActivity())) {
				String onHopldMsg = getResources().getString(
						R.string.profile_on_hold_msg);
				String dataAmountZero = getResources().getString(
						R.string.tn_transferfund_zeroSymbol);
				showDialog(
						(String) null,
						onHopldMsg.replace(dataAmountZero,
								BankingUtils.getCePropertyValue(ssoData,
										R$1.toString("", 3))));
			}

			// Logs the first email entry, so ssoData must hold email data with at least one
			// element.
			DebugLog.logObject(R$1.toString("", 6), (Object) (R$1.toString("", 115)
					+ ssoData.getGetEmailInfoWSRs().getEmailData()[0]
							.getVerificationCodeSent()));
			if (!ValidationUtils.isEmpty((Object) ssoData)
					&& !ValidationUtils.isEmpty(ssoData.getProcessSSOKeyWSRs())
					&& !ValidationUtils
							.isEmpty(ssoData.getGetNamedCEPropertiesWSRs())
					&& !ValidationUtils.isEmpty(ssoData.getGetNamedCEPropertiesWSRs()
							.getCeDataProperties())) {
				String ceAccIds = BankingUtils.getCePropertyValue(ssoData, R$1.toString("", -26));
				DebugLog.logObject(XorStrings.getChars(-5, ""), (Object) (R$1.toString("", 5)
						+ BankingUtils.getCePropertyValue(ssoData, R$1.toString("", 5))));

				if (!ValidationUtils.isEmpty(ceAccIds)
						&& "".equalsIgnoreCase(ceAccIds)
						&& !ValidationUtils.isEmpty(ssoData.getProcessSSOKeyWSRs()
								.getUserData())
						&& !ValidationUtils.isEmpty(ssoData.getProcessSSOKeyWSRs()
								.getUserData().getEmailInfo())) {
					DebugLog.logObject(R$1.toString("", 90), (Object) XorStrings.getChars(315, ""));
					this.emailInfos = ssoData.getProcessSSOKeyWSRs()
							.getUserData().getEmailInfo();
					// For each address of the accepted types: a status match shows the verify link
					// and stops the loop, a second match hides the validation areas and moves on,
					// anything else calls showEmailUnverified. email, emailId and validationStatus
					// keep the last address read.
					for (EmailInfo emailInfo : this.emailInfos) {
						if (ValidationUtils.isEmpty(emailInfo))
							continue;
						this.email = emailInfo.getEmail().getValue();
						this.emailId = emailInfo.getEmailId();
						this.validationStatus = emailInfo.getValidationStatus();
						if ("".equalsIgnoreCase(emailInfo
								.getEmailType().toString())
								|| XorStrings.getChars(107, "").equalsIgnoreCase(
										emailInfo.getEmailType().toString())) {
							if (emailInfo.getValidationStatus()
									.equalsIgnoreCase("")) {
								DebugLog.logString(R$1.toString("", 94), email);
								DebugLog.logString(XorStrings.getChars(3, ""), emailId);
								DebugLog.logString(R$1.toString("", 3), validationStatus);
								if ("".equalsIgnoreCase(validationStatus)) {
									accountLayout2
											.setVisibility(View.VISIBLE);
									accountSectionLayout
											.setVisibility(View.VISIBLE);
								}
								appendTextView
										.setText(getResources()
												.getString(
														R.string.tn_verify_email_append_txt)
												+ " " + email);
								break;
							}
						}

						if (""
								.equalsIgnoreCase(emailInfo.getEmailType()
										.toString())
								|| R$1.toString("", 841)
										.equalsIgnoreCase(
												emailInfo.getEmailType()
														.toString())) {
							if (emailInfo.getValidationStatus()
									.equalsIgnoreCase("")) {
								accountLayout2.setVisibility(View.GONE);
								accountSectionLayout.setVisibility(View.GONE);
								continue;
							}
						}

						showEmailUnverified();
					}
					// The CE user id is kept for the memo screen.
					accountLabel = ssoData.getGetUserProfileWSRs()
							.getCEUserID();
				}
			}
		}

		return rootView;
	}

	@Override
	public void onDestroy() {
		// Each unfinished task has its progress display hidden and is cancelled before the
		// fragment is destroyed.
		if (activitiesTask != null
				&& activitiesTask.getStatus() != AsyncTask.Status.FINISHED) {
			activitiesTask.dismissProgress();
			activitiesTask.cancel(true);
		}
		if (transferTask != null
				&& transferTask.getStatus() != AsyncTask.Status.FINISHED) {
			transferTask.dismissProgressDialog();
			transferTask.cancel(true);
		}
		if (selectedAccount != null
				&& selectedAccount.getStatus() != AsyncTask.Status.FINISHED) {
			selectedAccount.hideDialog();
			selectedAccount.cancel(true);
		}
		if (backgroundTask != null
				&& backgroundTask.getStatus() != AsyncTask.Status.FINISHED) {
			backgroundTask.hideDialog();
			backgroundTask.cancel(true);
		}
		super.onDestroy();
	}

	/*
	 * Hides the banner, sets the title and focuses the view whose entry in the
	 * localized strings matches.
	 */
	@Override
	public void onResume() {
		super.onResume();
		int guard = Integer.parseInt("0");
		int secondFlag = 8;
		int thirdFlag = 3;
		int thirdOffset = 0;
		String fourthKeySeed = null;
		PridaliaCustomRelativeLayout banner;
		int counter;
		int visibility;
		String text;
		// guard is zero, so the else branch runs and the banner gets visibility 8, which is
		// View.GONE.
		if (guard != 0) {
			text = "";
			banner = null;
			counter = 9;
			visibility = 0;
		} else {
			banner = bannerLayout;
			text = "";
			visibility = 8;
			counter = 3;
		}
		AccountDatePickerFragment fragment;
		AccountDatePickerFragment titleTarget;
		int step;
		if (counter != 0) {
			banner.setVisibility(visibility);
			text = "";
			fragment = this;
			titleTarget = fragment;
			step = 0;
		} else {
			step = counter + 10;
			fragment = null;
			titleTarget = null;
		}
		View view;
		Resources resources;
		if (Integer.parseInt(text) != 0) {
			step += 7;
			view = null;
			resources = null;
		} else {
			view = fragment.rootView;
			resources = getResources();
			step += 3;
			text = "";
		}
		if (step != 0) {
			titleTarget.setupToolbar(view, resources.getString(
					com.pridalia.fsvframework.R.string.tn_transferfund_createtransferlabel));
			text = "";
			step = 0;
		} else {
			step += 11;
		}
		int parsed = Integer.parseInt(text);
		int fallbackCode = 1;
		int code;
		if (parsed != 0) {
			step += 6;
			code = 1;
		} else {
			code = 65;
			step += 2;
			text = "";
		}
		BaseFragment base;
		String expected;
		if (step != 0) {
			expected = TextDecoder.getChars(code, "");
			text = "";
			base = this;
			step = 0;
		} else {
			step += 12;
			base = null;
			expected = null;
		}
		int parsed2 = Integer.parseInt(text);
		int secondDividend = 256;
		int keyStep;
		Map<String, String> strings;
		String keySeed;
		int keyCode;
		if (parsed2 != 0) {
			keyStep = step + 9;
			strings = null;
			keySeed = null;
			keyCode = 256;
		} else {
			strings = base.localizedStrings;
			keySeed = "";
			keyCode = 1108;
			keyStep = step + 9;
		}
		View target;
		// Four localized entries are compared in turn; the first that equals its expected text
		// chooses the focus target: clickableLayout, dateLabel, submitButton or amountLabel. If
		// none matches, the method returns without moving focus.
		if (expected.equalsIgnoreCase(strings.get(keyStep != 0 ? R$1.toString(keySeed, keyCode / 197) : keySeed))) {
			target = this.clickableLayout;
		} else {
			String secondText = "0";
			String secondExpected;
			if (Integer.parseInt("0") != 0) {
				secondExpected = null;
			} else {
				secondExpected = TextDecoder.getChars(38, "");
				secondFlag = 2;
				secondText = "0";
			}
			Map<String, String> secondStrings;
			if (secondFlag != 0) {
				secondStrings = super.localizedStrings;
				secondDividend = 423;
				secondText = "0";
			} else {
				secondStrings = null;
			}
			String secondKeySeed;
			int secondKeyCode;
			if (Integer.parseInt(secondText) != 0) {
				secondKeySeed = null;
				secondKeyCode = 1;
			} else {
				secondKeyCode = secondDividend / 127;
				secondKeySeed = "";
			}
			if (secondExpected.equalsIgnoreCase(secondStrings.get(TextDecoder.getChars(secondKeyCode, secondKeySeed)))) {
				target = dateLabel;
			} else {
				String thirdExpected = "";
				String thirdText = "0";
				int thirdGuard = Integer.parseInt("0");
				int fourthFlag = 15;
				if (thirdGuard != 0) {
					thirdFlag = 15;
				} else {
					thirdExpected = R$1.toString("", 5);
					thirdText = "0";
				}
				Map<String, String> thirdStrings;
				if (thirdFlag != 0) {
					thirdStrings = super.localizedStrings;
					thirdOffset = 54;
					thirdText = "0";
				} else {
					thirdStrings = null;
				}
				String thirdKeySeed;
				int thirdKeyCode;
				if (Integer.parseInt(thirdText) != 0) {
					thirdKeySeed = null;
					thirdKeyCode = 1;
				} else {
					thirdKeyCode = thirdOffset + 82;
					thirdKeySeed = "";
				}
				if (thirdExpected.equalsIgnoreCase(thirdStrings.get(TextDecoder.getChars(thirdKeyCode, thirdKeySeed)))) {
					target = submitButton;
				} else {
					String fourthText = "0";
					String fourthExpected;
					if (Integer.parseInt("0") != 0) {
						fourthExpected = null;
					} else {
						fourthExpected = TextDecoder.getChars(46, "");
						fourthFlag = 10;
						fourthText = "0";
					}
					Map<String, String> fourthStrings;
					if (fourthFlag != 0) {
						fourthStrings = super.localizedStrings;
						fourthKeySeed = "";
						fourthText = "0";
					} else {
						fourthStrings = null;
					}
					if (!fourthExpected.equalsIgnoreCase(fourthStrings.get(R$1.toString(fourthKeySeed,
							Integer.parseInt(fourthText) == 0 ? 32 : fallbackCode)))) {
						return;
					}
					target = amountLabel;
				}
			}
		}
		setFocusedView(target);
	}

	/**
	 * Resets the account hints and focuses the view whose entry in the
	 * localized strings matches.
	 */
	private class AccountAmountWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(final Editable s) {
			AccountDatePickerFragment fragment = AccountDatePickerFragment.this;
			String text = "";
			int step;
			if (Integer.parseInt("0") != 0) {
				step = 11;
			} else {
				// handleAmountChange always copies the amount field, whatever view changed, so
				// amountText follows the amount field.
				AccountDatePickerFragment.handleAmountChange(fragment);
				fragment = AccountDatePickerFragment.this;
				step = 2;
				text = "";
			}
			int fourthBase = 0;
			String fourthKeySeed = null;
			AccountAmountWatcher watcher;
			PridaliaCustomLinearlayout buttonBar;
			if (step != 0) {
				buttonBar = AccountDatePickerFragment.getButtonBar(fragment);
				watcher = this;
				text = "";
				step = 0;
			} else {
				step += 13;
				watcher = null;
				buttonBar = null;
			}
			AccountAmountWatcher labelWatcher;
			PridaliaCustomTextview fromLabel;
			if (Integer.parseInt(text) != 0) {
				step += 7;
				labelWatcher = null;
				fromLabel = null;
			} else {
				fromLabel = AccountDatePickerFragment.getFromLabel(watcher.getOuter());
				step += 4;
				text = "";
				labelWatcher = this;
			}
			int fallbackCode = 1;
			int hintId;
			Resources resources;
			int hintStep;
			if (step != 0) {
				resources = labelWatcher.getOuter().getResources();
				hintId = com.pridalia.fsvframework.R.string.tn_transferfund_selectaccount_hint;
				text = "";
				hintStep = 0;
			} else {
				hintStep = step + 7;
				resources = null;
				hintId = 1;
			}
			int parsed = Integer.parseInt(text);
			int fourthFlag = 3;
			int secondFlag = 9;
			int layoutStep;
			AccountAmountWatcher layoutWatcher;
			if (parsed != 0) {
				layoutStep = hintStep + 9;
				layoutWatcher = null;
			} else {
				// updateLabel is called with container, the from field and the select-account
				// hint.
				fragment.updateLabel(buttonBar, fromLabel, resources.getString(hintId));
				layoutStep = hintStep + 3;
				text = "";
				layoutWatcher = this;
			}
			PridaliaCustomLinearlayout fromLayout;
			AccountDatePickerFragment hintTarget;
			int toStep;
			if (layoutStep != 0) {
				hintTarget = layoutWatcher.getOuter();
				fromLayout = AccountDatePickerFragment.getFromLayout(hintTarget);
				text = "";
				toStep = 0;
			} else {
				toStep = layoutStep + 8;
				hintTarget = null;
				fromLayout = null;
			}
			PridaliaCustomTextview toLabel;
			if (Integer.parseInt(text) != 0) {
				toStep += 9;
				toLabel = null;
			} else {
				toLabel = AccountDatePickerFragment.getToLabel(AccountDatePickerFragment.this);
				toStep += 4;
				text = "";
			}
			Resources toResources;
			if (toStep != 0) {
				toResources = AccountDatePickerFragment.this.getResources();
				text = "";
				toStep = 0;
			} else {
				toStep += 7;
				toResources = null;
			}
			if (Integer.parseInt(text) != 0) {
				toStep += 13;
			} else {
				hintTarget.updateLabel(fromLayout, toLabel,
						toResources.getString(com.pridalia.fsvframework.R.string.tn_transferfund_selectaccount_hint));
				toStep += 5;
				text = "";
			}
			int dividend = 256;
			int divisor;
			String expected;
			if (toStep != 0) {
				dividend = 843;
				divisor = 185;
				text = "";
				expected = "";
				toStep = 0;
			} else {
				toStep += 5;
				expected = null;
				divisor = 256;
			}
			AccountAmountWatcher stringsWatcher;
			if (Integer.parseInt(text) != 0) {
				toStep += 7;
				stringsWatcher = null;
			} else {
				expected = R$1.toString(expected, dividend / divisor);
				toStep += 8;
				text = "";
				stringsWatcher = this;
			}
			Map<String, String> strings;
			int keyCode;
			if (toStep != 0) {
				strings = ((BaseFragment) stringsWatcher.getOuter()).localizedStrings;
				keyCode = 49;
				text = "";
			} else {
				strings = null;
				keyCode = 0;
			}
			String keySeed;
			if (Integer.parseInt(text) != 0) {
				keySeed = null;
				keyCode = 1;
			} else {
				keyCode -= 45;
				keySeed = "";
			}
			AccountDatePickerFragment owner;
			View view;
			// The same four-step focus choice as in onResume, here picking fromSelectedLayout,
			// dateLabel, submitButton or amountLabel; no match leaves focus alone.
			if (expected.equalsIgnoreCase(strings.get(TextDecoder.getChars(keyCode, keySeed)))) {
				owner = AccountDatePickerFragment.this;
				view = AccountDatePickerFragment.getFromClickable(owner);
			} else {
				String secondText;
				int secondCode;
				if (Integer.parseInt("0") != 0) {
					secondText = "0";
					secondCode = 1;
				} else {
					secondCode = 363;
					secondFlag = 12;
					secondText = "0";
				}
				String secondExpected;
				BaseFragment base;
				int secondStep;
				if (secondFlag != 0) {
					secondExpected = R$1.toString("", secondCode);
					base = AccountDatePickerFragment.this;
					secondText = "0";
					secondStep = 0;
				} else {
					secondStep = secondFlag + 7;
					secondExpected = "";
					base = null;
				}
				Map<String, String> secondStrings;
				String secondKey;
				int secondKeyCode;
				if (Integer.parseInt(secondText) != 0) {
					secondStep += 15;
					secondStrings = null;
					secondKey = null;
					secondKeyCode = 0;
				} else {
					secondStrings = base.localizedStrings;
					secondKey = "";
					secondKeyCode = 16;
					secondStep += 3;
				}
				if (secondStep != 0) {
					secondKeyCode += 2;
					secondKey = R$1.toString(secondKey, secondKeyCode);
				}
				if (secondExpected.equalsIgnoreCase(secondStrings.get(secondKey))) {
					owner = AccountDatePickerFragment.this;
					view = AccountDatePickerFragment.getDateLabel(owner);
				} else {
					String thirdText = "0";
					int thirdFlag;
					String thirdExpected;
					if (Integer.parseInt("0") != 0) {
						thirdFlag = 10;
						thirdExpected = null;
					} else {
						thirdExpected = TextDecoder.getChars(1007, "");
						thirdFlag = 6;
						thirdText = "0";
					}
					Map<String, String> thirdStrings;
					if (thirdFlag != 0) {
						thirdStrings = AccountDatePickerFragment.super.localizedStrings;
						thirdText = "0";
					} else {
						thirdStrings = null;
					}
					if (thirdExpected.equalsIgnoreCase(thirdStrings.get(TextDecoder.getChars(
							Integer.parseInt(thirdText) == 0 ? 1595 : fallbackCode, "")))) {
						owner = AccountDatePickerFragment.this;
						view = AccountDatePickerFragment.getSubmitButton(owner);
					} else {
						String fourthText = "0";
						String fourthExpected;
						if (Integer.parseInt("0") != 0) {
							fourthFlag = 14;
							fourthExpected = null;
						} else {
							fourthExpected = TextDecoder.getChars(989, "");
							fourthText = "0";
						}
						Map<String, String> fourthStrings;
						if (fourthFlag != 0) {
							fourthStrings = AccountDatePickerFragment.super.localizedStrings;
							fourthText = "0";
						} else {
							fourthStrings = null;
						}
						int fourthOffset;
						if (Integer.parseInt(fourthText) != 0) {
							fourthOffset = 0;
						} else {
							fourthKeySeed = "";
							fourthBase = -59;
							fourthOffset = -3;
						}
						if (!fourthExpected.equalsIgnoreCase(fourthStrings.get(
								R$1.toString(fourthKeySeed, fourthBase - fourthOffset)))) {
							return;
						}
						owner = AccountDatePickerFragment.this;
						view = AccountDatePickerFragment.getAmountLabel(owner);
					}
				}
			}
			owner.setFocusedView(view);
		}

		@Override
		public void beforeTextChanged(final CharSequence s, final int start,
				final int count, final int after) {
		}

		@Override
		public void onTextChanged(final CharSequence s, final int start,
				final int before, final int count) {
		}

		private AccountDatePickerFragment getOuter() {
			return AccountDatePickerFragment.this;
		}
	}

	// Accessors for AccountDateSetListener, RowClickListener and the inner watchers.
	private int year;
	private int day;
	private boolean primaryDialogShown;
	private boolean secondaryDialogShown;
	private String resolvedValue = "";
	private String fallbackValue = "";

	/**
	 * year and day are separate from selectedIndex and index, which createDialog uses as year and
	 * day; only month is shared with the date pickers, and getMonth and getFromIndex read the same
	 * field.
	 */
	public static int getYear(AccountDatePickerFragment f) { return f.year; }
	public static void setYear(AccountDatePickerFragment f, int year) { f.year = year; }
	public static int getMonth(AccountDatePickerFragment f) { return f.month; }
	public static int getDay(AccountDatePickerFragment f) { return f.day; }
	public static void setDay(AccountDatePickerFragment f, int day) { f.day = day; }
	public static PridaliaCustomTextview getDateTextView(AccountDatePickerFragment f) { return f.dateText3; }
	public static String getSelectedDate(AccountDatePickerFragment f) { return f.selectedDateValue; }
	public static void setSelectedDate(AccountDatePickerFragment f, String date) { f.selectedDateValue = date; }
	public static String getInitialDate(AccountDatePickerFragment f) { return f.currentDate; }
	public static void setDateValue(AccountDatePickerFragment f, String value) { f.dateText = value; }
	public static PridaliaCustomEdittext getCompanionField(AccountDatePickerFragment f) { return f.amountEdit; }
	public static String getValidationCode(AccountDatePickerFragment f) { return f.errorCode; }
	public static boolean isPrimaryDialogShown(AccountDatePickerFragment f) { return f.primaryDialogShown; }
	public static void setPrimaryDialogShown(AccountDatePickerFragment f, boolean shown) { f.primaryDialogShown = shown; }
	public static boolean isSecondaryDialogShown(AccountDatePickerFragment f) { return f.secondaryDialogShown; }
	public static void setSecondaryDialogShown(AccountDatePickerFragment f, boolean shown) { f.secondaryDialogShown = shown; }
	public static String getResolvedValue(AccountDatePickerFragment f) { return f.resolvedValue; }
	public static void setResolvedValue(AccountDatePickerFragment f, String value) { f.resolvedValue = value; }
	public static String getFallbackValue(AccountDatePickerFragment f) { return f.fallbackValue; }
	public static void setFallbackValue(AccountDatePickerFragment f, String value) { f.fallbackValue = value; }

	/** The business day on or after the given date. */
	public static String resolveValue(AccountDatePickerFragment f, String date) {
		// Delegates to adjustToNextBusinessDay, which steps backward one day at a time from a
		// non-business day.
		return f.adjustToNextBusinessDay(date);
	}

	/** The business day after the given date. */
	public static String resolveFallbackValue(AccountDatePickerFragment f, String date) {
		// Adds one day with dateFormat, so dateFormat must already be set, then hands that date to
		// adjustToNextBusinessDay; an unparsable date is returned unchanged.
		try {
			Calendar next = Calendar.getInstance();
			next.setTime(f.dateFormat.parse(date));
			next.add(Calendar.DAY_OF_MONTH, 1);
			return f.adjustToNextBusinessDay(f.dateFormat.format(next.getTime()));
		} catch (java.text.ParseException e) {
			return date;
		}
	}

	public static PridaliaCustomEdittext getAccountInputView(AccountDatePickerFragment f) { return f.amountEdit; }
	public static void setFormattedInput(AccountDatePickerFragment f, String text) { f.amountText = text; }
	/**
	 * Always reads the amount field, which AccountAmountWatcher relies on.
	 */
	public static void handleAmountChange(AccountDatePickerFragment f) { f.amountText = f.amountEdit.getText().toString(); }
	public static PridaliaCustomLinearlayout getButtonBar(AccountDatePickerFragment f) { return f.container; }
	public static PridaliaCustomTextview getFromLabel(AccountDatePickerFragment f) { return f.accountTypeView; }
	public static PridaliaCustomTextview getToLabel(AccountDatePickerFragment f) { return f.addNewCardView; }
	public static PridaliaCustomLinearlayout getFromLayout(AccountDatePickerFragment f) { return f.accountLayout; }
	public static View getFromClickable(AccountDatePickerFragment f) { return f.fromSelectedLayout; }
	public static PridaliaCustomTextview getDateLabel(AccountDatePickerFragment f) { return f.dateLabel; }
	public static PridaliaCustomTextview getAmountLabel(AccountDatePickerFragment f) { return f.amountLabel; }
	public static PridaliaCustomImageView getArrowImage(AccountDatePickerFragment f) { return f.arrowImage; }
	/**
	 * appendTextView shares the view id of accountLabel2, so this returns the recurring link view.
	 */
	public static PridaliaCustomTextview getSelectedAccountView(AccountDatePickerFragment f) { return f.appendTextView; }
}
