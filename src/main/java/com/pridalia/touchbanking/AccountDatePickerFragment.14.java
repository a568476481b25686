package com.pridalia.touchbanking;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomImageView;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.AccountData;
import com.pridalia.fsvframework.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountDatePickerFragment extends BaseFragment implements View.OnClickListener, ResultListener2, BaseFragment.BaseCallback {
    private double amount;
    private PridaliaCustomTextview dateText;
    private PridaliaCustomEdittext amountEdit;
    public RadioButton[] accountButtons;
    private AccountData fromAccount = null;
    private AccountData toAccount = null;
    private int index;
    private PridaliaCustomTextview balanceLabel;
    private PridaliaCustomTextview amountLabel;
    private PridaliaCustomRelativeLayout accountSectionLayout;
    private RadioGroup accountRadioGroup;
    private boolean serviceDisabled = false;
    public int exactMatchIndex = 1;
    private PridaliaCustomTextview accountLabel2;
    private PridaliaCustomImageView recurringIcon;
    private PridaliaCustomLinearlayout feeAmountLayout;
    private PridaliaCustomLinearlayout container;
    private PridaliaCustomTextview dateText3;
    private PridaliaCustomTextview deliveryByText;
    private PridaliaCustomRelativeLayout accountLayout3;
    private String accountLabel;
    private String inputText;
    private Map<String, Integer> accountPositions = null;

    // Orders accounts by their host-account flag, highest first.
    private class HostAccountComparator implements Comparator {



        public int compareHostAccounts(final AccountData aAccount, final AccountData aorAccount) {
            int checkStoredAccount = 0;
            int checkCurrentAccount = 0;
            try {
                checkStoredAccount = Integer.parseInt(aAccount.getIsHostAccount());
                checkCurrentAccount = Integer.parseInt(aorAccount.getIsHostAccount());

                if (checkStoredAccount < checkCurrentAccount) {
                    return 1;
                } else if (checkStoredAccount > checkCurrentAccount) {
                    return -1;
                } else {
                    return 0;
                }
            } catch (final ProcessingException pe) {
                return 0;
            }
        }


        @Override
        public int compare(final Object lhs, final Object rhs) {
            int compare = 0;
            try {
                compare = compareHostAccounts((AccountData) lhs, (AccountData) rhs);
            } catch (final ProcessingException pe) {
            }

            return compare;

        }
    }


    public void populateAccounts(final List<String> transferAccount) {
        if (accountRadioGroup.getChildCount() != transferAccount.size()) {
            accountRadioGroup.removeAllViews();
        }
        List<RadioButton> radios;
        if (!ValidationUtils.isEmptyList((radios = ValidationUtils.getRadioButtons(accountRadioGroup)))) {
            int y = 0;
            for (RadioButton button : radios) {
                if (button.isChecked()) {
                    exactMatchIndex = y;
                }
                y++;
            }
        }

        accountRadioGroup.removeAllViews();
        try {
            List<String> results;
            if (!ValidationUtils.isEmptyList(transferAccount)) {
                RadioGroup.LayoutParams p = (new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT));
                int size = transferAccount.size();
                if (size > 1) {
                    exactMatchIndex = size - 1;
                    serviceDisabled = true;
                    accountLayout3.setVisibility(View.VISIBLE);
                    deliveryByText.setVisibility(View.GONE);
                    accountButtons = new RadioButton[transferAccount.size()];


                    accountPositions = new HashMap<String, Integer>();
                    results = new ArrayList<String>();

                    for (int sizeCounter = 0; sizeCounter < transferAccount.size(); sizeCounter++) {
                        accountButtons[sizeCounter] = new RadioButton(
                                getActivity());

                        accountButtons[sizeCounter].setTextColor(ResourceUtils.getColor(getResources(), R.color.list_view_text, getActivity()));
                        SimpleDateFormat sdf = new SimpleDateFormat(XorStrings.getChars(5, ""));
                        Date date = new Date();

                        String textToCompare = sdf.format(date);
                        String test = (String) transferAccount.get(sizeCounter);
                        if (test.contains("")) {
                            String str = (String) transferAccount.get(sizeCounter);
                            String quotVal = R$1.toString("", 794 / 152);
                            String[] accountStrings = str.split(quotVal);
                            inputText = accountStrings[0];
                            if (accountStrings.length >1 && accountStrings[1] !=null){
                                String[] dateString = accountStrings[1].split(" ");
                                if (!accountStrings[0].contains(R$1.toString("",32)) && transferAccount.size()==3) {
                                    accountButtons[sizeCounter].setText(" " + accountStrings[0] + R$1.toString("",153) + dateString[0]);
                                } else {
                                    accountButtons[sizeCounter].setText(" " + accountStrings[0] + XorStrings.getChars(385, "") + dateString[0]);
                                }

                                if(!ValidationUtils.isEmptyText(textToCompare) && !textToCompare.equalsIgnoreCase(dateText3.getText().toString())) {
                                    if (!(XorStrings.getChars(1155, "")).trim()
                                            .equalsIgnoreCase(inputText.trim())) {
                                        accountPositions.put(inputText, Integer.parseInt(dateString[0].replace("", "")));
                                        results.add(inputText);
                                    }
                                } else{
                                    accountPositions.put(inputText, Integer.parseInt(dateString[0].replace("", "")));
                                    results.add(inputText);
                                }


                            }else {
                                accountButtons[sizeCounter].setText(" " + accountStrings[0]);

                            }


                            if (!ValidationUtils.isEmptyText(textToCompare)
                                    && !textToCompare
                                    .equalsIgnoreCase(dateText3.getText()
                                            .toString())) {
                                String searchText = R$1.toString("", 105);
                                if (searchText.equalsIgnoreCase(accountStrings[0].trim())){
                                    accountButtons[sizeCounter].setEnabled(true);
                                    accountButtons[sizeCounter].setTextColor(ResourceUtils.getColor(getResources(),R.color.hint_color,getActivity()));
                                    exactMatchIndex = transferAccount.size() -2;
                                    accountLabel2.setEnabled(true);
                                    recurringIcon
                                            .setImageResource(R.drawable.recurring);
                                    accountLabel2.setTextColor(getResources().getColor(R.color.app_link_color));
                                    }else {
                                    exactMatchIndex = transferAccount.size() -1;
                                    accountLabel2.setEnabled(true);
                                    recurringIcon
                                            .setImageResource(R.drawable.recurring);
                                    accountLabel2.setTextColor(getResources().getColor(R.color.app_link_color));
                                }
                            } else if (!ValidationUtils.isEmptyText(textToCompare)
                                    && textToCompare.equalsIgnoreCase(dateText3.getText()
                                    .toString())) {
                                String searchText = R$1.toString("",5);
                                if (searchText.equalsIgnoreCase(accountStrings[0].trim())){
                                    accountLabel2.setEnabled(false);
                                    accountLabel2.setTextColor(getResources().getColor(R.color.hint_color));
                                    recurringIcon
                                            .setImageResource(R.drawable.recurring_grey);
                                    exactMatchIndex = transferAccount.size() -1;
                                } else {
                                    exactMatchIndex = transferAccount.size() - 1;
                                    accountLabel2.setEnabled(true);
                                    recurringIcon
                                            .setImageResource(R.drawable.recurring);
                                    accountLabel2.setTextColor(getResources().getColor(R.color.app_link_color));
                                }
                            } else{
                                exactMatchIndex = transferAccount.size() -1;
                                accountLabel2.setEnabled(true);
                                recurringIcon
                                        .setImageResource(R.drawable.recurring);
                                accountLabel2.setTextColor(getResources().getColor(R.color.app_link_color));
                            }

                        } else {
                            String  searchText = XorStrings.getChars(77, "mnop")+ transferAccount.get(sizeCounter).trim();
                            inputText = ((String) transferAccount.get(sizeCounter)).trim();
                            accountButtons[sizeCounter].setText(searchText);
                            if (!ValidationUtils.isEmptyText(textToCompare)
                                    && !textToCompare
                                    .equalsIgnoreCase(dateText3.getText()
                                            .toString())) {

                                if (XorStrings.getChars(4, "").equalsIgnoreCase(((String) transferAccount.get(sizeCounter)).trim())) {

                                    accountButtons[sizeCounter].setEnabled(true);
                                    accountButtons[sizeCounter].setTextColor(ResourceUtils.getColor(getResources(),R.color.hint_color,getActivity()));
                                    exactMatchIndex = transferAccount.size() -2;
                                }
                            }else if(!ValidationUtils.isEmptyText(textToCompare)
                                    && textToCompare
                                    .equalsIgnoreCase(dateText3.getText()
                                            .toString())) {
                                if (R$1.toString("",99).equalsIgnoreCase(((String) transferAccount.get(sizeCounter)).trim())) {
                                    exactMatchIndex = transferAccount.size() -1;
                                    accountButtons[sizeCounter].setEnabled(true);
                                    accountButtons[sizeCounter].setTextColor(ResourceUtils.getColor(getResources(),R.color.list_view_text,getActivity()));
                                }

                            }
                        }

                        accountButtons[sizeCounter].setTextSize(2, 13);
                        accountButtons[sizeCounter].setId(sizeCounter);
                        accountButtons[sizeCounter].setButtonDrawable(R.drawable.radiobutton);
                        String accountName = accountButtons[sizeCounter].getText().toString();
                        if(accountName.contains("")){
                            feeAmountLayout.setVisibility(View.VISIBLE);
                            if (accountLabel2.getText().toString().equals(R$1.toString("",-24-50))){
                                container.setVisibility(View.GONE);
                            }else{
                                container.setVisibility(View.VISIBLE);
                            }
                        }
                        p.setMargins(0, 15, 0, 0);

                        accountRadioGroup.addView(
                                accountButtons[sizeCounter], p);
                    }

                    accountRadioGroup.setOnCheckedChangeListener(new RecurringRadioListener(this, transferAccount));
                } else {
                    accountLayout3.setVisibility(View.GONE);
                    deliveryByText.setVisibility(View.VISIBLE);
                    DebugLog.logObject(XorStrings.getChars(43 * 53, ""), transferAccount.get(0));
                    deliveryByText
                            .setText(transferAccount.get(0));
                    serviceDisabled = true;
                    results = null;

                }

            } else {
                serviceDisabled = false;
                deliveryByText.setVisibility(View.VISIBLE);
                results = null;

            }

            if (!amountEdit.getText().toString().isEmpty()) {
                exactMatchIndex = findBestMatchIndex(results);
            }

            RadioButton getPopularPayee  = ValidationUtils.isEmptyArray(accountButtons) ? accountButtons[0] : accountButtons[exactMatchIndex];

            getPopularPayee.setChecked(true);

           String[] GetSelctedPayee = buildSelectionText().split(R$1.toString("",4+23));

            List<RadioButton> getSelectedPayeeValues = ValidationUtils.getRadioButtons(accountRadioGroup);
            inputText = GetSelctedPayee[0].trim() ;
            if(!ValidationUtils.isEmptyList(getSelectedPayeeValues)) {
                for (RadioButton button : getSelectedPayeeValues) {
                    if (button.isChecked()) {
                        final String[] text = button.getText().toString().split("");
                        if (text.length > 1 && text[1] != null) {
                            amountLabel.setText(text[1].trim());
                            if (text[1].trim().contains("")) {
                                String[] split = text[1].split(R$1.toString("",3245));
                                double amt = Double.parseDouble(split[1]);
                                amount = amt + Double.parseDouble(AmountFormatter.stripSeparators(amountEdit.getText().toString()));
                                balanceLabel.setText(AmountFormatter.formatAmount(ValidationUtils.normalizeAmount(Double.valueOf(amount))));
                            }
                        } else {
                            amountLabel.setText("");
                            balanceLabel.setText("");
                        }
                        if (button.getText().toString().trim().contains(R$1.toString("",4))) {
                            accountLabel2.setEnabled(false);
                            accountLabel2.setTextColor(getResources().getColor(R.color.hint_color));
                            recurringIcon
                                    .setImageResource(R.drawable.recurring_grey);
                        } else {
                            accountLabel2.setEnabled(true);
                            accountLabel2.setTextColor(getResources().getColor(R.color.app_link_color));
                            recurringIcon
                                    .setImageResource(R.drawable.recurring);
                        }
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }





}
