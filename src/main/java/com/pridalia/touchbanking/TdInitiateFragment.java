/*
 * Shows a confirmation screen for an account passed in through the fragment arguments.
 * onCreateView reads that account and the serialized session data from prefs, builds the summary
 * text, and wires the done button. The button goes through handleDone to saveAccountAndNavigate.
 * That method swaps the selected account into the stored account list, writes the session data
 * back to prefs, and pops back to an earlier fragment. The hardware back key is swallowed on this
 * screen, and onResume sets the header each time the fragment comes back.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.AccountData;
import com.pridalia.common.dto.AccountDataList;
import com.pridalia.common.dto.Fiinfo;
import com.pridalia.common.dto.GetUserAccountsWSRs;
import com.pridalia.common.dto.TnSsoData;
import com.pridalia.fsvframework.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TdInitiateFragment extends BaseFragment implements BaseFragment.BaseCallback {

	/**
	 * Set from getArguments in onCreateView, then replaced by a new Bundle in
	 * saveAccountAndNavigate.
	 */
	private Bundle arguments;
	private AccountDatePickerFragment addAccountFragment;
	private TnSsoData ssoData;
	/**
	 * Stays null when no arguments arrive, and then saveAccountAndNavigate skips writing to prefs.
	 */
	private AccountData selectedAccount;

	private PridaliaCustomTextview summaryText;
	private PridaliaCustomTextview summaryText1;
	private PridaliaCustomTextview summaryText2;
	private PridaliaCustomButton doneButton;
	private Fiinfo institutionInfo;
	private View rootView;
	/**
	 * Stays empty unless onCreateView finds a selected account, so the summary view may show blank
	 * text.
	 */
	private String accountSummary = "";

	/**
	 * Finds ActivationSummaryFragment by its class-name tag, adds an entry with
	 * AccountSelectionFragment's simple name to the shared arguments, and hands them on before
	 * popping this screen. A FlowException thrown along the way is dropped.
	 */
	@Override
	public void showPreviousScreen(Bundle args) {
		try {

			FragmentActivity activity = getActivity();

			ActivationSummaryFragment accountFrag = (ActivationSummaryFragment) activity.getSupportFragmentManager().findFragmentByTag(ActivationSummaryFragment.class.getName());
			arguments.putSerializable(R$1.toString("", 5), AccountSelectionFragment.class.getSimpleName());
			accountFrag.showPreviousScreen(arguments);
			getActivity().onBackPressed();
		} catch (FlowException e) {
			// do nothing.
		}
	}

	@Override
	public void onBackPress() {
	}

	private void bindViews(View rootView) {

		summaryText = (PridaliaCustomTextview) rootView.findViewById(R.id.tn_txtSummaryInTDInitiate);

		summaryText1 = (PridaliaCustomTextview) rootView.findViewById(R.id.tn_txtSummaryInTDInitiate1);
		summaryText2 = (PridaliaCustomTextview) rootView.findViewById(R.id.tn_txtSummaryInTDInitiate2);
		// Only the first and third summary views are shown; the middle one is removed from layout.
		summaryText1.setVisibility(View.GONE);

		summaryText.setText(accountSummary);
		summaryText2.setText(getResources().getString(R.string.tn_td_initiate_summary2_text));

		doneButton = (PridaliaCustomButton) rootView.findViewById(R.id.primaryButton);
		ViewHelper.resetButton(doneButton);
		doneButton.setText(getResources().getString(R.string.tn_addaccount_done_label));
		// The root view must be focusable and focused, or the key listener below never receives
		// key events.
		rootView.setFocusableInTouchMode(true);
		rootView.requestFocus();
		
		// Consumes KEYCODE_BACK by returning true, so the hardware back key does nothing here and
		// other keys pass through.
		rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
	}

	private void saveAccountAndNavigate() {
		DebugLog.logString(R$1.toString("", 531), StringDecoder.getChars(-76, ""));
		addAccountFragment = (AccountDatePickerFragment) getActivity().getSupportFragmentManager().findFragmentByTag(AccountDatePickerFragment.class.getName());
		// Starts a new Bundle, so the incoming arguments are not passed on, and records this
		// fragment's simple name in it.
		arguments = new Bundle();
		arguments.putSerializable(R$1.toString("", 11), TdInitiateFragment.class.getSimpleName());
		if (selectedAccount != null) {

			GetUserAccountsWSRs accountsWSRs = ssoData.getGetUserAccountsWSRs();
			AccountDataList dataList = accountsWSRs.getAccountDataList();
			AccountData[] accounts = dataList.getAccountData();

			// Copied into an ArrayList because the fixed-size list from Arrays.asList cannot
			// remove or add.
			List<AccountData> accountList = new ArrayList<AccountData>();
			accountList.addAll(Arrays.asList(accounts));
			for (AccountData account : accountList) {
				final String cfiid = account.getCFIID();
				final String selcfi = selectedAccount.getCFIID();
				// Matching ignores case. Example: stored CFIIDs "a1","B2" with selected "b2" gives
				// [a1, selected]. The break is required, because removing during the for-each
				// would throw ConcurrentModificationException on the next step. With no match, the
				// account is only appended.
				if (cfiid.equalsIgnoreCase(selcfi)) {
					accountList.remove(account);
					break;
				}
			}
			accountList.add(selectedAccount);
			accounts = accountList.toArray(new AccountData[accountList.size()]);

			// The new array goes into the same list object that accountsWSRs holds, so saving
			// ssoData carries the change.
			dataList.setAccountData(accounts);
			ssoData.setGetUserAccountsWSRs(accountsWSRs);
			super.prefs.put(StringDecoder.getChars(3, ""), JsonUtils.toJson2(ssoData));
		}
		// addAccountFragment comes from a tag lookup, so that fragment must still be in the
		// manager.
		addAccountFragment.showPreviousScreen(arguments);
		currentActivity = AppState.getInstance().getActivity();
		// Pops to the first shown fragment in this fixed order; if none of the three is shown,
		// nothing is popped.
		if (!ValidationUtils.isNull(currentActivity)) {
			if (isFragmentShown(currentActivity.getSupportFragmentManager().getFragments(), AccountFragment.class.getName())) {
				TouchBankingFragment.popToFragment(AccountFragment.class.getName());
			} else if (isFragmentShown(currentActivity.getSupportFragmentManager().getFragments(), AccountsFragment.class.getName())) {
				TouchBankingFragment.popToFragment(AccountsFragment.class.getName());
			} else if (isFragmentShown(currentActivity.getSupportFragmentManager().getFragments(), ActivationSummaryFragment.class.getName())) {
				TouchBankingFragment.popToFragment(ActivationSummaryFragment.class.getName());
			}
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {

		final View rootView = inflater.inflate(R.layout.tn_addaccount_tdinitiate, null);
		this.rootView = rootView;

		ValidationUtils.isNull(getActivity());
		// Without arguments, selectedAccount and institutionInfo stay null.
		if (!ValidationUtils.isNull(getArguments())) {
			arguments = getArguments();
			selectedAccount = (AccountData) arguments.getSerializable(R$1.toString("", -16));
			institutionInfo = (Fiinfo) arguments.getSerializable(R$1.toString("", 77));
		}

		// Reloaded from prefs each time the view is created; saveAccountAndNavigate needs this
		// object to be set.
		String dataPrefsStr = super.prefs.get(R$1.toString("", 133));
		ssoData = (TnSsoData) JsonUtils.fromJson3(dataPrefsStr, TnSsoData.class);
		
		if (selectedAccount != null) {
			accountSummary = BankingUtils.getAccountDisplayName(selectedAccount);
		}
		final String ria = BankingUtils.getCePropertyValue(ssoData, R$1.toString("", 273));
		final String userType = BankingUtils.getCePropertyValue(ssoData, StringDecoder.getChars(91, ""));
		DebugLog.logObject(StringDecoder.getChars(25, ""), new StringBuilder().append(StringDecoder.getChars(6, "")).append(userType).toString());

		if (ValidationUtils.isBlank(userType)) {
			R$1.toString("", 176);
		} else if (userType.equalsIgnoreCase(R$1.toString("", 273))) {
			R$1.toString("", 114);
		}

		if (ValidationUtils.isBlank(ria) && institutionInfo != null) {
			institutionInfo.getFiname();
		}

		// Runs after accountSummary is set, because bindViews copies it into the summary view.
		bindViews(rootView);

		doneButton.setOnClickListener(new View.OnClickListener() {

			/**
			 * onclick method of done button
			 */
			@Override
			public void onClick(View v) {
				DebugLog.logString(StringDecoder.getChars(-10, ""), StringDecoder.getChars(-18, ""));

				handleDone(TdInitiateFragment.this);

			}
		});

		return rootView;
	}

	/**
	 * Static entry point used by the done button; the parameter is this fragment, not an Activity.
	 */
	public static void handleDone(TdInitiateFragment activity) {
		activity.saveAccountAndNavigate();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, and passes false to ValidationUtils.setInteractionEnabled for the
		// hosting activity.
		setHeader(rootView, getResources().getString(R.string.tn_addaccount_tdConfirmationHeader));
		ValidationUtils.setInteractionEnabled(getActivity(), false);
	}

}
