package com.pridalia.touchbanking;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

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
import com.pridalia.common.dto.GetRiskStatusWSRs;
import com.pridalia.common.dto.TnSsoData;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class AccountDatePickerFragment extends BaseFragment  implements
		View.OnClickListener,ResultListener2,BaseFragment.Callback  {

    private TnSsoData ssoData;
    private PridaliaCustomRelativeLayout accountLayout2;
    private PridaliaCustomFramelayout contentFrame;
    private PridaliaCustomLinearlayout container;
    private PridaliaCustomLinearlayout activityLayout;
    private PridaliaCustomClickableLinearlayout fromSelectedLayout;
    private PridaliaCustomClickableLinearlayout clickableLayout;
    private String emailId;
    private String accountFilter;
    private String dateText;
    private String customerId;
    private String errorCode;
    private String accountNumber;
    private String amountText;
    private PridaliaCustomButton submitButton;
    private PridaliaCustomRelativeLayout bannerLayout;
    private PridaliaCustomRelativeLayout accountLayout3;
    private PridaliaCustomTextview fromAccountView;
    private PridaliaCustomTextview addNewCardView;
    private AlertDialog accountDialog;
    private PridaliaCustomTextview dateText3;
    private PridaliaCustomTextview amountView;
    private int selectedIndex;
    private PridaliaCustomEdittext amountEdit;
    private PridaliaCustomTextview toAccountView;
    private PridaliaCustomImageView recurringIcon;
    private PridaliaCustomTextview feeLabel;
    private String accountLabel;
    private PridaliaCustomTextview accountLabel2;
    private String email;

	private TransferNowActivitiesTask transferTask;

	private AccountData toAccount = null;
	private int selectedIndex2 = 0;

	private double fee = 0;
	private String selectedDateValue = "";
	private Map<String, Integer> positionMap = null;

	@Override
	public void onClick(View v) {
		ValidationUtils.hideKeyboard(getActivity());
		if (v == dateText3) {
			updateBanner("", View.GONE);
			selectedDateValue = dateText3.getText().toString();
			if (ValidationUtils.isEmpty(dateText) && ValidationUtils.isEmpty(customerId)
					) {
				DebugLog.log(R$1.toString("", 189), XorStrings.getChars(4, ""));
				showDatePickerDialog(999);
			} else {
				showDetailFragment(true);
			}
			trackingData.put(R$1.toString("", 935), R$1.toString("", 182));
		} else if (v == submitButton) {
			DebugLog.log(R$1.toString("", 5), ""+dateText3.getText().toString());

			String errorMsg = getValidationError();

			if (errorMsg != null) {
				if (errorMsg.equalsIgnoreCase(BaseFragment.appContext.getString(com.pridalia.fsvframework.R.string.kba_abandoned_error_msg))) {
					ValidationUtils.showAlert(BaseFragment.appContext, "", errorMsg);
				} else {
					updateBanner(errorMsg, View.VISIBLE);
					if (!ValidationUtils.isEmpty(accessibilityServices) && isAccessibilityEnabled) {
						bannerLayout.setFocusable(true);
						bannerLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
						bannerLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
						bannerLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
					}
					focusView(bannerLayout);
					focusView(bannerLayout);
				}
			} else if (fee != ValidationUtils.parseAmount(AmountFormatter.unformat(amountEdit.getText().toString()))) {
				fee = ValidationUtils.parseAmount(AmountFormatter.unformat(amountEdit.getText().toString()));
				submitTransfer(true, true);
			} else {
				onReset();
			}
			trackingData.put(XorStrings.getChars(6, ""),
					XorStrings.getChars(4, ""));

		} else if (v == accountLabel2) {
			updateBanner("", View.GONE);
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

				emailId = ValidationUtils.formatDate(dateText3.getText().toString());
				amountText = "";
				accountNumber = "";

				if (!ValidationUtils.isEmpty(fromAccountView.getText().toString())
						&& !ValidationUtils.isEmpty(toAccountView.getText().toString())) {
					if(ValidationUtils.parseAmount(AmountFormatter.unformat(amountEdit
							.getText().toString())) > 0)
					{						
						submitTransfer(true, false);
					}
				}
			} else {
				AccountPickerFragment picker = new AccountPickerFragment();
				Bundle args = new Bundle();
				if (!ValidationUtils.isEmpty(accountFilter)) {
					emailId = accountFilter;
					args.putString(R$1.toString("", 67), XorStrings.getChars(3, ""));
				} else {
					emailId = ValidationUtils.reformatDate(dateText3.getText().toString());
				}
				DebugLog.log(R$1.toString("", 25), XorStrings.getChars(3, "") + emailId);
				args.putString(XorStrings.getChars(47, ""), emailId);
				picker.setArguments(args);
				replaceFragment(picker, fragmentContainer.getId(), true);

			}
			trackingData.put(XorStrings.getChars(61, ""), XorStrings.getChars(69, ""));
		} else if (v != accountLayout2) {
			if (v == amountView) {
				DebugLog.log(XorStrings.getChars(5, ""), R$1.toString("", 8));

				showDetailFragment(true);
			} else if (v == addNewCardView) {
				accountDialog.dismiss();

				EncryptedPrefs prefs = securePrefs;

				GetRiskStatusWSRs riskStatusWSRs = (GetRiskStatusWSRs) JsonUtils
						.fromJson3(
								prefs.readValue(R$1.toString("", 6)),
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
									ValidationUtils.getSsoValue(ssoData,
											XorStrings.getChars(3, "")));
					showDialog((String) null, dialogMsg);
				} else {

					replaceFragment(new AccountFragment(), fragmentContainer.getId(),
					true);
				}
			} else if (v == container) {

				transferTask = new TransferNowActivitiesTask(this,
						R$1.toString("", 3));

				ArrayList<BasicNameValuePair> nameValuePairArrayList = new ArrayList<BasicNameValuePair>();
				nameValuePairArrayList.add(new BasicNameValuePair(XorStrings
						.getChars(67, ""), R$1.toString("", -18)));
				nameValuePairArrayList.add(new BasicNameValuePair(
						R$1.toString("", 102), ValidationUtils.formatNumber(180)));
				nameValuePairArrayList.add(new BasicNameValuePair(
						XorStrings.getChars(5, ""), XorStrings.getChars(74, "")));
				transferTask.execute(nameValuePairArrayList);
			} else if (v == fromSelectedLayout) {
				updateBanner("", View.GONE);
				toAccountView.setText("");
				showAccountList(fromAccountView);
				updateAccountSelection();
				focusView(fromSelectedLayout);
			} else if (v == clickableLayout) {
				trackingData.put(XorStrings.getChars(142, ""),
						R$1.toString("", 4));
				updateBanner("", View.GONE);
				showAccountList(toAccountView);
				updateAccountSelection();
				focusView(clickableLayout);

			}
		} else {
			updateBanner("", View.GONE);

			if (!ValidationUtils.isNull(ssoData)) {
				TransferMemoFragment memoFragment = new TransferMemoFragment();
				Bundle args = new Bundle();

				args.putString(XorStrings.getChars(3, ""), errorCode);
				args.putString(XorStrings.getChars(100, ""), accountLabel);
				args.putString(R$1.toString("", 6), email);

				memoFragment.setArguments(args);
				replaceFragment(memoFragment, fragmentContainer.getId(), true);
			}
		}
	}

	/**
	 * Inner class is to sort the accounts based on the isHostAccount key
	 * 
	 */
	private class HostAccountComparator implements Comparator {
		@Override
		public int compare(Object o1, Object o2) {
			try
			{
			return compareHostAccounts((AccountData) o1, (AccountData) o2);
			}
			catch(AccountParseException e)
			{
				return 0;
			}
		}

		public int compareHostAccounts(AccountData account1, AccountData account2) {
			try {
				String isHostAccount = account1.getIsHostAccount();

				int hostAccount = Integer.parseInt("0") != 0 ? 1
						: Integer.parseInt(isHostAccount);
				isHostAccount = account2.getIsHostAccount();
				int hostAccount2 = Integer.parseInt(isHostAccount);
				if (hostAccount < hostAccount2) {
					return 1;
				}
				if (hostAccount > hostAccount2) {
					return -1;
				}
			} catch (AccountParseException e) {
			}
			return 0;
		}
	}
	
}
