/*
 * Shows a dialog where the user types how many times a scheduled transfer repeats, and enables OK
 * only for a number within a lower and an upper bound. The lower bound comes from TransferStrings
 * and the upper bound from the schedule in TransferFormState. A text watcher runs validateRepeat
 * on each edit, and showError and enableConfirm switch the positive button off and on. Both
 * buttons hand the result straight to the target fragment's onActivityResult. findCachedView keeps
 * an id-to-view lookup map that onDestroyView empties.
 */
package com.pridalia.touchbanking

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.support.v7.app.AlertDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import com.android.volley.`R$1`
import com.google.inject.Inject
import nz.co.lorvario.toolkit.ui.views.FITextInputEditText
import nz.co.lorvario.toolkit.ui.views.FITextInputLayout
import java.util.HashMap

class ScheduledRepeatDialog : AlertDialogConfig() {
    @Inject
    private lateinit var transferSchedule: TransferFormState

    @Inject
    private lateinit var scheduleStrings: TransferStrings
    private lateinit var repeatLayout: TextInputLayout
    private lateinit var repeatInput: TextInputEditText
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Disables OK and shows the message; with no message the error text is empty, so only the
     * button is blocked.
     */
    private fun showError(error: String? = null) {
        val alertDialog = dialog as AlertDialog
        val positiveButton: Button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.isEnabled = false
        repeatLayout.error = error ?: ""
    }

    /**
     * Lower bound of the accepted range, read from minRecurrence each time it is used.
     */
    private val maxRepeats: Int
        get() = scheduleStrings.minRecurrence

    /**
     * Upper bound of the range: the schedule's maxRecurrences, or 0 when there is no schedule.
     */
    private val currentRepeat: Int
        get() = transferSchedule.getSchedule()?.maxRecurrences ?: 0

    /**
     * Previously chosen count; 0 means none, so the field starts empty and OK starts disabled.
     */
    private val savedRepeat: Int
        get() = transferSchedule.getSelectedIndex()


    private fun enableConfirm() {
        repeatLayout.isErrorEnabled = false
        val alertDialog = dialog as AlertDialog
        val positiveButton: Button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.isEnabled = true
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Checks the lower bound first, then the upper; with bounds 2 and 10, 1 shows the
     * below-minimum error, 12 the above-maximum error, and 5 enables OK.
     */
    fun validateRepeat(value: Int) {
        val maxRepeat = maxRepeats
        if (value < maxRepeat) {
            showError(scheduleStrings.belowMinRecurrenceError.format(maxRepeats.toString()))
        } else if (value > currentRepeat) {
            showError(scheduleStrings.aboveMaxRecurrenceError.format(currentRepeat.toString()))
        } else {
            enableConfirm()
        }
    }

    /**
     * Lazily builds the map, and on a miss looks the id up in the fragment's view and stores the
     * result. A null result is stored too but reads back as a miss, so it is looked up again on
     * the next call.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        val cachedView: View?
        val cachedViewRes = viewCache!![id]

        if (cachedViewRes == null) {
            // Nothing is cached while the fragment has no view yet
            val rootView = view ?: return null
            cachedView = rootView.findViewById<View>(id)
            viewCache!![id] = cachedView
        } else {
            cachedView = cachedViewRes
        }

        return cachedView
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = activity!!.layoutInflater
        @SuppressLint("InflateParams")
        val dialogView = inflater.inflate(R.layout.dialog_repeat_times, null)
        repeatLayout = dialogView.findViewById<FITextInputLayout>(R.id.repeat_times_layout)
        repeatInput = dialogView.findViewById<FITextInputEditText>(R.id.enter_repeat_times)
        // Set before the text watcher is attached, so a restored value is not validated and OK
        // stays enabled.
        if (savedRepeat != 0) {
            repeatInput.setText(savedRepeat.toString())
        }

        // Same field as repeatInput; its hint shows both bounds.
        val returnedText = dialogView.findViewById<FITextInputEditText>(R.id.enter_repeat_times)
        returnedText.hint = scheduleStrings.getRepeatNumberHelperText().format(maxRepeats.toString(), currentRepeat.toString())
        returnedText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val inputValue = s.toString()
                // An emptied field blocks OK without showing an error.
                if (inputValue.isEmpty()) {
                    val alertDialog = dialog as AlertDialog
                    val positiveButton: Button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    positiveButton.isEnabled = false
                } else {
                    validateRepeat(Integer.parseInt(inputValue))
                }

            }
        })
        val builder: android.support.v7.app.AlertDialog.Builder = AlertDialog.Builder(activity!!)
        // Both buttons report through targetFragment's onActivityResult with targetRequestCode: OK
        // sends RESULT_OK with the parsed count, and Cancel sends RESULT_CANCELED with no intent.
        builder.setView(dialogView)
                .setTitle(R.string.scheduledtransfers_lblRepeatSpecificNumber)
                .setPositiveButton(getString(R.string.shared_btnOk), { _, _ ->
                    val returnIntent = Intent()
                    // The count goes under a key built by StringDecoder.getChars.
                    returnIntent.putExtra(StringDecoder.getChars(1215, "l%-\' 0 \"\u0015-9/*8"), repeatInput.text.toString().toInt())
                    targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, returnIntent)
                })
                .setNegativeButton(getString(R.string.shared_btnCancel), { _, _ ->
                    targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, null)
                })

        val alertDialog = builder.create()
        // Tapping outside does not dismiss the dialog.
        alertDialog.setCanceledOnTouchOutside(false)

        return alertDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached views so lookups after the view is recreated do not return old ones.
        clearViewCache()
    }

    override fun onStart() {
        super.onStart()

        // super.onStart() has shown the dialog, so getButton can find the OK button here; with
        // nothing saved, OK starts disabled.
        if (savedRepeat == 0) {
            showError()
        }
    }
}
