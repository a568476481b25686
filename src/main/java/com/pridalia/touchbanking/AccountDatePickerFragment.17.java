package com.pridalia.touchbanking;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomClickableLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomFramelayout;
import com.pridalia.common.customwidgets.PridaliaCustomImageView;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.AccountData;
import java.util.Comparator;
import java.util.List;

public class AccountDatePickerFragment extends BaseFragment implements View.OnClickListener, ResultListener2, BaseFragment.BaseCallback {

    private int month;
    private int index;
    private PridaliaCustomEdittext amountEdit;
    private PridaliaCustomButton submitButton;
    private PridaliaCustomFramelayout contentFrame;
    private PridaliaCustomTextview accountLabel2;
    private PridaliaCustomTextview appendTextView;
    private PridaliaCustomImageView arrowImage;
    private PridaliaCustomTextview validateMailText;
    private PridaliaCustomRelativeLayout accountLayout2;
    private String email;
    private String accountFilter;
    private PridaliaCustomRelativeLayout accountSectionLayout;
    private PridaliaCustomTextview deliveryByText;
    private AccountData fromAccount = null;
    private PridaliaCustomTextview accountTypeView;
    private PridaliaCustomClickableLinearlayout clickableLayout;
    private PridaliaCustomTextview dateText3;
    private RadioGroup accountRadioGroup;
    private PridaliaCustomRelativeLayout accountLayout3;
    private int selectedIndex;

    /**
     * Orders accounts by their host-account flag, highest first.
     */
    private class HostAccountComparator implements Comparator {
        public int compareHostAccounts(AccountData accountData1, AccountData accountData2) {
            int isHostAccount1 = 0, isHostAccount2 = 0;
            try {
                isHostAccount1 = Integer.parseInt(accountData1.getIsHostAccount());
                isHostAccount2 = Integer.parseInt(accountData2.getIsHostAccount());
                if (isHostAccount1 < isHostAccount2) {
                    return 1;
                }
                if (isHostAccount1 > isHostAccount2) {
                    return -1;
                }
            } catch (AccountParseException e) {
            }
            return 0;
        }

        @Override
        public int compare(Object arg0, Object arg1) {
            try {
                return compareHostAccounts((AccountData) arg0, (AccountData) arg1);
            } catch (AccountParseException e) {
                return 0;
            }
        }
    }

    @Override
    public void onItemsAdded(List<String> accounts) {
        populateAccounts(accounts);
        if (R$1.toString("", 343).equalsIgnoreCase(super.screenParams.get(XorStrings.getChars(-92, "")))) {

            updateHasViewInFocus(clickableLayout);

        } else if (XorStrings.getChars(3087, "").equalsIgnoreCase(super.screenParams.get(R$1.toString("", 1029)))) {
            updateHasViewInFocus(deliveryByText);
            if (!ValidationUtils.isEmpty(super.accessibilityText) && super.accessibilityEnabled) {
                deliveryByText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

            }
        } else if (XorStrings.getChars(64, "").equalsIgnoreCase(super.screenParams.get(R$1.toString("", -33)))) {
            updateHasViewInFocus(submitButton);
        } else if (XorStrings.getChars(6, "").equalsIgnoreCase(super.screenParams.get(R$1.toString("", 1911)))) {
            updateHasViewInFocus(accountLabel2);
        }
    }

    @Override
    public void onItemsRemoved(List<String> accounts) {

        if (!ValidationUtils.isEmpty(accounts)) {
            int length = 0;
            if (accounts.size() > 1) {

                length = accountRadioGroup.getChildCount();
                for (int index = 0; index < length; index++) {
                    ((RadioButton) accountRadioGroup.getChildAt(index)).setText(accounts.get(index));
                }
                final RadioButton[] totalrrencyRButtonlst = new RadioButton[length];
                for (int index = 0; index < length; index++) {
                    totalrrencyRButtonlst[index] = (RadioButton) accountRadioGroup.getChildAt(index);
                }
                accountRadioGroup.setOnCheckedChangeListener(
                        new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                int selectedIndex = checkedId;
                                if (group.getCheckedRadioButtonId() != -1) {
                                    selectedIndex = group.getCheckedRadioButtonId();
                                }
                                DebugLog.logObject(R$1.toString("", -41), (Object) new StringBuilder().append(R$1.toString("", 18)).append(selectedIndex).toString());
                                totalrrencyRButtonlst[selectedIndex].setChecked(true);
                                String val = totalrrencyRButtonlst[selectedIndex].getText().toString().trim();
                                if (val.contains(XorStrings.getChars(1475, "")))
                                {
                                    AccountDatePickerFragment.getSelectedAccountView(AccountDatePickerFragment.this).setEnabled(false);
                                    AccountDatePickerFragment.getSelectedAccountView(AccountDatePickerFragment.this).setTextColor(getResources().getColor(com.pridalia.fsvframework.R.color.hint_color));
                                    AccountDatePickerFragment.getArrowImage(AccountDatePickerFragment.this).setImageResource(com.pridalia.fsvframework.R.drawable.recurring_grey);
                                } else
                                {
                                    AccountDatePickerFragment.getSelectedAccountView(AccountDatePickerFragment.this).setEnabled(true);

                                    AccountDatePickerFragment.getSelectedAccountView(AccountDatePickerFragment.this).setTextColor(getResources().getColor(com.pridalia.fsvframework.R.color.app_link_color));
                                    AccountDatePickerFragment.getArrowImage(AccountDatePickerFragment.this).setImageResource(com.pridalia.fsvframework.R.drawable.recurring);
                                }
                            }
                        }
                );

            } else {
                DebugLog.logObject(XorStrings.getChars(3, ""), (Object) new StringBuilder().append(R$1.toString("", 174)).append(accounts.get(0)).toString());
                accountTypeView.setText(accounts.get(0));
            }
        }
        if (XorStrings.getChars(6, "").equalsIgnoreCase(super.screenParams.get(XorStrings.getChars(6, ""))))
        {

                updateHasViewInFocus(clickableLayout);

        }
        else if (XorStrings.getChars(136, "").equalsIgnoreCase(super.screenParams.get(R$1.toString("", 6))))
                {
                    updateHasViewInFocus(deliveryByText);
                    if (!ValidationUtils.isEmpty(super.accessibilityText) && super.accessibilityEnabled) {
                        deliveryByText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

                    }
                }

    }


    public void onRefresh() {
        refreshAccounts();
    }

    public void showEmailUnverified() {

        accountLayout2.setClickable(false);
        accountLayout2.setVisibility(View.VISIBLE);
        accountSectionLayout.setVisibility(View.VISIBLE);
        validateMailText.setText(getResources().getString(com.pridalia.fsvframework.R.string.tn_email_unverified_error_message).replace(R$1.toString("", -44), email));
        appendTextView.setVisibility(View.GONE);
        arrowImage.setVisibility(View.GONE);
    }
}
