package com.pridalia.touchbanking;
import android.view.View;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomClickableLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.AccountData;
import com.pridalia.common.dto.TnSsoData;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;

/**
 * Static methods below let other classes read and set this fragment's private fields. Each setter
 * returns the value it stored, so a call can also serve as an expression.
 */
public class AccountDatePickerFragment extends BaseFragment implements View.OnClickListener, ResultListener2, BaseFragment.BaseCallback
{
	private TnSsoData ssoData;
	private String accountFilter;
	private String statusText;
	private PridaliaCustomTextview accountStatusTxt;
	private String customerId;
	private String accountNumber;
	private PridaliaCustomEdittext amountEdit;
	private PridaliaCustomLinearlayout sendToLayout;
	private boolean isFromAccountSelected;
	private String formattedDate;
	private String dateText;
	private String amountText;
	private int selectedIndex;
	private int selectedIndex2;
	private int month;
	private PridaliaCustomButton submitButton;
	private PridaliaCustomClickableLinearlayout clickableLayout;
	private PridaliaCustomTextview accountLabel1;
	private PridaliaCustomTextview accountLabel2;
	private PridaliaCustomTextview dateText3;
	/**
	 * Both accounts stay null until the user picks one, so check them before use.
	 */
	private AccountData fromAccount = null;
	private AccountData toAccount = null;
	private int index = 0;

	// Orders accounts so that those with the higher host-account flag come first
	private class HostAccountComparator implements Comparator
	{
		/**
		 * Ranks two accounts by their host-account flag parsed as an integer. A larger flag sorts
		 * first: "1" before "0" gives -1. Equal flags give 0, so a stable sort keeps their
		 * existing order.
		 */
		public int compareHostAccounts(AccountData left, AccountData right) {
			try {
				String isHostAccount = left.getIsHostAccount();
				int leftHost;
				if (Integer.parseInt("0") != 0) {
					leftHost = 1;
				} else {
					leftHost = Integer.parseInt(isHostAccount);
					isHostAccount = right.getIsHostAccount();
				}
				// Integer.parseInt throws NumberFormatException for a null or non-numeric flag.
				int rightHost = Integer.parseInt(isHostAccount);
				if (leftHost < rightHost) {
					return 1;
				}
				if (leftHost > rightHost) {
					return -1;
				}
			} catch (ProcessingException e) {}
			// Reached when the flags are equal or when parsing throws a ProcessingException.
			return 0;
		}

		/**
		 * Raw Comparator entry point. Both arguments must be AccountData, or the cast throws
		 * ClassCastException.
		 */
		@Override
		public int compare(Object objLeft, Object objRight)
		{
			try {
				return compareHostAccounts((AccountData) objLeft, (AccountData) objRight);
			} catch (ProcessingException e) {
				return 0;
			}
		}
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
		try {
			Calendar instance = Calendar.getInstance();
			int i;
			if (Integer.parseInt("0") != 0) {
				i = 11;
			} else {
				// Parsing uses the default locale and time zone. Input that does not match the
				// pattern throws ParseException.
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

	/**
	 * Hands a string to the private converter and returns null if that converter throws a
	 * ProcessingException.
	 */
	public static String accessConvertString(AccountDatePickerFragment fragment, String s) {
		try {
			return fragment.convertString(s);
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

	/**
	 * Same as the accessor above, using the alternate converter.
	 */
	public static String accessConvertStringAlternate(AccountDatePickerFragment fragment, String s) {
		try {
			return fragment.convertStringAlternate(s);
		} catch (ProcessingException e) {
			return null;
		}
	}

	public static PridaliaCustomTextview getAccountLabel1(AccountDatePickerFragment fragment) {
		return fragment.accountLabel1;
	}

	public static String setAccountFilter(AccountDatePickerFragment fragment, String accountFilter) {
		try {
			fragment.accountFilter = accountFilter;
			return accountFilter;
		} catch (ProcessingException e) {
			return null;
		}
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
}
