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
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Drops the newly typed characters when the text contains invalid characters.
        if(!ValidationUtils.isBlank(ContactNameFragment.getNicknameField(fragment).getText().toString())){
            // Only non-blank text reaches the removal below.
            String text = ContactNameFragment.getNicknameField(fragment).getText().toString();
            if(ValidationUtils.containsInvalidChars(text)){
                // setText fires this watcher again with the remaining text, which no longer holds
                // the invalid characters just typed.
                ContactNameFragment.getNicknameField(fragment).setText(text.substring(0, start) + text.substring(start + count));
                // setText resets the cursor, so it is put back at the end.
                ContactNameFragment.getNicknameField(fragment).setSelection(ContactNameFragment.getNicknameField(fragment).getText().length());
            }
        }


    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
