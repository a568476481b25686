package com.pridalia.touchbanking;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.customwidgets.PridaliaCustomView;
import com.pridalia.common.dto.AccountData;
import com.pridalia.common.dto.GetRiskStatusWSRs;
import com.pridalia.common.dto.TnSsoData;
import com.pridalia.fsvframework.R;
import java.util.Comparator;
import java.util.List;

/**
 * This class provides the Accounts list screen which will display all the
 * accounts and capture the select account
 */
public class AccountDatePickerFragment extends BaseFragment implements
		View.OnClickListener, ResultListener2, BaseFragment.BaseCallback {

	private PridaliaCustomTextview footerTextView;
	private PridaliaCustomTextview accountTypeView;
	private AlertDialog accountDialog;
	private int selectedIndex;
	private String accountFilter;
	private PridaliaCustomTextview headerTextView;
	private AccountData fromAccount = null;
	private PridaliaCustomTextview addNewCardView;
	private TnSsoData ssoData;

	/**
	 * Sorting account based on If host account or not
	 */
	private class HostAccountComparator implements Comparator {
		public int compareHostAccount(AccountData lhs, AccountData rhs) {
			try {
				String isHostAccount = lhs.getIsHostAccount();
				int isHostAcc1;
				if (Integer.parseInt("0") != 0) {
					isHostAcc1 = 1;
				} else {
					isHostAcc1 = Integer.parseInt(isHostAccount);
					isHostAccount = rhs.getIsHostAccount();
				}
				int isHostAcc2 = Integer.parseInt(isHostAccount);
				if (isHostAcc1 < isHostAcc2) {
					return 1;
				}
				if (isHostAcc1 > isHostAcc2) {
					return -1;
				}
			} catch (ProcessingException e) {
				// Accounts that cannot be compared keep their order
			}
			return 0;
		}

		@Override
		public int compare(Object lhs, Object rhs) {
			try {
				return compareHostAccount((AccountData) lhs, (AccountData) rhs);
			} catch (ProcessingException e) {
				return 0;
			}
		}
	}

	/**
	 * Show the Account list popup
	 * 
	 * @param textView
	 *            Account type textview
	 */
	private final void showAccountList(PridaliaCustomTextview textView) {
		List<AccountData> accountsList = getAccountList((TextView) textView);
		EncryptedPrefs preferences = Integer.parseInt("0") == 0 ? super.prefs : null;
		String riskStatusJson = Integer.parseInt("0") == 0 ? preferences
				.get(XorStrings.getChars(1813, "")) : null;
		GetRiskStatusWSRs getRiskStatusWSRs = (GetRiskStatusWSRs) JsonUtils
				.fromJson(riskStatusJson, GetRiskStatusWSRs.class);
		if (ValidationUtils.isEmpty(getRiskStatusWSRs)) {
			getRiskStatusWSRs = ssoData.getGetRiskStatusWSRs();
		}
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
						message = pattern.replace(tnZeroSymbol,
								ValidationUtils.getCeProperty(data,
										R$1.toString("", -7)));
					} else {
						message = pattern;
					}
					showDialog((String) null, message);
				} else {
					gotoScreen(new AccountFragment(), containerView.getId(), true);
				}
			} else {
				String msg = getResources().getString(
						R.string.hostaccount_suspended_msg);
				showDialog((String) null, msg);
			}
		} else {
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
			Window window = accountDialog.getWindow();
			ColorDrawable colorDrawable = new ColorDrawable(0);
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
			if (!ValidationUtils.isEmpty((Object) ssoData)
					&& !ValidationUtils.isEmpty(ssoData
							.getGetNamedCEPropertiesWSRs())
					&& !ValidationUtils.isEmpty(ssoData.getGetNamedCEPropertiesWSRs(
							).getCeDataProperties())) {
				// Show the debit card labels when the CE property matches;
				// otherwise show the account labels
				int propertyKey = Integer.parseInt("0") == 0 ? 108 : 1;
				String cardProperty = ValidationUtils.getCeProperty(ssoData,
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
				EncryptedPrefs typePrefs = super.prefs;
				if (Integer.parseInt("0") == 0) {
					typePrefs.put(R$1.toString("", 23 * 41), "");
				}
			}
			AccountListAdapter accountLstAdapter = new AccountListAdapter(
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
					ValidationUtils.getCeProperty(logData, propertyName))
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
			listViewAccountsList
					.setOnItemClickListener(new RowClickListener(this,
							accountsList, textView));
		}

	}

}
