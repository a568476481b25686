package com.pridalia.touchbanking;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.AccountData;
import com.pridalia.common.dto.Fiinfo;
import com.pridalia.common.dto.GetFISeedDataWSRs;
import com.pridalia.common.dto.ProcessSSOKeyWSRs;
import com.pridalia.common.dto.RTVerificationDetails;
import com.pridalia.common.dto.TnSsoData;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class AccountDatePickerFragment extends BaseFragment implements View.OnClickListener, ResultListener2, BaseFragment.BaseCallback {
    private PridaliaCustomTextview addNewCardView;
    private String accountLabel;
    private TnSsoData ssoData;
    private Map<String, Integer> accountPositions = null;
    private int index;
    private DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(
            this);
    private PridaliaCustomRelativeLayout accountLayout3;

    private Bundle fragmentArgs;

    // Host accounts sort before the others.
    private class HostAccountComparator implements Comparator {
        public int compareHostAccounts(final AccountData object1, final AccountData object2) {
            try {
                final int number1 = Integer.parseInt(object1.getIsHostAccount());
                final int number2 = Integer.parseInt(object2.getIsHostAccount());
                if (number1 < number2) {
                    return 1;
                }
                if (number1 > number2) {
                    return -1;
                }
            } catch (final ProcessingException e) {
            }
            return 0;
        }

        @Override
        public int compare(final Object object1, final Object object2) {
            int number1 = 0;
            try {
                number1 = compareHostAccounts(
                        (AccountData) object1, (AccountData) object2);
            } catch (final ProcessingException e) {
            }
            return number1;
        }

    }

    // Prepares the arguments for the selected account and opens the screen matching the FI's verification modes.
    private final void showVerificationScreen(final GetFISeedDataWSRs fiSeedDataRsObj, final AccountData accountData, final String favrFIName) {

        String accountNickName = "";
        if (fiSeedDataRsObj != null && !ValidationUtils.isNullOrEmpty(fiSeedDataRsObj.getFiinfo())) {
            final List<Fiinfo> fiInfoList = fiSeedDataRsObj.getFiinfo();
            final Fiinfo fiInfo2 = fiInfoList.get(0);
            final boolean isOnlineVerification = Boolean.valueOf(fiInfo2.getFiverificationMode().getOnlineVerification());
            final List<Fiinfo> fiinfoList = fiSeedDataRsObj.getFiinfo();
            final boolean isTrialDeposit = Boolean.valueOf(fiinfoList.get(0).getFiverificationMode().getTrialDeposit());
            boolean isDisplayed = false;
            final ArrayList<Fiinfo> fiInfoArray = (ArrayList<Fiinfo>) fiSeedDataRsObj.getFiinfo();
            final ActivationSummaryFragment activationFrag = new ActivationSummaryFragment();
            final AccountSelectionFragment accountSelectionFrag = new AccountSelectionFragment();
            final AccountsFragment accSumFrag = new AccountsFragment();
            if (accountData != null) {
                final RTVerificationDetails rtVariablesObj = accountData.getRTVerificationDetails();
                final String remainingAttempts = rtVariablesObj.getRemainingAttempts();
                DebugLog.logObject(R$1.toString("", -72), (Object) remainingAttempts);
                final int numberOfAttempts = ValidationUtils.toInt(remainingAttempts);
                final ProcessSSOKeyWSRs ssoKeyObj = ssoData.getProcessSSOKeyWSRs();
                if (!ValidationUtils.isNullOrEmpty(ssoKeyObj)) {
                    accountNickName = ssoKeyObj.getHomeNickName();
                    DebugLog.logObject(R$1.toString("", 108), (Object) ("" + ssoKeyObj.getHomeNickName()));
                }
                if (isTrialDeposit) {
                    final int openStatus = accountData.getCdStatus();
                    switch (openStatus) {
                        case 1:
                        case 2:
                            fragmentArgs = new Bundle();
                            fragmentArgs.putSerializable(XorStrings.getChars(49, ""), accountData);
                            isDisplayed = true;
                            break;
                        case 3:
                        case 5:
                        case 6:
                            isDisplayed = true;
                            break;
                    }
                }

                if (!isDisplayed && isOnlineVerification && numberOfAttempts > 0
                        && !accountData.getAccountTypeForDisplay().equalsIgnoreCase(
                                R$1.toString("", 3233))
                        && !accountData.getAccountTypeForDisplay().equalsIgnoreCase(
                                R$1.toString("", 5))
                        && !accountData.getAccountTypeForDisplay().equalsIgnoreCase(
                                XorStrings.getChars(-27, ""))) {
                    fragmentArgs = new Bundle();
                    fragmentArgs.putSerializable(R$1.toString("", 181), fiInfoArray.get(0));
                    fragmentArgs.putSerializable(R$1.toString("", -80), accountData);
                    fragmentArgs.putSerializable(R$1.toString("", 1015), accountData);
                } else if (!isDisplayed && isTrialDeposit) {
                    fragmentArgs = new Bundle();
                    fragmentArgs.putSerializable(R$1.toString("", 6), accountNickName);
                }

                if (fragmentArgs != null) {
                    fragmentArgs.putSerializable(XorStrings.getChars(98, ""), accountData);

                    if (fiInfoArray.size() == 1) {
                        fragmentArgs.putSerializable(
                                R$1.toString("", 6),
                                fiInfoArray.get(0));
                        DebugLog.logObject(XorStrings.getChars(51, ""), (Object) ("" + fiInfoArray.get(0).getFiname()));

                    } else {
                        for (final Fiinfo fi : fiInfoArray) {
                            DebugLog.logObject(R$1.toString("", 3), (Object) ("" + fi.getFiname()));
                            if (fi.getFiname().equalsIgnoreCase(favrFIName)) {
                                DebugLog.logObject(R$1.toString("", -6), (Object) ("" + fi.getFiname()));
                                fragmentArgs.putSerializable(
                                        XorStrings.getChars(58, ""),
                                        fi);
                            }
                        }
                    }
                    fragmentArgs
                            .putSerializable(
                                    XorStrings.getChars(103, ""),
                                    accountNickName);
                    if (!isDisplayed && isOnlineVerification && numberOfAttempts > 0
                            && !accountData.getAccountTypeForDisplay().equalsIgnoreCase(
                                    R$1.toString("", 200))
                            && !accountData.getAccountTypeForDisplay().equalsIgnoreCase(
                                    R$1.toString("", 7))
                            && !accountData.getAccountTypeForDisplay().equalsIgnoreCase(
                                    XorStrings.getChars(93, ""))) {
                        accSumFrag.setArguments(fragmentArgs);
                        showFragment(accSumFrag,
                                containerView.getId(), true);
                        return;
                    }
                    if (!isDisplayed && isTrialDeposit) {
                        activationFrag.setArguments(fragmentArgs);
                        showFragment(activationFrag,
                                containerView.getId(), true);
                        return;
                    }
                    if (isTrialDeposit) {
                        final int cdStatus = accountData.getCdStatus();
                        if (cdStatus == 1 || cdStatus == 2) {
                            accountSelectionFrag.setArguments(fragmentArgs);
                            showFragment(
                                    accountSelectionFrag,
                                    containerView.getId(), true);
                        }
                    }

                } else {
                    showDialog((String) null,
                            getResources()
                                    .getString(
                                            com.pridalia.fsvframework.R.string.tn_account_verifi_failure_msg));
                }
            }
        }
    }

}
