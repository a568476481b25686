/*
 * Text watcher for an alert form field that enables the next button only while the whole form
 * passes the fragment's validity check. Only the after-change callback does work.
 */
package com.pridalia.touchbanking

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button

class AlertFormTextWatcher2
constructor(
    private val mNextButton: Button,
    private val form: AlertFormFragment
) :
    TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

    // An empty result skips the check, so clearing the field leaves the button as it was.
    override fun afterTextChanged(editable: Editable?) {
        if (!editable.toString().isEmpty()) {
            mNextButton.setEnabled(AlertFormFragment.isFormValid(form))
        }
    }


}
