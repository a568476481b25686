package com.pridalia.touchbanking;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.AccountData;
import com.pridalia.common.dto.AccountPairService;
import com.pridalia.common.dto.TnSsoData;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Holds the selected From and To accounts, the transfer date and the account pair
 * services of a transfer.
 */
public class AccountDatePickerFragment extends BaseFragment implements View.OnClickListener, ResultListener2,
		BaseFragment.BaseCallback {
	private PridaliaCustomLinearlayout accountLayout;
	private PridaliaCustomRelativeLayout accountLayout2;
	private PridaliaCustomRelativeLayout accountLayout3;
	private PridaliaCustomButton submitButton;
	private PridaliaCustomTextview accountLabel2;
	private PridaliaCustomEdittext amountEdit;
	private PridaliaCustomTextview appendTextView;
	private PridaliaCustomTextview feeLabel;
	private PridaliaCustomTextview amountLabel;
	private PridaliaCustomTextview deliveryByText;
	private PridaliaCustomTextview dateText3;
	private PridaliaCustomTextview amountView;
	private PridaliaCustomTextview balanceLabel;

	private PridaliaCustomRelativeLayout bannerLayout;
	private PridaliaCustomTextview bannerText;

	private String dateText;
	private boolean isEndDateSet;
	private double amount;
	private int index;
	private int month;
	private String amountText;
	private String accountNumber;
	private String errorCode;
	private String customerId;
	private String channelCode;
	private FragmentRequestTask selectedAccount;
	private TnSsoData ssoData;

	private AccountData fromAccount = null;
	private AccountData toAccount = null;
	private int selectedIndex2 = 0;
	private List<AccountPairService> accountPairs = null;
	private double fee = 0;
	private String dateText2 = "";
	private int flowType = 0;

	public static void refreshAccounts(AccountDatePickerFragment thiz) {
		thiz.updateSubmitState();
	}

	/**
	 * updating banner text
	 */
	public static void showBannerMessage(AccountDatePickerFragment thiz, String value, int visibility) {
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
		if (Integer.parseInt("0") == 0) {
			bannerLayout.setVisibility(visibility);
		}
		bannerText.setText(text);
		if (visibility == 0) {
			bannerLayout.setFocusable(true);

			if (!ValidationUtils.isEmpty(super.accessibilityText) && super.accessibilityEnabled) {
				if (Integer.parseInt("0") == 0) {
					bannerLayout.setImportantForAccessibility(1);
					bannerLayout.sendAccessibilityEvent(8);
				}
				bannerLayout.sendAccessibilityEvent(8);
			}

			setAccessibilityFocus(bannerLayout);
		}
	}

	/**
	 * displaying the dialog to the user.
	 * @param title
	 * @param message
	 */
	private void showDialog(String title, String message) {
		try {
			ValidationUtils.showAlertDialog(getActivity(), title, message, R$1.toString("", -56), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					if ("".equals(title)) {
						accountLayout2.setVisibility(8);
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
		AccountPickerFragment accountPickerFragmentDetail = new AccountPickerFragment();

		// Create the Bundle object to pass data to the next fragment
		Bundle bundle;
		if (Integer.parseInt("0") != 0) {
			accountPickerFragmentDetail = null;
			bundle = null;
		} else {
			bundle = new Bundle();
		}
		if (!ValidationUtils.isEmpty(accountNumber)) {
			bundle.putInt(R$1.toString("", 375), Integer.valueOf(accountNumber.trim()));
		}
		String date;
		if (Integer.parseInt("0") != 0) {
			date = null;
		} else {
			date = ValidationUtils.formatDate(dateText3.getText().toString());
		}

		bundle.putString(StringDecoder.getChars(-78, ""), channelCode);
		if (!ValidationUtils.isEmpty(date)) {
			bundle.putString(R$1.toString("", 221), date);
		}
		if (!ValidationUtils.isEmpty(errorCode)) {
			bundle.putString(StringDecoder.getChars(6, ""), StringDecoder.getChars(3, ""));
		}

		bundle.putString(StringDecoder.getChars(10, ""), dateText);
		bundle.putString(R$1.toString("", 4), customerId);
		bundle.putInt(R$1.toString("", 80), selectedIndex2);
		DebugLog.logString(StringDecoder.getChars(-20, ""), StringDecoder.getChars(-35, "") + amountText);

		if (!ValidationUtils.isEmpty(amountText)) {
			if (amountText.contains("")) {
				bundle.putString(R$1.toString("", 4), ValidationUtils.formatAmount(amountText.trim()));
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
		replaceFragment(accountPickerFragmentDetail, fragmentContainer.getId(), true);
	}

	/**
	 * Checks whether the service applies to the selected From and To accounts.
	 * **/
	private boolean isMatchingService(AccountPairService apsvc) {
		if ((Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(3, "")).equals(apsvc.getOwnershipModel())) {
			if (apsvc.getHostCFIID() != null && fromAccount.getCFIID().equals(apsvc.getHostCFIID())) {
				if (apsvc.getNonHostCFIID() != null && toAccount.getCFIID().equals(apsvc.getNonHostCFIID())) {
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
	 * Sorts accounts by their host account flag, highest first.
	 * **/
	private class HostAccountComparator implements Comparator {

		public int compareHostAccounts(AccountData o1, AccountData o2) {
			try {
				String hostFlag = o1.getIsHostAccount();
				int a1;
				if (Integer.parseInt("0") != 0) {
					a1 = 1;
				} else {
					a1 = Integer.parseInt(hostFlag);
					hostFlag = o2.getIsHostAccount();
				}
				int a2 = Integer.parseInt(hostFlag);
				if (a1 < a2) {
					return 1;
				}
				if (a1 > a2) {
					return -1;
				}
			} catch (ProcessingException e) {
			}
			return 0;
		}

		@Override
		public int compare(Object that, Object other) {
			try {
				return compareHostAccounts((AccountData) that, (AccountData) other);
			} catch (ProcessingException e) {
				return 0;
			}
		}
	}

	/**
	 * Moves the given date forward one day at a time while it is not a business day.
	 */
	private String skipNonBusinessDays(String date) {
		DateFormat format = new SimpleDateFormat(R$1.toString("", 77));
		try {
			Date parsed = format.parse(date);
			if (ValidationUtils.isNonBusinessDay(date, ssoData)) {
				// one day in milliseconds
				Date nextDay = new Date(parsed.getTime() + 86400000L);
				if (Integer.parseInt("0") != 0) {
					date = null;
				} else {
					date = format.format(nextDay);
				}
				return skipNonBusinessDays(date);
			}
		} catch (ParseException e) {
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
		if (!ValidationUtils.isEmpty(list)) {
			int index = 0;
			for (AccountPairService apsvc : list) {
				if (StringDecoder.getChars(-14, "").equalsIgnoreCase(apsvc.getSpeed())) {
					placeService(index, 0, list);

				} else if ((Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(4, "")).equalsIgnoreCase(apsvc.getSpeed())) {
					if (R$1.toString("", 1209).equalsIgnoreCase(filter)) {
						if (!ValidationUtils.isEmpty((Object) apsvc.getCreditRelease())) {
							if (StringDecoder.getChars(54, "").equalsIgnoreCase(apsvc.getCreditRelease())) {
								placeService(index, 2, list);
							} else {
								placeService(index, 1, list);
							}
						} else {
							placeService(index, 1, list);
						}
					} else if (StringDecoder.getChars(93, "").equalsIgnoreCase(filter)) {
						if (!ValidationUtils.isEmpty((Object) apsvc.getCreditRelease())
								&& StringDecoder.getChars(1121, "").equalsIgnoreCase(apsvc.getCreditRelease())) {
							placeService(index, 1, list);
						} else if (!ValidationUtils.isEmpty((Object) apsvc.getCreditRelease())
								&& R$1.toString("", 3).equalsIgnoreCase(apsvc.getCreditRelease())) {
							placeService(index, 2, list);
						}
					}
				}
				index++;
			}
		}
		return accountPairs;
	}
}
