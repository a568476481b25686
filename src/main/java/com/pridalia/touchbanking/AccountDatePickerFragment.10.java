package com.pridalia.touchbanking;
import android.view.View;
import com.pridalia.common.customwidgets.PridaliaCustomClickableLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomImageView;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.AccountData;
import java.util.Comparator;

public class AccountDatePickerFragment extends BaseFragment implements
		View.OnClickListener, ResultListener2, BaseFragment.BaseCallback
{
	private PridaliaCustomRelativeLayout accountSectionLayout;
	private PridaliaCustomClickableLinearlayout fromSelectedLayout,
			clickableLayout;
	private PridaliaCustomLinearlayout container, activityLayout, feeAmountLayout;;
	private String accountNumber, errorCode, statusMessage;

	private PridaliaCustomTextview headerTextView, footerTextView,
			accountTypeView,addNewCardView, amountView, dateText3;;

	private PridaliaCustomImageView recurringIcon;
	/**
	 * These start empty rather than null, so the date-text getters return "" until a date is
	 * assigned.
	 */
	private String dateText1 = "", dateText2 = "";
	private boolean isStartDateSet, isEndDateSet;

	// Orders accounts by descending host-account flag, so host accounts come first
	private class HostAccountComparator implements Comparator
	{
		/**
		 * Both host-account flags are parsed as integers, so a larger flag value sorts earlier.
		 * For example, flags "1" and "0" give -1, which places the first account ahead.
		 */
		public int compareHostAccounts(AccountData object1,
				AccountData object2)
		{
			try
			{
				int a1 = 0;
				int a2 = 0;
				int returnValue = 0;
				a1 = Integer.parseInt(object1.getIsHostAccount());
				a2 = Integer.parseInt(object2.getIsHostAccount());

				if (a1 < a2)
					returnValue = 1;
				else if (a1 > a2)
					returnValue = -1;
				return returnValue;
			}
			catch (ProcessingException processingException)
			{
			}
			// A ProcessingException leaves the pair ranked as equal, so their relative order falls
			// to the sort that uses this comparator.
			return 0;
		}

		/**
		 * Both arguments must be AccountData, because the raw Comparator casts them without
		 * checking.
		 */
		@Override
		public int compare(Object object1, Object object2)
		{
			try
			{
				return compareHostAccounts((AccountData) object1,
						(AccountData) object2);
			}
			catch (ProcessingException processingException)
			{
				return 0;
			}
		}
	}

	/**
	 * The static accessors read fields of the fragment passed in, so a null fragment throws
	 * NullPointerException.
	 */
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

	public static PridaliaCustomTextview getAmountView(AccountDatePickerFragment accountDatePickerFragment)
	{
		return accountDatePickerFragment.amountView;
	}

	public static PridaliaCustomImageView getRecurringIcon(AccountDatePickerFragment accountDatePickerFragment)
	{
		return accountDatePickerFragment.recurringIcon;
	}

	/**
	 * Delegates to the instance buildSelectionText() of the given fragment.
	 */
	public static String buildSelectionText(AccountDatePickerFragment accountDatePickerFragment)
	{
		return accountDatePickerFragment.buildSelectionText();
	}
}
