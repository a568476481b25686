/*
 * Runs the login lifecycle for a bill-pay plug-in and passes the results to the shared fragment
 * returned by BillpayFragment2.getAffiliationDisclosure(). A private LoginState changes only
 * through setState, which also posts the new state as a sticky event. registerAndStart subscribes
 * this object, requests the BILLPAY feature and marks the state STARTED. onPluginsLoaded then
 * receives the answer, caches the tickets, builds the fragment's argument bundle and hands it
 * over. init must run before setContainers or showLanding, because both read the stored activity.
 */
package com.pridalia.touchbanking

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.view.View
import com.android.volley.`R$1`
import com.google.inject.Inject
import nz.co.lorvario.phone.MobilitiApplication
import nz.co.lorvario.toolkit.core.MobilitiDataAdapter
import org.greenrobot.eventbus.Subscribe

open class SessionController {

    /**
     * Every state change and NavigationTarget is posted as sticky, so a subscriber that registers
     * later still receives the latest one.
     */
    @Inject lateinit var navigator: EventBusManager
    @Inject lateinit var accountStore: PayeeCache
    @Inject lateinit var session: UserSession
    @Inject lateinit var dataAdapter: MobilitiDataAdapter
    @Inject lateinit var application: MobilitiApplication
    @Inject lateinit var busRegistrar: PayeeListScreen
    @Inject lateinit var featureRequester: FeatureRequester

    @Inject lateinit var storage: DialogController

    private var state: LoginState = LoginState.INITIAL
    private var landingState = BillpayLandingState.INITIAL
    /**
     * Stays null until init runs; while it is null, showLanding returns early and setContainers
     * falls back to rootId.
     */
    private var activity: FragmentActivity? = null
    private var landingContainerId = 0

    companion object {
        const val EMPTY = ""
    }

    /**
     * The field is assigned before posting, so a subscriber that calls getState while handling the
     * event already reads newState.
     */
    private fun setState(newState: LoginState) {
        state = newState
        navigator.postStickyEvent(newState)
    }

    fun getState(): LoginState = state

    private fun isLoginFragment(fragment: Fragment?): Boolean {
        return fragment is TouchBankingFragment
    }

    private fun isPromptFragment(fragment: Fragment?): Boolean {
        return fragment is ActiveSession
    }

    /**
     * Writes three entries into the same bundle and returns it: a false flag, adapterSetting
     * (which may be null), and a six-character string from RandomStrings that is regenerated on
     * each call.
     */
    private fun putDefaults(bundle: Bundle): Bundle {
        bundle.putBoolean(StringDecoder.getChars(-51, ""), false)
        bundle.putString(`R$1`.toString("", 665), adapterSetting)
        bundle.putString(StringDecoder.getChars(105, ""), RandomStrings.randomString(6))
        return bundle
    }

    private fun resetLoginFragment() {
        TouchBankingFragment.hideKeyboardAndGoBack()
    }

    fun putStringArgument(bundle: Bundle, s: String): Bundle {
        bundle.putString(`R$1`.toString("", 4), s)
        return bundle
    }

    fun putNamedString(
        bundle: Bundle,
        s: String
    ): Bundle {
        bundle.putString(StringDecoder.getChars(96, ""), s)
        return bundle
    }

    /**
     * Copies domain, tenant id, initialization vector and ticket from the cached BILLPAY entry; if
     * none is cached, the bundle comes back unchanged.
     */
    fun putAccountExtras(bundle: Bundle): Bundle {
        val plugin = accountStore.get(PluginType.BILLPAY)
        plugin?.let {
            bundle.putString(StringDecoder.getChars(649, ""), it.domain)
            bundle.putString(StringDecoder.getChars(15, ""), it.externalTenantId)
            bundle.putString(`R$1`.toString("", 111), it.initializationVector)
            bundle.putString(StringDecoder.getChars(-27, ""), it.ticket)
        }
        return bundle
    }

    fun applyLayout(layoutMode: Int, orientation: Int) {
        AppState.getInstance().setLayoutMode(layoutMode)
        AppState.getInstance().setOrientation(orientation)
    }

    val adapterSetting: String?
        get() = dataAdapter.getStringSetting(StringDecoder.getChars(5, ""))

    /**
     * Returns the shared fragment's own arguments when it has them, so the put methods write
     * straight into that bundle; a fresh Bundle is created only when they are null.
     */
    fun getFragmentArguments(): Bundle {
        return BillpayFragment2.getAffiliationDisclosure().arguments ?: Bundle()
    }

    /**
     * Registering comes before the request, so this object is already a subscriber when the answer
     * reaches onPluginsLoaded.
     */
    fun registerAndStart() {
        busRegistrar.register(this)
        featureRequester.request(listOf(PluginType.BILLPAY.key))
        setState(LoginState.STARTED)
    }

    fun isSessionActive(): Boolean {
        return session.isEnabled(UserSession.Feature.ACTIVE)
    }

    /**
     * Yields "true" or "false", which onPluginsLoaded stores through putStringArgument.
     */
    fun getSessionActiveText(): String {
        return isSessionActive().toString()
    }

    /**
     * Device validation runs only when the fragment reports a valid session; a
     * PluginEventException is swallowed and nothing changes.
     */
    fun refreshSession() {
        try {
            if (BillpayFragment2.getAffiliationDisclosure().hasValidSession()) {
                BillpayFragment2.getAffiliationDisclosure().validateDevice()
            }
        } catch (ignore: PluginEventException) {
        }
    }

    /**
     * With a valid session, deactivates it and posts LOGGED_OUT; otherwise activates it and
     * restarts the plug-in request, which ends in onPluginsLoaded.
     */
    fun toggleSession() {
        try {
            if (BillpayFragment2.getAffiliationDisclosure().hasValidSession()) {
                session.setActive(false)
                setState(LoginState.LOGGED_OUT)
            } else {
                session.setActive(true)
                registerAndStart()
            }
        } catch (ignore: PluginEventException) {
        }
    }

    fun init(activity: FragmentActivity) {
        this.activity = activity
        subscribeToSession(activity)
    }

    fun setContainers(rootId: Int, landingId: Int) {
        // For example, if landingId is found in the activity's view tree it is kept; if it is not
        // found, or init has not run, rootId is used.
        landingContainerId = if (activity?.findViewById<View>(landingId) != null) landingId else rootId
    }

    fun getLandingState(): BillpayLandingState = landingState

    // Starts the bill-pay plug-in: the BILLPAY ticket, then the session check in the background (onPluginsLoaded).
    // The shared BillpayFragment2 is shown only by BillpayHostFragment (PaymentsPluginContainerActivity), so it stays unattached here.
    fun showLanding() {
        activity ?: return
        landingState = BillpayLandingState.SHOWN
        registerAndStart()
    }

    fun currentState(): LoginState {
        return state
    }

    /**
     * navigateTo shows the home fragment only while this is false, that is, while the state is
     * neither FAILED nor ACTIVE and EnrollmentUtils.isLive is false.
     */
    fun isStateActive(): Boolean {
        return LoginState.FAILED == currentState() ||
                LoginState.ACTIVE == currentState() ||
                EnrollmentUtils.isLive(session)
    }

    fun subscribeToSession(activity: FragmentActivity) {
        AppState.getInstance().setActivity(activity)
        BillpayFragment2.getAffiliationDisclosure().fetchWithCallback(session.ssoKey,
            object : StringCallback {
                // A value that matches a compared string marks the session inactive and posts
                // LOGGED_OUT; any other value marks it active and posts ACTIVE.
                override fun accept(value: String?) {
                    if (value != "" &&
                            value != "" &&
                            value != `R$1`.toString("", -46)) {
                        session.setActive(true)
                        setState(LoginState.ACTIVE)
                    } else {
                        session.setActive(false)
                        setState(LoginState.LOGGED_OUT)
                    }
                }
            })
    }

    @Subscribe
    fun onPluginsLoaded(event: PaymentErrorsLoader) {
        // Unsubscribes before checking the result, so each registerAndStart call handles at most
        // one answer, including a failed one.
        busRegistrar.unregister(this)
        if (!event.isSuccessful) {
            setState(LoginState.FAILED)
            return
        }
        // A successful event is expected to carry a result; if it is null, the !! operator throws.
        val plugins: List<SsoTicket> = event.result!!
        accountStore.addAll(plugins)
        // The state becomes FAILED if no BILLPAY entry is cached even after the new tickets are
        // merged.
        if (!accountStore.contains(PluginType.BILLPAY)) {
            setState(LoginState.FAILED)
            return
        }
        EnrollmentUtils.initialize(session)
        // Collect the fragment arguments before showing it
        val bundle = getFragmentArguments()
        putDefaults(bundle)
        putNamedString(bundle, `R$1`.toString("", 113))
        putAccountExtras(bundle)
        // Written last, this entry holds the session-active text; navigateTo later overwrites the
        // same key.
        putStringArgument(bundle, getSessionActiveText())
        showHomeFragment(bundle)
        // LOADED is posted only after the arguments reach the fragment, and the fragment's session
        // resumes after that.
        setState(LoginState.LOADED)
        BillpayFragment2.getAffiliationDisclosure().resumeSession()
    }

    fun navigateToFirstScreen() {
        navigator.postStickyEvent(NavigationTarget.FIRST_SCREEN)
    }

    fun navigateToLogin() {
        navigator.postStickyEvent(NavigationTarget.LOGIN)
    }

    fun navigateToAccounts() {
        navigator.postStickyEvent(NavigationTarget.ACCOUNTS)
    }

    fun navigateToSettings() {
        navigator.postStickyEvent(NavigationTarget.SETTINGS)
    }

    fun navigateTo(s: String) {
        // Puts s under the key that putStringArgument uses, replacing the value written in
        // onPluginsLoaded.
        var arguments = getFragmentArguments()
        arguments = putStringArgument(arguments, s)
        if (!isStateActive()) {
            showHomeFragment(arguments)
        }
    }

    fun showHomeFragment(bundle: Bundle) {
        // The arguments are always set, but restoreFromBundle is applied only when
        // EnrollmentUtils.isActive is true for the session.
        BillpayFragment2.getAffiliationDisclosure().setArguments(bundle)
        if (EnrollmentUtils.isActive(session)) {
            BillpayFragment2.getAffiliationDisclosure().restoreFromBundle(
                bundle
            )
        }
    }

    fun notifyFragment(s: String) {
        // Nothing is broadcast while the application has no current user.
        if (application.currentUser == null) { return }
        BillpayFragment2.getAffiliationDisclosure().sendSessionBroadcast(s)
    }

    fun handleBackPress(activity: FragmentActivity): Boolean {
        // Stays false for an empty back stack, for a tag that finds no fragment, or for a top
        // fragment that is not a TouchBankingFragment.
        var returningFromBackStack = false
        val backStackEntryCount = activity.supportFragmentManager.backStackEntryCount
        if (backStackEntryCount > 0) {
            val backStackEntry =
                activity.supportFragmentManager.getBackStackEntryAt(backStackEntryCount - 1)
            val fragmentTag = backStackEntry.name

            // Look up the fragment on top of the back stack
            val topFragment = activity.supportFragmentManager.findFragmentByTag(fragmentTag)
            if (isLoginFragment(topFragment)) {
                resetLoginFragment()
                // PROMPT is posted only when the same top fragment is also an ActiveSession; this
                // check runs after resetLoginFragment.
                if (isPromptFragment(topFragment)) {
                    navigator.postStickyEvent(NavigationTarget.PROMPT)
                }
                returningFromBackStack = true
            }
        }
        return returningFromBackStack
    }

}
