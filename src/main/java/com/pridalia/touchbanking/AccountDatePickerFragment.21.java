package com.pridalia.touchbanking;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.AccountData;
import com.pridalia.common.dto.EmailInfo;
import com.pridalia.common.dto.GetRiskStatusWSRs;
import com.pridalia.common.dto.TnSsoData;
import com.pridalia.fsvframework.R;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class AccountDatePickerFragment extends BaseFragment implements
		OnClickListener, ResultListener2, BaseFragment.BaseCallback {
	private List<AccountData> accounts;
	private PridaliaCustomLinearlayout container;
	private int index;
	public Calendar calendar = Calendar.getInstance();
	public SimpleDateFormat dateFormat;
	private Map<String, Integer> accountPositions = null;
	private PridaliaCustomEdittext amountEdit;
	private DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(
			AccountDatePickerFragment.this);
	public OnFocusChangeListener focusChangeListener = new AmountFocusListener(
			AccountDatePickerFragment.this);
	private PridaliaCustomTextview dateText3;


	private View rootView;
	private String currentDate;
	private String accountFilter;
	private int selectedIndex;
	private int selectedIndex2 = 0;
	private int month;
	private TnSsoData ssoData;
	private PridaliaCustomRelativeLayout accountLayout2, accountSectionLayout;
	private PridaliaCustomRelativeLayout accountLayout3;
	private String email;
	private String validationStatus;
	private PridaliaCustomTextview appendTextView;
	private PridaliaCustomTextview accountTypeView, addNewCardView;
	private String accountLabel;
	private EmailInfo[] emailInfos;
	private String emailId;

	// Orders accounts by their host-account flag, higher values first.
	private class HostAccountComparator implements Comparator {
		public int compareHostAccounts(AccountData data, AccountData data1) {
			try {
				int first = Integer.parseInt(data.getIsHostAccount());
				int second = Integer.parseInt(data1.getIsHostAccount());
				if (first < second) {
					return 1;
				}
				if (first > second) {
					return -1;
				}
			} catch (DataParseException e) {
			}
			return 0;
		}

		@Override
		public int compare(Object o, Object o1) {
			try {
				return compareHostAccounts((AccountData) o, (AccountData) o1);
			} catch (DataParseException e) {
				return 0;
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (rootView == null) {
			rootView = inflater.inflate(R.layout.tn_transferfund_home, container, false);
			ValidationUtils.prepareActivity(getActivity());

			initViews();

			DebugLog.logString(XorStrings.getChars(5, ""), XorStrings.getChars(47, ""));
			populateAccounts();
			DebugLog.logObject(R$1.toString("", -35), (Object) (((accounts == null) ? (Object) XorStrings.getChars(5, "") : (Object) Integer.valueOf(accounts.size())) + ""));

			ValidationUtils2.applyAmountFilter(amountEdit, 18, false);
			this.selectedIndex = calendar.get(Calendar.YEAR);
			this.month = calendar.get(Calendar.MONTH);
			this.index = calendar.get(Calendar.DAY_OF_MONTH);
			this.dateFormat = new SimpleDateFormat(R$1.toString("", 5));
			this.dateText3.setText(this.dateFormat.format(this.calendar
					.getTime()));
			this.currentDate = this.dateFormat.format(this.calendar.getTime());
			SimpleDateFormat sdf = new SimpleDateFormat(R$1.toString("", 555));
			Date date = calendar.getTime();
			this.accountFilter = sdf.format(date);
			this.amountEdit.setHint(getResources().getString(
					R.string.tn_transferfund_amounthint));
			if (accessibilityManager != null) {
				if (accessibilityEnabled) {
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

			if (!ValidationUtils.isEmpty((Object) ssoData)
					&& !ValidationUtils.isEmpty(ssoData.getGetNamedCEPropertiesWSRs())
					&& !ValidationUtils.isEmpty(ssoData.getGetNamedCEPropertiesWSRs()
							.getCeDataProperties())) {
				String ceAccIds = ValidationUtils.getCeProperty(ssoData,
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
								ValidationUtils.getCeProperty(ssoData,
										R$1.toString("", 3))));
			}

			DebugLog.logObject(R$1.toString("", 6), (Object) (R$1.toString("", 115)
					+ ssoData.getGetEmailInfoWSRs().getEmailData()[0]
							.getVerificationCodeSent()));
			if (!ValidationUtils.isEmpty((Object) ssoData)
					&& !ValidationUtils.isEmpty(ssoData.getProcessSSOKeyWSRs())
					&& !ValidationUtils
							.isEmpty(ssoData.getGetNamedCEPropertiesWSRs())
					&& !ValidationUtils.isEmpty(ssoData.getGetNamedCEPropertiesWSRs()
							.getCeDataProperties())) {
				String ceAccIds = ValidationUtils.getCeProperty(ssoData, R$1.toString("", -26));
				DebugLog.logObject(XorStrings.getChars(-5, ""), (Object) (R$1.toString("", 5)
						+ ValidationUtils.getCeProperty(ssoData, R$1.toString("", 5))));

				if (!ValidationUtils.isEmpty(ceAccIds)
						&& "".equalsIgnoreCase(ceAccIds)
						&& !ValidationUtils.isEmpty(ssoData.getProcessSSOKeyWSRs()
								.getUserData())
						&& !ValidationUtils.isEmpty(ssoData.getProcessSSOKeyWSRs()
								.getUserData().getEmailInfo())) {
					DebugLog.logObject(R$1.toString("", 90), (Object) XorStrings.getChars(315, ""));
					this.emailInfos = ssoData.getProcessSSOKeyWSRs()
							.getUserData().getEmailInfo();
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
					accountLabel = ssoData.getGetUserProfileWSRs()
							.getCEUserID();
				}
			}
		}

		return rootView;
	}

}
