package com.pridalia.touchbanking;
import android.os.Bundle;
import android.view.View;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.dto.AccountData;
import com.pridalia.common.dto.AccountPairService;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class AccountDatePickerFragment extends BaseFragment implements View.OnClickListener, ResultListener2, BaseFragment.BaseCallback {
    private AccountData fromAccount = null;
    private AccountData toAccount = null;
    private PridaliaCustomEdittext memoEdit;
    private PridaliaCustomEdittext amountEdit;
    private PridaliaCustomRelativeLayout accountLayout3;
    private int selectedIndex2 = 0;
    private Map<String, Integer> accountPositions = null;
    private PridaliaCustomLinearlayout container;
    private int index;

    // Orders host accounts before non-host accounts (higher isHostAccount value first).
    private class HostAccountComparator implements Comparator {

        /**
         * Raw Comparator, so every element must be an AccountData; any other type throws
         * ClassCastException, which is not caught here.
         */
        @Override
        public int compare(Object o1, Object o2) {
            try {
                return compareHostAccounts((AccountData) o1, (AccountData) o2);
            } catch (ProcessingException e) {
                return 0;
            }
        }

        public int compareHostAccounts(final AccountData lhs, final AccountData rhs) {
            try {
                final int lhsIndex = Integer.parseInt(lhs.getIsHostAccount());
                final int rhsIndex = Integer.parseInt(rhs.getIsHostAccount());

                // Signs are reversed so the sort runs descending: an account whose isHostAccount
                // parses to 1 comes before one with 0, and equal values return 0.
                if (lhsIndex < rhsIndex) {
                    return 1;
                } else if (lhsIndex > rhsIndex) {
                    return -1;
                }
            } catch (ProcessingException e) {
            }

            return 0;
        }
    }

    public void formatAmountField() {
        // Separators are stripped before the emptiness check, so a field holding only separators
        // is left untouched and focus does not move.
        if (!ValidationUtils.isEmpty(AmountFormatter.stripSeparators(amountEdit.getText().toString()))) {
            final String rawAmount = AmountFormatter.stripSeparators(amountEdit.getText()
                    .toString());
            Double amount = ValidationUtils.parseAmount(rawAmount);
            // The amount is rounded, reformatted and written back over what was typed.
            amountEdit.setText(AmountFormatter.formatAmount(ValidationUtils.roundAmount(amount)));
            memoEdit.requestFocus();
            ValidationUtils.hideKeyboard(getActivity());
        }
    }

    public void storeObject(String key, Object value) {
        // The value is stored as JSON text, not as the object itself.
        String jsonValue = JsonUtils.toJson2(value);
        super.dataStore.put(key, jsonValue);
    }

    public final void swapAccountPairs(final int targetIndex, final int swapIndex,
                                  final List<AccountPairService> list) {
        try {
            final AccountPairService target = list.get(targetIndex);
            // list.get(swapIndex) runs before either set, so an out-of-range index throws before
            // the list is changed and is only logged. Equal indexes leave the list as it was.
            list.set(targetIndex, list.get(swapIndex));
            list.set(swapIndex, target);
        } catch (final Exception ex) {
            DebugLog.traceString(R$1.toString("@~dmy~bcc.nd1Fau{eq}k\\nryXmafofjq(mi\u007fk", 5),
                    R$1.toString("ni~0{b", 61) + ex.getMessage());
        }
    }

    @Override
    public void handleBundle(final Bundle savedInstanceState) {
        try {
            restoreState(savedInstanceState);
        } catch (final ProcessingException e) {
            // ignored: state is left as it was
        }
    }
}
