/*
 * Watches the add-contact name field. It removes just-typed text whenever the field then contains
 * characters that BillPayUtils reports as invalid. After each change it hides the inline error
 * views, resets the field background when inline errors are enabled, and asks the fragment to
 * re-evaluate the submit button.
 */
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
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Checks the whole field, not just the inserted span, for blank text and for invalid
        // characters.
        if(!BillPayUtils.isBlank(BillPayAddContactFragment.getNameEditText(fragment).getText().toString()) && BillPayUtils.
                containsInvalidChars(BillPayAddContactFragment.getNameEditText(fragment).getText().toString())) {
            String text = BillPayAddContactFragment.getNameEditText(fragment).getText().toString();
            // Removes the count characters inserted at start; for example, "ab#" with start 2 and
            // count 1 becomes "ab". The setText call makes this watcher run again on the new text.
            BillPayAddContactFragment.getNameEditText(fragment).setText(text.substring(0, start) + text.substring(start + count));
            // The cursor goes back to where the insertion began, clamped so it never goes past the
            // shortened text.
            BillPayAddContactFragment.getNameEditText(fragment).setSelection(Math.min(start, BillPayAddContactFragment.getNameEditText(fragment).getText().length()));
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
