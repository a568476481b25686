/*
 * Presenter that attaches itself to its detail view and, at construction, reads whether the
 * settings checker is active. onStart2 registers it with three event sources, and onPrimary
 * unregisters it from the same three. Event callbacks and refresh then switch the view between
 * loading, empty and error states.
 */
package com.pridalia.touchbanking

import com.pridalia.login.R
import nz.co.lorvario.toolkit.core.module.ServiceLocator
import org.greenrobot.eventbus.Subscribe

class VerificationPresenter(view: DetailContract.DetailView) : DetailContract.DetailModel {

    private var selectedPhone: RegisteredPhone? = null
    /**
     * Read only once, in init, so later changes to the SettingsChecker's state are not seen here.
     */
    private val hasSingleDelivery: Boolean
    private val detailView: DetailContract.DetailView = view
    override fun getDetailView() = detailView

    init {
        detailView.attach(this)
        val oobSettingsChecker = ServiceLocator.getInstance(SettingsChecker::class.java)
        hasSingleDelivery = oobSettingsChecker.isActive()
    }

    override fun onStart2() {
        val trackingEvent = TrackingEvent(
                ServiceLocator.getInstance(OobStringProvider::class.java).getStringById(R.string.analytics_state_ooba_result),
                null)
        EventTracker.track(trackingEvent)
        // Each register here is paired with an unregister on the same service in onPrimary.
        ServiceLocator.getInstance(EventBusManager::class.java).register(this)
        ServiceLocator.getInstance(DefaultResponseHandler::class.java).register(this)
        ServiceLocator.getInstance(ResponseFilterHandler::class.java).register(this)
    }

    override fun onItemSelected(aSelectedPhone: RegisteredPhone?) {
        try {
            selectedPhone = aSelectedPhone
        } catch (e: TokenException2) {
        }
    }

    /**
     * Runs whenever the event bus posts a ToggleState; the event's contents are not read.
     */
    @Subscribe
    fun onVerificationEvent(toggleState: ToggleState) {
        com.pridalia.touchbanking.apply(true)
        detailView.onSecondary()
        detailView.showEmpty()
    }

    override fun onPrimary() {
        ServiceLocator.getInstance(EventBusManager::class.java).unregister(this)
        ServiceLocator.getInstance(DefaultResponseHandler::class.java).unregister(this)
        ServiceLocator.getInstance(ResponseFilterHandler::class.java).unregister(this)
    }

    override fun refresh() {
        // When the flag is active, this shows loading, stores settings state a by its name and
        // starts the branding download. Otherwise it only shows the empty state.
        if (hasSingleDelivery) {
            detailView.showLoading()
            ServiceLocator.getInstance(UserSession::class.java).setSettingsState(UserSession.SettingsState.a.name)
            ServiceLocator.getInstance(BrandingLoadPresenter::class.java).startBrandingDownload()
        } else {
            detailView.showEmpty()
        }
    }

    /**
     * Shows the error and returns true to mark the press as handled. It returns false only if
     * showError throws TokenException2.
     */
    override fun onBackButtonClicked(): Boolean {
        return try {
            detailView.showError()
            true
        } catch (tokenException: TokenException2) {
            false
        }
    }

}
