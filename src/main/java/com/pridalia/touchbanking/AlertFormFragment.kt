/*
 * Edits whether one alert category is enabled for the current account. onCreateView deep-copies
 * the selected alert group, finds the category by the id argument and the account by the current
 * account index, and wires a check box whose difference from the saved state enables submit.
 * Submit writes the box into the copy and posts the copied group. The result arrives on the push
 * bus, which the fragment listens to only between onStart and onStop. On success the copy replaces
 * the stored selection and the screen pops.
 */
package com.pridalia.touchbanking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.google.inject.Inject
import com.pridalia.notifi.R
import nz.co.lorvario.toolkit.core.module.ServiceLocator
import org.greenrobot.eventbus.Subscribe

/**
 * Stand-in: editor of one alert category for the current account. A check box turns the alert on or off
 * for the account; submit posts the edited copy of the selected alert group.
 */
class AlertFormFragment : BaseFragment6() {

    enum class ScreenId { DEFAULT, EDIT }

    @Inject
    private lateinit var alertStore: SelectedItemHolder
    @Inject
    private lateinit var accountProvider: CurrentItemHolder
    @Inject
    private lateinit var notifiApi: NotifiApi

    private lateinit var editedAlert: AccountTypeResponse
    private lateinit var category: AccountCategory
    private lateinit var account: Account4
    private lateinit var enabledBox: CheckBox

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.notifi_account_alert_editor_fragment, container, false)
        setupBasicToolbar(view, true)
        // Editing a deep copy leaves the stored selection untouched until the save succeeds, so a
        // failed or abandoned edit changes nothing.
        editedAlert = DeepCopy.deepCopy(alertStore.getSelected() as AccountTypeResponse)
        // The non-null assertions throw if the arguments, the category id or a matching category
        // are missing, so the fragment must be created through newInstance.
        category = editedAlert.findAccountType(arguments!!.getString(ARG_CATEGORY_ID)!!)!!
        account = category.findAccount(accountProvider.getCurrent().getAccountIndex())!!
        setTitleText(category.name)
        view.findViewById<TextView>(R.id.alert_type_name).text = category.name

        val submitButton = view.findViewById<Button>(R.id.submit_button)
        enabledBox = CheckBox(context)
        enabledBox.setText(R.string.notifi_enableAlerts)
        // A new alert starts switched on; an existing one shows its saved state
        enabledBox.isChecked = arguments!!.getSerializable(ARG_SCREEN_ID) == ScreenId.DEFAULT || account.isEnabled
        enabledBox.setOnCheckedChangeListener(AlertFormCheckListener5(submitButton, this))
        view.findViewById<ViewGroup>(R.id.input_view_container).addView(enabledBox)
        // Sets the starting button state. On a DEFAULT screen for an account whose alert is off,
        // the box is checked while the account is disabled, so submit starts enabled. On an EDIT
        // screen the box matches the saved state, so submit starts disabled.
        updateButtonState(this, submitButton)
        submitButton.setOnClickListener {
            // account sits inside editedAlert, so this change is part of what is sent and later
            // stored.
            account.isEnabled = enabledBox.isChecked
            showProgressMask(activity)
            notifiApi.updateSubscriptions(SubscriptionManager.fromCategory(editedAlert.getName(), category))
        }
        return view
    }

    @Subscribe
    fun onSaveResult(result: UpdateSubscriptionsRequest) {
        hideProgressMask(activity)
        if (result.isSuccessful()) {
            alertStore.setSelected(editedAlert)
            fragmentManager?.popBackStack()
        } else {
            result.notifyResult()
        }
    }

    override fun onStart() {
        super.onStart()
        ServiceLocator.getInstance(PushBus::class.java).register(this)
    }

    override fun onStop() {
        super.onStop()
        ServiceLocator.getInstance(PushBus::class.java).unregister(this)
    }

    companion object {
        private const val ARG_CATEGORY_ID = "categoryId"
        private const val ARG_SCREEN_ID = "screenId"

        fun newInstance(categoryId: String, screenId: ScreenId): AlertFormFragment {
            val fragment = AlertFormFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_CATEGORY_ID, categoryId)
                putSerializable(ARG_SCREEN_ID, screenId)
            }
            return fragment
        }

        fun fragmentTag(): String = AlertFormFragment::class.java.simpleName

        /** Something to save: the check box differs from the account's saved state. */
        fun isFormValid(form: AlertFormFragment): Boolean = form.enabledBox.isChecked != form.account.isEnabled

        fun updateButtonState(form: AlertFormFragment, button: Button) {
            button.isEnabled = isFormValid(form)
        }
    }
}
