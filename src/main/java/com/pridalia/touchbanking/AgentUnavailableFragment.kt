/*
 * Shows a notice that secure chat is unavailable and, when possible, a button to call the bank.
 * The button is wired up only if the contact number passes validation and a data intent for it
 * resolves on the device. Tapping it records an analytics event and starts an intent whose URI is
 * the call prefix plus the contact number. If either check fails, the message and button are
 * hidden.
 */
package com.pridalia.touchbanking

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.AppCompatButton
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class AgentUnavailableFragment : BaseFragment4() {

    override fun getPrimaryText(): String = getString(R.string.shared_lblSecureChat)

    override fun onDestroyView() {
        try {
            super.onDestroyView()
        } catch (e: FragmentSafetyException) {
        }
    }

    companion object {
        /**
         * Returns null instead of throwing when construction raises FragmentSafetyException, so
         * callers must check the result.
         */
        fun createInstance(): AgentUnavailableFragment? {
            try {
                return AgentUnavailableFragment()
            } catch (e: FragmentSafetyException) {
                return null
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_agent_unavailable, container, false)
        val callUsButton: AppCompatButton = view.findViewById(R.id.callUsButton)
        val callMessageText: TextView = view.findViewById(R.id.callUsMessage)
        callMessageText.text = getString(R.string.securechat_msgCallUs)
        val phone: String? = getString(R.string.shared_contactNumber)
        // Both checks must pass before the listener is attached. An unresolvable intent would
        // leave startActivity with nothing to launch.
        if (PhoneValidator.isValidPhone(context!!, phone) && IntentFactory.isIntentResolvable(
                context!!,
                IntentFactory.createDataIntent(phone))) {
            callUsButton.setOnClickListener {
                AnalyticsTracker.trackAsync(
                    AnalyticsEvent(
                        getString(R.string.analytics_action_click_call_button), null))
                val intent = Intent(c.getChars(59, ""))
                // The URI is built again from the contact string resource, not from the checked
                // phone value, though both read the same resource.
                intent.data = Uri.parse(getString(R.string.phone_call_uri_prefix) + getString(R.string.shared_contactNumber))
                startActivity(intent)
            } } else {
            callMessageText.visibility = View.GONE
            callUsButton.visibility = View.GONE
        }
        return view
    }
}
