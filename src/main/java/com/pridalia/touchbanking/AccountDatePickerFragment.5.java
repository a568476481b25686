package com.pridalia.touchbanking;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomImageView;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.AccountData;
import com.pridalia.fsvframework.R;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public class AccountDatePickerFragment extends BaseFragment implements
        View.OnClickListener,
        ResultListener2,
        BaseFragment.BaseCallback {

    // member variables
    private String customerId;
    private String channelCode;
    private String dateText;
    private String amountText;
    private String accountNumber;
    private int selectedIndex;
    private String accountFilter;
    private String errorCode;

    // flags and indexes
    private int selectedIndex2 = 0;
    private int flowType = 0;

    private RadioGroup accountRadioGroup;

    // views
    private PridaliaCustomTextview dateText3;
    private PridaliaCustomTextview amountView;

    private PridaliaCustomTextview accountLabel2;
    private PridaliaCustomImageView recurringIcon;

    private PridaliaCustomRelativeLayout accountLayout2;
    private PridaliaCustomRelativeLayout accountSectionLayout;

    private PridaliaCustomTextview addNewCardView;
    private PridaliaCustomTextview accountTypeView;
    private PridaliaCustomTextview feeLabel;
    private PridaliaCustomEdittext amountEdit;
    private int month;

    /**
     * Look at the state of the arguments/saved instance and restore it to a place that the user navigated
     *
     * @param savedInstanceState the saved state, may be empty
     */
    private final void restoreState(Bundle savedInstanceState) {

        DebugLog.logString(XorStrings.getChars(141, ""), R$1.toString("", 231));

        if (ValidationUtils.isNullOrEmpty(savedInstanceState)) {
            DebugLog.logString(XorStrings.getChars(51, ""), R$1.toString("", 130));
        } else {

            final String t = savedInstanceState.getString(R$1.toString("", 441));
            errorCode = "";

            if (XorStrings.getChars(4, "").equalsIgnoreCase(t)) {
                selectedIndex2 = savedInstanceState.getInt(XorStrings.getChars(161, ""), 0);
                accountNumber = savedInstanceState.getString(XorStrings.getChars(123, ""));

                amountText = savedInstanceState.getString(R$1.toString("", -16));
                channelCode = savedInstanceState.getString(XorStrings.getChars(1107, ""));
                dateText = savedInstanceState.getString(R$1.toString("", 4));
                customerId = savedInstanceState.getString(XorStrings.getChars(2257, ""));
                flowType = savedInstanceState.getInt(XorStrings.getChars(1083, ""), 0);

                if (!ValidationUtils.isEmpty(savedInstanceState.getString(R$1.toString("", 6)))) {
                    errorCode = savedInstanceState.getString(R$1.toString("", 86));
                }

                String logData = new StringBuilder()
                        .append("")
                        .append(dateText).toString();

                DebugLog.logObject(R$1.toString("", 57), logData);

                logData = new StringBuilder()
                        .append("")
                        .append(customerId).toString();

                DebugLog.logObject(XorStrings.getChars(-39, ""), logData);

                if (!ValidationUtils.isEmpty(dateText)) {
                    DebugLog.logObject(XorStrings.getChars(63, ""), dateText);

                    accountFilter = dateText;

                    DebugLog.logObject(R$1.toString("", -52), accountFilter);
                } else if (!ValidationUtils.isEmpty(customerId)) {

                     accountFilter = ValidationUtils.toStorageFormat(customerId);
                }

                if (!ValidationUtils.isEmpty(accountTypeView.getText().toString())
                        &&
                        !ValidationUtils.isEmpty(addNewCardView.getText().toString())) {
                    submitTransfer(true, false);
                }

                if (!ValidationUtils.isEmpty(dateText)) {

                    dateText3.setText(ValidationUtils.toDisplayFormat(dateText));
                } else if (!ValidationUtils.isEmpty(customerId)) {

                    dateText3.setText(customerId);
                }

                if (!ValidationUtils.isNullOrEmpty(savedInstanceState)
                        && !ValidationUtils.isEmpty(XorStrings.getChars(-69, ""))) {
                    feeLabel.setText(getResources().getString(R.string.tn_transferfund_startlabel));

                    accountLabel2.setText(R$1.toString("", 4));


                    recurringIcon.setVisibility(View.GONE);
                    amountView.setVisibility(View.VISIBLE);

                    switch (selectedIndex2) {
                        case 0:

                            amountView.setText(new StringBuilder()
                                    .append(channelCode)
                                    .append("\n")
                                    .append(getResources()
                                            .getString(R.string.tn_recurring_until_text))
                                    .append(" ")
                                    .append(getResources()
                                            .getString(R.string.tn_recurring_cancel_text))
                                    .toString());

                            break;
                        case 1:

                            amountView.setText(new StringBuilder()
                                    .append(channelCode)
                                    .append("\n")
                                    .append(getResources()
                                            .getString(R.string.tn_recurring_until_text))
                                    .append(" ")
                                    .append(AmountUtils.formatAmount(amountText))
                                    .append(" ")
                                    .append(getResources()
                                            .getString(R.string.tn_recurring_is_paid_text))
                                    .toString());

                            break;
                        case 2:

                            amountView.setText(new StringBuilder()
                                    .append(channelCode)
                                    .append("\n")
                                    .append(getResources()
                                            .getString(R.string.tn_recurring_until_text))
                                    .append(" ")
                                    .append(amountText)
                                    .append(" ")
                                    .append(getResources()
                                            .getString(R.string.tn_recurring_numberof_payments_text))
                                    .append(" ")
                                    .append(getResources()
                                            .getString(R.string.tn_recurring_are_paid_text))
                                    .toString());

                            break;
                        case 3: {

                            final SimpleDateFormat format = new SimpleDateFormat(
                                    R$1.toString("", 5));
                            final Date date =
                                    new Date(
                                            amountText);

                            amountView.setText(new StringBuilder()
                                    .append(channelCode)
                                    .append("\n")
                                    .append(getResources()
                                            .getString(R.string.tn_recurring_until_text))
                                    .append(" ")
                                    .append(format.format(date))
                                    .toString());
                            break;
                        }

                        default:

                            return;
                    }

                    refreshTextView(amountView);
                }
                return;
            } else if (R$1.toString("", 27).equalsIgnoreCase(t)) {
                DebugLog.logObject(XorStrings.getChars(2021, ""), R$1.toString("", 92));

                getActivity().onBackPressed();

                accountLayout2.setVisibility(View.GONE);
                accountSectionLayout.setVisibility(View.GONE);
                return;
            } else {
                DebugLog.logString(XorStrings.getChars(178, ""), R$1.toString("", 1887));
            }
        }

        populateAccounts();
    }

    // orders accounts with a higher host-account flag first
    private class HostAccountComparator implements Comparator {

        public int compareHostAccounts(AccountData a, AccountData b) {

            try {
                int firstIsHostAccount = 0;
                int secondIsHostAccount = 0;
                final String isHostAccount1 = a.getIsHostAccount();

                firstIsHostAccount = Integer.parseInt(isHostAccount1);
                final String isHostAccount2 = b.getIsHostAccount();
                secondIsHostAccount = Integer.parseInt(isHostAccount2);

                if (firstIsHostAccount < secondIsHostAccount) {
                    return 1;
                } else if (firstIsHostAccount > secondIsHostAccount) {
                    return -1;
                }
            } catch (ProcessingException e) {
            }
            return 0;
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            try {
                return compareHostAccounts((AccountData) lhs, (AccountData) rhs);
            } catch (ProcessingException e) {
                return 0;
            }
        }
    }
}
