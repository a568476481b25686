/*
 * Reacts to a compound button toggling by having the alert form fragment refresh its next button.
 * The button view and isChecked are ignored.
 */
package com.pridalia.touchbanking

import android.widget.Button
import android.widget.CompoundButton

class AlertFormCheckListener5
constructor(
    private val mNextButton: Button,
    private val form: AlertFormFragment
) :
    android.widget.CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        AlertFormFragment.updateButtonState(form, mNextButton)
    }

}
