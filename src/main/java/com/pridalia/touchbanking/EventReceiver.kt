/*
 * Listens for app events on two channels: an injected event bus, whose subscriber methods react to
 * session and dialog events, and local broadcasts, whose actions onReceive matches in order to
 * navigate or queue a task. register must run only after injection has filled the lateinit fields,
 * or the first field access throws. unregister removes the receiver from both channels.
 */
package com.pridalia.touchbanking

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.support.v4.app.FragmentActivity
import android.support.v4.content.LocalBroadcastManager
import com.android.volley.`R$1`
import com.google.inject.Inject
import nz.co.lorvario.phone.MobilitiApplication
import org.greenrobot.eventbus.Subscribe

class EventReceiver : BroadcastReceiver() {

    @Inject private lateinit var eventBus: EventRegistry2
    @Inject private lateinit var application: MobilitiApplication
    @Inject private lateinit var presenter: SessionController
    @Inject private lateinit var session: AppSettings2

    /**
     * Each IntentFilter holds a single action, so only these three actions are delivered to
     * onReceive from the local broadcast manager.
     */
    fun register() {
        eventBus.register(this)
        LocalBroadcastManager.getInstance(application.applicationContext)
            .registerReceiver(this, IntentFilter(`R$1`.toString("", 407)))
        LocalBroadcastManager.getInstance(application.applicationContext)
            .registerReceiver(this, IntentFilter(`R$1`.toString("", 11)))
        LocalBroadcastManager.getInstance(application.applicationContext)
            .registerReceiver(this, IntentFilter(XorStrings.getChars(3, "")))
    }

    @Subscribe
    fun onSessionEvent(event: UtilityHolder) {
        // The decoded strings and the built message are not used further.
        if (BillpayFragment2.getAffiliationDisclosure().hasValidSession()) {
            val isP2PDisabled: Boolean = BillpayFragment2.getAffiliationDisclosure().checkP2pStatus()
            XorStrings.getChars(1323, "")
            StringBuilder().append(XorStrings.getChars(2597, "")).append(isP2PDisabled).toString()
        } else {
            XorStrings.getChars(3, "")
            XorStrings.getChars(46, "")
        }
    }

    @Subscribe
    fun onDialogEvent(event: ConstantsHolder) {
        // Runs three session-timeout checks against the current activity, in this order; with no
        // current activity, nothing runs.
        val provider: ActivityProvider = ActivityProvider.getInstance()
        val activity: FragmentActivity? = provider.activity
        if (activity != null) {
            ValidationUtils.checkSessionTimeout(activity, null)
            BankingUtils.checkSessionTimeout(activity, null)
            BillPayUtils.checkSessionTimeout(activity, null)
        }
    }

    /**
     * A single unregisterReceiver call drops all three filters, because they were all registered
     * with this same receiver instance.
     */
    fun unregister() {
        LocalBroadcastManager.getInstance(application.applicationContext)
            .unregisterReceiver(this)
        eventBus.unregister2(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Intents without an action are skipped.
        intent.action?.also { intentAction ->
            `R$1`.toString(EMPTY, 4)
            StringBuilder().append(`R$1`.toString(EMPTY, 2385)).append(intentAction).toString()
            when (intentAction) {
                // Logged-in users go to accounts and everyone else goes to login.
                `R$1`.toString(EMPTY, 5) -> session.run {
                    when {
                        isLoggedIn() -> presenter.navigateToAccounts()
                        else -> presenter.navigateToLogin()
                    }
                }
                `R$1`.toString(EMPTY, 233) -> presenter.navigateToSettings()
                // A missing extra gives null, so run is skipped. Only the billpay or tn resource
                // strings queue an ApplicationFlagTask with false.
                XorStrings.getChars(525, EMPTY) -> intent.getStringExtra(XorStrings.getChars(495, EMPTY))?.run {
                    when (this) {
                        application.getString(R.string.billpay), application.getString(R.string.tn) -> application.queueRunnable(ApplicationFlagTask(false))
                    }
                }
                // This action navigates to accounts whatever the login state. Unmatched actions
                // fall through the when and do nothing.
                XorStrings.getChars(-97, EMPTY) -> presenter.navigateToAccounts()
            }
        }
    }

    companion object {
        const val EMPTY = ""
    }
}
