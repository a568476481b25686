package com.pridalia.touchbanking

import com.pridalia.login.R
import nz.co.lorvario.toolkit.core.module.ServiceLocator
import org.greenrobot.eventbus.Subscribe

class VerificationPresenter(view: DetailContract.DetailView) : DetailContract.DetailModel {

    private var selectedPhone: RegisteredPhone? = null
    private val hasSingleDelivery: Boolean
    override val detailView: DetailContract.DetailView = view

    init {
        detailView.setPresenter(this)
        val oobSettingsChecker = ServiceLocator.getInstance(SettingsChecker::class.java)
        hasSingleDelivery = oobSettingsChecker.isActive
    }

    override fun onStart2() {
        val trackingEvent = TrackingEvent(
                ServiceLocator.getInstance(OobStringProvider::class.java).getStringById(R.string.analytics_state_ooba_result),
                null)
        EventTracker.track(trackingEvent)
        ServiceLocator.getInstance(EventBusManager::class.java).register2(this)
        ServiceLocator.getInstance(DefaultResponseHandler::class.java).addListener(this)
        ServiceLocator.getInstance(ResponseFilterHandler::class.java).addListener(this)
    }

    override fun onItemSelected(aSelectedPhone: RegisteredPhone) {
        try {
            selectedPhone = aSelectedPhone
        } catch (e: TokenException2) {
        }
    }

    @Subscribe
    fun onVerificationEvent(toggleState: ToggleState) {
        SettingsApplier.apply(true)
        detailView.hideLoading()
        detailView.finishVerification()
    }

    override fun onPrimary() {
        ServiceLocator.getInstance(EventBusManager::class.java).unregister2(this)
        ServiceLocator.getInstance(DefaultResponseHandler::class.java).removeListener(this)
        ServiceLocator.getInstance(ResponseFilterHandler::class.java).removeListener(this)
    }

    override fun refresh() {
        if (hasSingleDelivery) {
            detailView.showLoading()
            ServiceLocator.getInstance(UserSession::class.java).setSettingsState(UserSession.SettingsState.a.name)
            ServiceLocator.getInstance(BrandingLoadPresenter::class.java).load()
        } else {
            detailView.showNextStep()
        }
    }

    override fun onBackButtonClicked(): Boolean {
        return try {
            detailView.navigateBack()
            true
        } catch (tokenException: TokenException2) {
            false
        }
    }

}
