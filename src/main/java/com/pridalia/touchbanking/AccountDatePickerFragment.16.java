package com.pridalia.touchbanking;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.dto.AccountData;
import com.pridalia.common.dto.GetAccountServicesWSRs;
import com.pridalia.common.dto.GetFISeedDataWSRs;
import com.pridalia.common.dto.GetUserAccountsWSRs;
import com.pridalia.common.dto.GetUserServiceFeesWSRs;
import com.pridalia.common.dto.InitiateTdWSRs;
import com.pridalia.common.dto.ProcessSSOKeyWSRs;
import com.pridalia.common.dto.TdCardVerificationInfo;
import com.pridalia.common.dto.TnSsoData;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Comparator;

import org.apache.http.message.BasicNameValuePair;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class AccountDatePickerFragment extends BaseFragment implements View.OnClickListener, ResultListener2, BaseFragment.BaseCallback {


    private PridaliaCustomLinearlayout container;
    private String accountFilter;
    private String nickName;
    private String accountSuffix;
    private int index;
    private int selectedIndex;
    private int month;

    private PridaliaCustomRelativeLayout accountLayout3;
    private AccountData fromAccount = null;
    private AccountData toAccount = null;
    private PridaliaCustomEdittext amountEdit;


    /**
     * Called when a response is recieved from the Framework
     *
     * @param response Response
     */
    public void handleResponse(ServiceResponse response) {
        if (response != null && response.isSuccessful()) {
            DebugLog.d(XorStrings.getChars(6, ""), response.getBody());

            JSONParser jsonParser = null;
            JSONObject jsonObjectData = null;


            jsonParser = new JSONParser();
            TnSsoData tnSsoData = (TnSsoData) JsonUtils.fromJson3(encryptedPrefs.get(R$1.toString("", 1813)), TnSsoData.class);


            try {
                jsonObjectData = (JSONObject) jsonParser.parse(new BufferedReader(new StringReader(response.getBody())));
            } catch (Exception e1) {
                DebugLog.e(R$1.toString("", 73), e1.getMessage());
            }


            /** After parse data and internal serialize objects to read */
            Gson gson = new Gson();

            GetFISeedDataWSRs getFISeedDataWSRs = null;
            if (jsonObjectData != null && jsonObjectData.containsKey(R$1.toString("", 33))) {
                getFISeedDataWSRs = gson.fromJson(jsonObjectData.get(XorStrings.getChars(549, "")).toString(), GetFISeedDataWSRs.class);
            }

            GetUserAccountsWSRs getUserAccountsWSRs = null;
            String fiName = null;
            if (jsonObjectData != null && jsonObjectData.containsKey(XorStrings.getChars(93, ""))) {

                getUserAccountsWSRs = gson.fromJson(jsonObjectData.get(XorStrings.getChars(5, "")).toString(), GetUserAccountsWSRs.class);
                DebugLog.d(XorStrings.getChars(4, ""), R$1.toString("", 4) + getUserAccountsWSRs.getAccountDataList().getAccountData().length);
                DebugLog.d(XorStrings.getChars(275, ""), R$1.toString("", -28) + getUserAccountsWSRs.getAccountDataList().getAccountData()[0].getCFIID());
                DebugLog.d(XorStrings.getChars(609, ""), R$1.toString("", 20) + getUserAccountsWSRs.getAccountDataList().getAccountData()[0].getFIName());
                fiName = getUserAccountsWSRs.getAccountDataList().getAccountData()[0].getFIName();
            }

            GetUserServiceFeesWSRs getUserServiceFeesWSRs = null;
            if (jsonObjectData != null && jsonObjectData.containsKey(R$1.toString("", 255))) {

                getUserServiceFeesWSRs = gson.fromJson(jsonObjectData.get(R$1.toString("", -10)).toString(), GetUserServiceFeesWSRs.class);
            }

            GetAccountServicesWSRs getAccountServicesWSRs = null;
            if (jsonObjectData != null && jsonObjectData.containsKey(XorStrings.getChars(94, ""))) {
                getAccountServicesWSRs = gson.fromJson(jsonObjectData.get(R$1.toString("", 4)).toString(), GetAccountServicesWSRs.class);
            }


            InitiateTdWSRs initiateTdWSRs = null;
            if (jsonObjectData != null && jsonObjectData.containsKey(R$1.toString("", 1037))) {
                DebugLog.t(XorStrings.getChars(82, ""), jsonObjectData.toString());
                initiateTdWSRs = (InitiateTdWSRs) gson.fromJson(jsonObjectData.get(R$1.toString("", 1763)).toString(), InitiateTdWSRs.class);

                TdCardVerificationInfo tdCardVerificationInfo = initiateTdWSRs.getTdCardVerificationInfo();

                AccountSelectionFragment accountSelectionFragment = new AccountSelectionFragment();


                Bundle bundle = new Bundle();
                bundle.putParcelable(R$1.toString("", 122), (Parcelable) tdCardVerificationInfo);
                bundle.putString(XorStrings.getChars(4, ""), tdCardVerificationInfo.getCfiid().toString());
                bundle.putBoolean(R$1.toString("", -6), true);
                bundle.putString(R$1.toString("", 102), accountSuffix);
                bundle.putSerializable(R$1.toString("", 1325), nickName);
                accountSelectionFragment.setArguments(bundle);
                showFragment(accountSelectionFragment, ViewIds.getId(), true);

                return;
            }


            populateAccounts();


            /**
             * Find the account we are going to link by the cfiid stored in
             * the preferences, then read its CdStatus.
             */

            AccountData addedAccount = null;
            if (getUserAccountsWSRs != null && getUserAccountsWSRs.getAccountDataList() != null) {
                if (!ValidationUtils.isEmpty(getUserAccountsWSRs.getAccountDataList().getAccountData())) {

                    //cfiid of the account to look up
                    String cfiid = encryptedPrefs.get(R$1.toString("", 1701));
                    for (AccountData accountData : getUserAccountsWSRs.getAccountDataList().getAccountData()) {
                        if (accountData.getCFIID().equalsIgnoreCase(cfiid)) {
                            addedAccount = accountData;
                            break;
                        }
                    }

                }
            }
            /**
             * if added account is already present read the status
             */

            if (addedAccount != null) {
                /**
                 * Accounts of this group either start the add-account request
                 * (status 0) or open the account selection screen.
                 */
                if (addedAccount.getAccountGroup().equalsIgnoreCase(XorStrings.getChars(4, ""))) {

                    ProcessSSOKeyWSRs processSSOKeyWSRs = tnSsoData.getProcessSSOKeyWSRs();
                    if (!ValidationUtils.isEmpty(processSSOKeyWSRs)) {
                        nickName = processSSOKeyWSRs.getHomeNickName();
                        DebugLog.d(R$1.toString("", 5), "" + processSSOKeyWSRs.getHomeNickName());
                    }

                    // last four characters of the account's display name
                    String accountNameForDisplay = addedAccount.getAccountNameForDisplay();
                    accountSuffix = "" + accountNameForDisplay.substring(accountNameForDisplay.length() - 4, accountNameForDisplay.length());

                    if (addedAccount.getCdStatus() == 0) {
                        ServiceRequestTask addAccountTask = new ServiceRequestTask(this,
                                getResources().getString(com.pridalia.fsvframework.R.string.tn_progressbar_addaccount),
                                R$1.toString("", 19));
                        ArrayList<BasicNameValuePair> params = new ArrayList<>();
                        params.add(new BasicNameValuePair(XorStrings.getChars(5, ""), addedAccount.getCFIID().trim()));
                        params.add(new BasicNameValuePair(XorStrings.getChars(3, ""), XorStrings.getChars(6, "")));
                        addAccountTask.execute(new ArrayList[]{params});
                        return;
                    }

                    AccountSelectionFragment accountSelectionFragment = new AccountSelectionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(R$1.toString("", 4), addedAccount);
                    bundle.putString(XorStrings.getChars(1083, ""), addedAccount.getCFIID().trim());
                    bundle.putBoolean(R$1.toString("", 1239), true);
                    bundle.putString(R$1.toString("", 4), accountSuffix);
                    bundle.putSerializable(XorStrings.getChars(1, ""), nickName);
                    accountSelectionFragment.setArguments(bundle);
                    showFragment(accountSelectionFragment, ViewIds.getId(), true);

                } else {

                    showVerificationScreen(getFISeedDataWSRs, addedAccount, fiName);
                }
            }

        }
    }


    private class HostAccountComparator implements Comparator {
        public int compareHostAccounts(AccountData a1, AccountData a2) {
            try {
                String hostAccount1 = a1.getIsHostAccount();

                int account1 = Integer.parseInt(hostAccount1);
                int account2 = 0;

                account2 = Integer.parseInt(a2.getIsHostAccount());

                if (account1 < account2) {
                    return 1;
                } else if (account1 > account2) {
                    return -1;
                }
            } catch (ProcessingException e) {
            }

            return 0;
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            int result = 0;
            try {
                result = compareHostAccounts((AccountData) lhs, (AccountData) rhs);
            } catch (ProcessingException e) {
            }
            return result;
        }
    }





}
