package com.pridalia.touchbanking;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class AddContactTextWatcher implements TextWatcher {
    private final BillPayAddContactFragment fragment;

    public AddContactTextWatcher(BillPayAddContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if(!BillPayUtils.isBlank(BillPayAddContactFragment.getNameEditText(fragment).getText().toString()) && BillPayUtils.
                containsInvalidChars(BillPayAddContactFragment.getNameEditText(fragment).getText().toString())) {
            String text = BillPayAddContactFragment.getNameEditText(fragment).getText().toString();
            BillPayAddContactFragment.getNameEditText(fragment).setText(text.substring(0, i) + text.substring(i + i2));
            BillPayAddContactFragment.getNameEditText(fragment).setSelection(Math.min(i, BillPayAddContactFragment.getNameEditText(fragment).getText().length()));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        BillPayAddContactFragment.getStatusErrorContainer(fragment).setVisibility(View.GONE);
        BillPayAddContactFragment.getErrorText(fragment).setVisibility(View.GONE);
        if(BillPayAddContactFragment.isContactsEnabled(fragment)) {
            BillPayAddContactFragment.getNameEditText(fragment).setBackground(fragment.getResources().getDrawable(com.pridalia.fsvframework.R.color.edittext_background_color));
        }
        BillPayAddContactFragment.refreshSubmitState(fragment);
    }
}
