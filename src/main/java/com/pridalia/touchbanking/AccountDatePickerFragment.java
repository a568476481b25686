package com.pridalia.touchbanking;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomClickableLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomFramelayout;
import com.pridalia.common.customwidgets.PridaliaCustomImageView;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.AccountData;
import com.pridalia.common.dto.AccountPairService;
import com.pridalia.common.dto.EmailInfo;
import com.pridalia.common.dto.ServiceLimit;
import com.pridalia.common.dto.ServiceLimitList;
import com.pridalia.common.dto.TnSsoData;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
			try {
				String hostAccount = account1.getIsHostAccount();
				int index1;
				if (Integer.parseInt("0") != 0) {
					index1 = 1;
				} else {
					index1 = Integer.parseInt(hostAccount);
					hostAccount = account2.getIsHostAccount();
				}
				final int index2 = Integer.parseInt(hostAccount);
				if (index1 < index2) {
					return 1;
				}
				if (index1 > index2) {
					return -1;
				}
			} catch (final ProcessingException e) {
			}
			return 0;
		}

		/*
		 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
		 */
		@Override
		public int compare(final Object obj1, final Object obj2) {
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

	private String dateText;

	private String channelCode;

	private String customerId;

	private String currentDate;

	private String accountNumber;

	private AlertDialog accountDialog;

	private String amountText;

	private PridaliaCustomTextview deliveryByText;

	private PridaliaCustomTextview headerTextView;

	private PridaliaCustomTextview amountView;

	private PridaliaCustomTextview feeLabel;

	private PridaliaCustomTextview addNewCardView;

	private PridaliaCustomTextview balanceLabel;

	private PridaliaCustomTextview amountLabel;

	private PridaliaCustomTextview accountLabel2;

	/** The accounts. */
	private List<AccountData> accounts;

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

	private LogoffTask backgroundTask;

	private ServiceRequestTask2 transferTask;

	private FragmentRequestTask selectedAccount;

	private TransferNowActivitiesTask loadTask;

	/** The amount. */
	private double amount;

	private String inputText;

	private String errorCode;

	private String deliveryLabel;

	public RadioButton[] accountButtons;

	private String frequencyText;

	private String creditRelease;

	private String validationStatus;

	private PridaliaCustomEdittext memoEdit;

	/** The account filter. */
	private String accountFilter;

	/** The selected index. */
	private int selectedIndex;

	private int month;

	private int index;

	private PridaliaCustomButton submitButton;

	private RadioGroup accountRadioGroup;

	private PridaliaCustomRelativeLayout accountLayout2;

	private PridaliaCustomRelativeLayout bannerLayout;

	private PridaliaCustomRelativeLayout accountSectionLayout;

	/** The content frame. */
	private PridaliaCustomFramelayout contentFrame;

	/** The container. */
	private PridaliaCustomLinearlayout container;

	private PridaliaCustomLinearlayout accountLayout;

	private PridaliaCustomLinearlayout sendToLayout;

	private PridaliaCustomClickableLinearlayout fromSelectedLayout;

	private PridaliaCustomClickableLinearlayout clickableLayout;

	private PridaliaCustomTextview validateMailText;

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

	private String dateText2 = "";

	private String accountDescription = "";

	private String accountType = "";

	private String statusText = "";

	private String resultLine = "";

	private String displayText = "";

	/** The flow type. */
	private int flowType = 0;

	public Integer[] monthDaysEarly = { 10, 13, 15, 17, 19 };
	public Integer[] monthDaysLate = { 11, 14, 16, 18, 20 };

	private boolean serviceDisabled = false;

	private String dateText3 = "";

	public int exactMatchIndex = 1;

	private Map<String, Integer> accountPositions = null;

	/** Date setter to set the Date in DatePickerDialog. */
	private DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(this);

	/** Focus Change Listener. */
	public View.OnFocusChangeListener focusChangeListener = new FocusChangeListener(this);

	/**
	 * Sets the amount.
	 *
	 * @param amount
	 *            the amount to set
	 * @return the amount
	 */
	public static double setAmount(final AccountDatePickerFragment accountFrag,
			final double amount) {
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

	public static String setAccountFilter(
			final AccountDatePickerFragment accountFrag,
			String accountFilter2) {
		accountFrag.accountFilter = accountFilter2;
		return accountFilter2;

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
		final DateFormat sdf = new SimpleDateFormat(R$1.toString("", 5));
		try {
			final Date startDate2 = sdf.parse(startDate);
			if (ValidationUtils.isHoliday(startDate, ssoData)) {
				// one day in milliseconds
				final Date newdate = new Date(startDate2.getTime() - 86400000L);
				if (Integer.parseInt("0") != 0) {
					startDate = null;
				} else {
					startDate = sdf.format(newdate);
				}
				return adjustToNextBusinessDay(startDate);
			}
		} catch (final ParseException e) {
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
		ServiceLimit[] limit = null;
		String cutOffTime = cuttOffString;
		ServiceLimitList serviceLimitList;
		if (ValidationUtils.isEmpty(accountPairs)
				|| accountPairs.size() != 1) {
			if (!ValidationUtils.isEmpty(fromAccount)
					&& !ValidationUtils.isEmpty(toAccount)
					&& !ValidationUtils.isEmpty(accountPairs2)
					&& !ValidationUtils.isEmpty(accountPairs2
							.get(getTrimmedInput()))) {
				cutOffTime = (Integer.parseInt("0") != 0 ? null : accountPairs2
						.get(getTrimmedInput())).getCutOffTime();
				final Map<String, AccountPairService> pairs = Integer
						.parseInt("") != 0 ? null : accountPairs2;
				serviceLimitList = pairs.get(getTrimmedInput())
						.getServiceLimitList();
				limit = serviceLimitList.getServiceLimit();
			}
		} else if (accountPairs.get(0).getServiceLimitList() != null) {
			serviceLimitList = (Integer.parseInt("0") == 0 ? accountPairs
					.get(0) : null).getServiceLimitList();
			limit = serviceLimitList.getServiceLimit();
		}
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
		final String viewId;
		if (Integer.parseInt("0") != 0) {
			routeKey = R$1.toString(null, 0);
			viewId = "";
		} else {
			routeKey = R$1.toString("", 44);
			viewId = txtView.getId() + "";
		}
		if (Integer.parseInt("0") == 0) {
			prefs.put(routeKey, viewId);
		}

		if (!ValidationUtils.isEmpty(accounts)
				&& txtView.getId() != accountTypeView.getId()
				&& !ValidationUtils.isEmpty(fromAccount)) {
			if (!fromAccount.getIsHostAccount().equals("")
					&& footerTextView != null) {
				footerTextView.setVisibility(View.GONE);
			}
			final List<AccountData> list = new ArrayList<AccountData>();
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
}
