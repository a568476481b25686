/*
 * Hosts the secure chat screen: it sets up the toolbar and status bar, then observes a result view
 * model and swaps the container fragment according to the reported agent state. A loading status
 * shows an overlay. Any other status hides it, and an error status first shows a communication
 * error dialog carrying a DialogPayload extra. While the activity is started it is registered on
 * the event bus, and a DialogPayload event received then finishes it.
 */
package com.pridalia.touchbanking

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.util.Pair
import android.view.MenuItem
import com.google.inject.Inject
import nz.co.lorvario.toolkit.core.Helper
import org.greenrobot.eventbus.Subscribe

class MainActivity2 : BaseDraggableActivity() {
    private fun showMainFragment() {
        // The !! throws if createInstance returned null.
        this.supportFragmentManager.beginTransaction().replace(R.id.container,
            AgentUnavailableFragment.createInstance()!!).commitNow()
    }

    @Inject
    private lateinit var sessionState: UserSession

    @Inject lateinit var errorNotifier: DialogController

    @Inject
    private lateinit var eventBusRegistrar: EventBusManager

    @Inject
    private lateinit var configState: AccountDetails

    private lateinit var viewModel: ResultViewModel

    @Subscribe
    fun onDialogPayload(event: DialogController.DialogPayload) {
        try {
            this.finish()
        } catch (e: ActivitySafetyException) {
        }
    }

    override fun onVisibilitiesChanged(visibilities: MutableList<Pair<Int, Boolean>>) {
        try {
            super.onVisibilitiesChanged(visibilities)
            // Adds the container as visible after the base class has handled the list.
            visibilities.add(Pair(R.id.container, true))
        } catch (e: ActivitySafetyException) {
        }

    }

    fun showSecondaryFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, MainFragment.createInstance())
            .commitNow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        this.setSupportActionBar(this.findViewById(R.id.toolbar))
        val ab = this.supportActionBar

        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
        }

        ViewStyler.setDarkStatusBar(this, ViewStyler.resolveThemeColor(
            R.attr.colorPrimary, this))

        this.setTitle(R.string.shared_lblSecureChat)
        val factory = ServiceViewModelFactory()
        val provider = ViewModelProviders.of(this, factory)
        viewModel = provider.get(ResultViewModel::class.java)

        // Picks one fragment per non-null value: UNAVAILABLE shows the unavailable screen;
        // otherwise MainFragment if configState.enabled or the session is ready; otherwise
        // CaptchaFragment. For example, an available result with enabled false and no ready
        // session lands on the captcha.
        viewModel.getResultLiveData().observe(this, Observer {
            if (it != null) {
                if (it.status === ResourceState.LOADING) {
                    LoadingViewHelper.show(this)
                } else {
                    if (it.status === ResourceState.ERROR) {
                        errorNotifier.getDialogTag(
                            ClickToCallDialogFragment.Builder(getString(
                                R.string.shared_errCommunication),
                                getString(R.string.shared_btnOk).uppercase())
                                .setTitle(getString(
                                    R.string.shared_dialogErrorTitle))
                                .setExtra(DialogController.DialogPayload())
                                .build())
                    }
                    // Runs for both error and success results; an error result whose value is null
                    // leaves the container unchanged.
                    LoadingViewHelper.hide(this)
                    val value = it.value
                    if (value != null) {
                        if (value === AgentAvailability.UNAVAILABLE) {
                            showMainFragment()
                            return@Observer
                        }
                        if (configState.enabled || sessionState.isReady()) {
                            showSecondaryFragment()
                            return@Observer
                        }
                        // commitNow applies the replacement synchronously, before the observer
                        // returns.
                        this.supportFragmentManager.beginTransaction()
                            .replace(R.id.container,
                                CaptchaFragment.createInstance()).commitNow()
                    }
                }
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar up button closes the keyboard and then finishes the activity instead of
        // using default navigation.
        if ((item?.itemId) == (android.R.id.home)) {
            Helper.hideKeyboard(this)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so bus events reach this activity only between start
        // and stop.
        eventBusRegistrar.register(this)
    }

    override fun onStop() {
        super.onStop()
        eventBusRegistrar.unregister(this)
    }
}
