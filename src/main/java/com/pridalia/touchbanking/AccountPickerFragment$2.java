package com.pridalia.touchbanking;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.android.volley.R$1;

import java.util.Map;

public class AccountPickerFragment$2 implements TextView.OnEditorActionListener {
    public final AccountPickerFragment this$0;

    public AccountPickerFragment$2(AccountPickerFragment fragment) {
        super();
        this.this$0 = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if(((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
            if(AccountPickerFragment.getEntryMode(this.this$0) == 1) {
                if(!ValidationUtils.isBlank(AccountPickerFragment.getAmountField(this.this$0).getText().toString())) {
                    double formatted = ValidationUtils.formatDouble(Double.valueOf(ValidationUtils.parseAmount(AccountPickerFragment.getAmountField(this.this$0).getText().toString())));
                    AccountPickerFragment.getAmountField(this.this$0).setText(AmountFormatter.formatAmount(String.valueOf(formatted)));
                }
                else {
                    AccountPickerFragment.getAmountField(this.this$0).setText("");
                }
            }

            AccountPickerFragment.getAmountField(this.this$0).clearFocus();
            AccountPickerFragment.onAmountEntered(this.this$0, AccountPickerFragment.getAmountField(this.this$0));
            Map<String, String> params = ((BaseFragment)this.this$0).params;
            params.put(XorStrings.getChars(85 + 67, ""), R$1.toString("", 41 * 23));
        }

        return false;
    }
}
