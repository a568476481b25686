package com.pridalia.touchbanking;
import android.view.View;
import android.widget.RadioGroup;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomFramelayout;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.AccountData;
import com.pridalia.common.dto.AccountPairService;
import com.pridalia.common.dto.GetRiskStatusWSRs;
import com.pridalia.common.dto.TnSsoData;
import com.pridalia.fsvframework.R;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class AccountDatePickerFragment extends BaseFragment implements
		View.OnClickListener, ResultListener2, BaseFragment.BaseCallback {

	private PridaliaCustomFramelayout contentFrame;
	private PridaliaCustomLinearlayout container;
	private RadioGroup accountRadioGroup;
	private PridaliaCustomRelativeLayout accountLayout3;
	private PridaliaCustomEdittext amountEdit;
	private PridaliaCustomTextview accountTypeView, addNewCardView;
	private PridaliaCustomTextview dateText3;
	private TnSsoData ssoData;

	private String accountFilter;

	private AccountData fromAccount = null;
	private AccountData toAccount = null;
	private int selectedIndex;
	private ServiceRequestTask2 transferTask;
	private int selectedIndex2 = 0;
	private List<AccountPairService> accountPairs = null;
	private double fee = 0.0;

	private String currentDate;

	private boolean serviceDisabled = false;

	public int exactMatchIndex = 1;

	private Map<String, Integer> accountPositions = null;

	public void submitTransfer(boolean fetchServices,
			boolean executeTransferServiceCall) {

		Double amount = ValidationUtils.parseAmount(AmountFormatter.stripFormatting(
				amountEdit.getText().toString()));

		accountPairs = buildServiceList();

		ArrayList<BasicNameValuePair> transactionData = new ArrayList<BasicNameValuePair>();
		int index = 0;
		fee = amount;
		if (!ValidationUtils.isEmpty(accountPairs)) {
			DebugLog.d(R$1.toString("", -20), accountPairs.toString());

			for (AccountPairService pairService : accountPairs) {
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

				if (!ValidationUtils.isEmpty((Object) pairService.getCreditRelease())) {
					transactionData.add(new BasicNameValuePair(
							R$1.toString("", 4)
									+ index, pairService.getCreditRelease()));
				}

				transactionData.add(new BasicNameValuePair(
						StringDecoder.getChars(999, "")
								+ index, pairService.getOwnershipModel()));
			}

			boolean feeVisible = amount > 0.0;

			transactionData.add(new BasicNameValuePair(
					StringDecoder.getChars(-111, ""), String.valueOf(feeVisible)));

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

			transferTask.execute(transactionData);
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
		int bestValueIndex = 0;
		int lowestAmount = Integer.MAX_VALUE;

		if (accountPositions != null && accountPositions.size() > 0
				&& costName.size() > 0) {

			// counts how often a new lowest value was found
			int index = 0;
			for (String cost : costName) {
				Integer vall = accountPositions.get(cost);
				int local = vall;
				String key = cost.trim();
				String value = StringDecoder.getChars(-33, "");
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
		double limit = ValidationUtils.parseAmount(ValidationUtils.getSsoValue(
				ssoData, StringDecoder.getChars(5, "")));
		String passedSSOValue = super.sessionStore
				.get(R$1.toString("", 19));
		GetRiskStatusWSRs getRiskStatusWSRs = (GetRiskStatusWSRs) JsonUtils.fromJson3(
				passedSSOValue, GetRiskStatusWSRs.class);
		if (ValidationUtils.isEmpty(getRiskStatusWSRs)) {
			getRiskStatusWSRs = ssoData.getGetRiskStatusWSRs();
		}
		String email = ValidationUtils.getSsoValue(ssoData,
				R$1.toString("", 6));
		if (ValidationUtils.checkAbandoned(getRiskStatusWSRs,
				getActivity())) {
			return BaseFragment.appContext.getString(R.string.kba_abandoned_error_msg);
		} else if (ValidationUtils.checkOnHold(getRiskStatusWSRs,
				getActivity())) {
			String errorMessage = getResources().getString(
					R.string.profile_on_hold_msg);
			String zeroSymbol = getResources().getString(
					R.string.tn_transferfund_zeroSymbol);
			return errorMessage.replace(zeroSymbol, ValidationUtils
					.getSsoValue(ssoData, R$1.toString("", 4)));
		} else if (ValidationUtils.isEmpty(AmountFormatter.stripFormatting(
				amountEdit.getText().toString()))) {
			return getResources().getString(
					R.string.tn_amount_missing_error_message);
		} else if (ValidationUtils.parseAmount(AmountFormatter.stripFormatting(
				amountEdit.getText().toString())) < limit) {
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
			return getResources()
					.getString(R.string.transfunds_service_notenable)
					.replace(R$1.toString("", 183),
							ValidationUtils.getSsoValue(ssoData,
									R$1.toString("", 32)));
		} else if (dateText3.getText().toString()
				.equalsIgnoreCase(currentDate)) {
			return buildStatusMessage();
		}

		return amountError;
	}

	/**
	 * This inner class is used to sort the accounts based on Host Account.
	 */
	private class HostAccountComparator implements Comparator {

		@Override
		public int compare(Object arg0, Object arg1) {
			try {
				return compareHostAccounts((AccountData) arg0,
						(AccountData) arg1);
			} catch (ProcessingException e) {
				return 0;
			}
		}

		/**
		 * Compares the host account flags of two accounts.
		 * 
		 * @param accountdetails0 first account
		 * @param accountdetails1 second account
		 * @return 1, -1 or 0, placing host accounts first
		 */
		public int compareHostAccounts(AccountData accountdetails0,
				AccountData accountdetails1) {
			try {
				String hostAcctFilt0 = accountdetails0.getIsHostAccount();
				int yearfinal = Integer.parseInt(hostAcctFilt0);
				String hostAcctFilt1 = accountdetails1.getIsHostAccount();
				int year2 = Integer.parseInt(hostAcctFilt1);

				if (yearfinal < year2) {
					return 1;
				} else if (yearfinal > year2) {
					return -1;
				}
			} catch (ProcessingException e) {
			}
			return 0;
		}
	}
}
