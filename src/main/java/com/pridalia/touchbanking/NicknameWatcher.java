package com.pridalia.touchbanking;

import android.text.Editable;
import android.text.TextWatcher;

/**Takes care of allowing only valid field inputs for nicknames.*/
public class NicknameWatcher implements TextWatcher {

    public final ContactNameFragment fragment;

    public NicknameWatcher(ContactNameFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Drops the last typed character when the text contains invalid characters.
        if(!ValidationUtils.isBlank(ContactNameFragment.getNicknameField(fragment).getText().toString())){
            // Only non-blank text reaches the substring below, which needs at least one character
            // to remove.
            if(ValidationUtils.containsInvalidChars(ContactNameFragment.getNicknameField(fragment).getText().toString())){
                // setText fires this watcher again, so one trailing character goes per pass until
                // no invalid characters remain or the text is blank.
                ContactNameFragment.getNicknameField(fragment).setText(ContactNameFragment.getNicknameField(fragment).getText().toString().substring(0,ContactNameFragment.getNicknameField(fragment).getText().toString().length()-1));
                // setText resets the cursor, so it is put back at the end.
                ContactNameFragment.getNicknameField(fragment).setSelection(ContactNameFragment.getNicknameField(fragment).getText().length());
            }
        }


    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
