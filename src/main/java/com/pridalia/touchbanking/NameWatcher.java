package com.pridalia.touchbanking;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Takes care of allowing only valid field inputs for FullNames.
 */


public class NameWatcher implements TextWatcher{

    public final ContactNameFragment fragment;

    public NameWatcher(ContactNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Drops the last typed character when the text contains invalid characters.
        if(!ValidationUtils.isBlank(ContactNameFragment.getNameField(fragment).getText().toString())){
            // Only non-blank text reaches the substring below, which needs at least one character.
            if(ValidationUtils.containsInvalidChars(ContactNameFragment.getNameField(fragment).getText().toString())){
                // setText re-enters this watcher, so trailing characters are dropped one per pass
                // until the text passes.
                ContactNameFragment.getNameField(fragment).setText(ContactNameFragment.getNameField(fragment).getText().toString().substring(0,ContactNameFragment.getNameField(fragment).getText().toString().length()-1));
                ContactNameFragment.getNameField(fragment).setSelection(ContactNameFragment.getNameField(fragment).getText().length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Every edit re-decides the submit button from the trimmed name, so surrounding spaces
        // never count toward a full name.
        if(ValidationUtils.isFullName(editable.toString().trim())){
            ContactNameFragment.enableSubmitButton(fragment);
        } else {
            ContactNameFragment.disableSubmitButton(fragment);
        }
    }
}
