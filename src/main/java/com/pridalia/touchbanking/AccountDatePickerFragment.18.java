package com.pridalia.touchbanking;
import android.view.View;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomClickableLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.AccountData;
import com.pridalia.common.dto.GetRiskStatusWSRs;
import com.pridalia.common.dto.RiskStatus;
import com.pridalia.common.dto.TnSsoData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountDatePickerFragment extends BaseFragment implements
		View.OnClickListener, ResultListener2, BaseFragment.BaseCallback {

	private int index;

	private PridaliaCustomTextview accountTypeView;
	private PridaliaCustomTextview addNewCardView;
	private AccountData fromAccount = null;
	private AccountData toAccount = null;
	private List<AccountData> accounts;
	private TnSsoData ssoData;
	private PridaliaCustomEdittext amountEdit;
	private int selectedIndex;
	private String accountFilter;
	private PridaliaCustomClickableLinearlayout clickableLayout;
	private StringBuffer hostAccountIds;
	private int month;

	// Sorts host accounts before the others
	private class HostAccountComparator implements Comparator<Object> {
		public int compareHostAccounts(AccountData hostAccount1,
				AccountData hostAccount2) {

			int isHostAccount1 = 0;
			int isHostAccount2 = 0;
			try {
				String isHostAccount = hostAccount1
						.getIsHostAccount();
				isHostAccount1 = Integer.parseInt(isHostAccount);
				isHostAccount = hostAccount2.getIsHostAccount();
				isHostAccount2 = Integer.parseInt(isHostAccount);
				if (isHostAccount1 < isHostAccount2) {
					return 1;
				} else if (isHostAccount1 > isHostAccount2) {
					return -1;
				} else {
					return 0;
				}

			} catch (ProcessingException pe) {
				return 0;
			}
		}

		@Override
		public int compare(Object obj1, Object obj2) {
			try {
				return compareHostAccounts((AccountData) obj1,
						(AccountData) obj2);
			} catch (ProcessingException pe) {
				return 0;
			}
		}
	}

	public void populateAccounts() {

		String result = serviceClient.get(R$1.toString("", 5));
		String cfiidNumber = serviceClient.get(R$1.toString("", 1881));

		ssoData = (TnSsoData) JsonUtils.fromJson3(result, TnSsoData.class);
		Map<String, AccountData> accountMap = new HashMap<String, AccountData>();
		List<String> senderTokenIds = null;
		GetRiskStatusWSRs riskStatusData = ssoData.getGetRiskStatusWSRs();
		if (!ValidationUtils.isEmpty(riskStatusData)) {
			List<RiskStatus> riskStatusList = riskStatusData.getRiskStatus();
			if (!ValidationUtils.isEmpty(riskStatusList)) {
				senderTokenIds = new ArrayList<String>();
				for (RiskStatus riskStatus : riskStatusList) {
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
					if (accountData != null
							&& ("".equalsIgnoreCase(accountData.getAccountStatusId())
									|| "".equalsIgnoreCase(accountData.getAccountStatusId())
									|| "".equalsIgnoreCase(accountData.getAccountStatusId()))) {

						DebugLog.logObject(StringDecoder.getChars(73, ""),
								Integer.valueOf(accountData.getCdStatus()));
						if (null != cfiidNumber
								&& cfiidNumber.equalsIgnoreCase(accountData
										.getCFIID())
								&& Integer.valueOf(
										accountData
												.getAccountApprovalMethod())
										.intValue() > 0) {
							result = serviceClient.get(R$1.toString("", 3));
							int id = ValidationUtils.toViewId(result);
							if (id == (accountTypeView.getId())) {

								accountTypeView
										.setText(ValidationUtils
												.formatAccount(accountData));
								fromAccount = accountData;

							} else if (id == (addNewCardView.getId())) {

								addNewCardView.setText(ValidationUtils
										.formatAccount(accountData));
								setClickableLayout(clickableLayout);
								toAccount = accountData;

								submitTransfer(true, false);

							}
						}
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
					if ("".equals(accountData.getIsHostAccount()))
						hostAccountIds.append(accountData.getCFIID() + "");
				}

				storeAccountMap(R$1.toString("", 2205), accountMap);
			}
			if (!ValidationUtils.isEmpty(accounts)) {
				Collections.sort(accounts, new HostAccountComparator());
			}
			accountMap.clear();
		}

		storeHostAccountIds(R$1.toString("", 725), hostAccountIds);
	}

}
