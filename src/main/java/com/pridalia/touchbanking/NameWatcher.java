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
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Drops the just-typed characters when the text contains invalid characters.
        if(!ValidationUtils.isBlank(ContactNameFragment.getNameField(fragment).getText().toString())){
            // Only non-blank text reaches the removal below.
            if(ValidationUtils.containsInvalidChars(ContactNameFragment.getNameField(fragment).getText().toString())){
                // Only the characters inserted by this edit are dropped, restoring the text as it
                // was before the edit.
                String text = ContactNameFragment.getNameField(fragment).getText().toString();
                ContactNameFragment.getNameField(fragment).setText(text.substring(0, start) + text.substring(start + count));
                ContactNameFragment.getNameField(fragment).setSelection(Math.min(start, ContactNameFragment.getNameField(fragment).getText().length()));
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
