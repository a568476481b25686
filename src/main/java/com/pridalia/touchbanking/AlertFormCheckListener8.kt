/*
 * On each toggle, asks the alert form fragment to recompute the next button's state. The new
 * checked value is not passed along.
 */
package com.pridalia.touchbanking

import android.widget.Button
import android.widget.CompoundButton

class AlertFormCheckListener8
constructor(
    private val mNextButton: Button,
    private val form: AlertFormFragment
) :
    android.widget.CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        AlertFormFragment.updateButtonState(form, mNextButton)
    }

}
