/*
 * Loads and opens the payments plugin. initialize shows a loading view, registers this controller
 * on busRegistrar and requests an SSO ticket for PluginType.PAYMENTS. onPluginResponse then
 * unregisters and hides the loading view. It then either shows an error dialog, or stores the
 * tickets in pluginRepository and starts PaymentsPluginContainerActivity with the payments ticket,
 * or reports a load failure when that ticket is absent. handleBackPress closes the top back-stack
 * fragment when it is a BaseFragment.
 */
package com.pridalia.touchbanking

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import com.google.inject.Inject
import nz.co.lorvario.phone.MobilitiApplication
import nz.co.lorvario.phone.paymentsplugin.PaymentsPluginContainerActivity
import nz.co.lorvario.toolkit.core.MobilitiDataAdapter
import org.greenrobot.eventbus.Subscribe

class PaymentPluginController {

    @Inject
    lateinit var pluginConfig: SsoTicketApi

    @Inject
    lateinit var featureFlags: UserSession

    @Inject
    lateinit var navigator: EventReceiver

    @Inject
    lateinit var busRegistrar: FallbackResponseCallback

    @Inject
    lateinit var pluginRepository: PayeeCache

    @Inject
    lateinit var application: MobilitiApplication

    @Inject
    lateinit var dialogPresenter: DialogController

    @Inject
    lateinit var dataAdapter: MobilitiDataAdapter

    fun showProgress(mode: Int) {
        AppState.getInstance().setLayoutMode(mode)
    }

    fun showLoading(activity: FragmentActivity) {
        AppState.getInstance().setActivity(activity)
    }

    // Receives the SSO ticket response requested in initialize().
    @Subscribe
    fun onPluginResponse(response: PaymentErrorsLoader) {
        // Unregistering first makes each registration handle a single response; a later request
        // needs initialize again to re-register.
        busRegistrar.unregister(this)
        LoadingViewHelper.hide(application.getCurrentActivity())

        // If no activity is current, the failure is dropped without any dialog.
        if (!response.isSuccessful) {
            val act = application.getCurrentActivity()
            if (act != null) {
                dialogPresenter.showErrorDialog(act, response.buildResult().getLabel(), response.buildResult().getDescription())
            }
            return
        }
        // getResult() is force-unwrapped, so a successful response carrying a null result throws
        // here.
        pluginRepository.addAll(response.getResult()!!)

        // Only the entry keyed by PluginType.PAYMENTS is used, even when the response stored
        // several tickets.
        val feeTicket = pluginRepository.get(PluginType.PAYMENTS)
        if (feeTicket == null) {
            val act = application.getCurrentActivity()
            if (act != null) {
                dialogPresenter.showMessageDialog(act, application.getString(R.string.paymentsPlugin_errFailToLoadPlugin))
            }
            return
        }

        launchPlugin(feeTicket)
    }

    fun launchPlugin(ticket: SsoTicket) {
        // With no current activity the launch does nothing and no message is shown.
        val act = application.getCurrentActivity()
        if (act != null) {
            PaymentsPluginContainerActivity.start(act, ticket, PluginType.PAYMENTS)
        }
    }

    fun isPaymentsFragment(fragment: Fragment?): Boolean {
        return fragment is BaseFragment
    }

    fun handleBackPress(activity: FragmentActivity): Boolean {
        val fm = activity.supportFragmentManager
        // Only the top entry is inspected: with a count of 3, the entry at index 2 is taken and
        // its name is used as the fragment tag.
        val c = fm.backStackEntryCount

        if (c > 0) {
            val e = activity.supportFragmentManager.getBackStackEntryAt(c - 1)
            val tag = e.name
            val frag = activity.supportFragmentManager.findFragmentByTag(tag)
            if (isPaymentsFragment(frag)) {
                closePaymentsFragment()
                return true
            }
        }
        // Returned for an empty back stack or when the top fragment is not a BaseFragment.
        return false
    }

    val setting: String
        get() = dataAdapter.getStringSetting(XorStrings.getChars(28, ""))

    val pluginArguments: Bundle
        get() = BillpayFragment2.getAffiliationDisclosure().getArguments() ?: Bundle()

    val isFeatureEnabled: Boolean
        get() = featureFlags.isEnabled(UserSession.Feature.PAYMENTS_PLUGIN)

    val featureEnabledText: String
        get() = isFeatureEnabled.toString()

    fun clearSession() {
        ValidationUtils.validate(application, null)
    }

    fun resetState() {
        // Re-runs the whole ticket request, including the loading view and bus registration.
        initialize()
    }

    fun initialize() {
        LoadingViewHelper.show(application.getCurrentActivity())
        busRegistrar.register(this)
        pluginConfig.requestSsoTickets(listOf<String>(PluginType.PAYMENTS.getKey()))
    }

    fun closePaymentsFragment() {
        BaseFragment.close()
    }
}
