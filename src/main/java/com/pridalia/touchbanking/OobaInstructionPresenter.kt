/*
 * Drives a list screen of enrolled phones. On construction it attaches itself to the list view and
 * calls apply(false). onStart2 records an analytics state and registers with three event sources,
 * and onPrimary unregisters from the same three, so these two calls must be paired. The @Subscribe
 * handlers take either the enrollment list or a ToggleState and update the view. refresh either
 * selects an item or starts enrollment completion, depending on a settings capability.
 */
package com.pridalia.touchbanking

import com.pridalia.login.R
import nz.co.lorvario.toolkit.core.module.ServiceLocator
import org.greenrobot.eventbus.Subscribe

class OobaInstructionPresenter(private val listView: ListContract.ListView2) : ListContract.ListItemActions {



    override fun getListView() = listView

    init {
        listView.attach(this)
        apply(false)
    }

    private fun completeSetup() {
        try {
            // Loading is shown before the enrollment call. A RegistrationException2 from either
            // step is swallowed, and nothing else is shown.
            listView.showLoading()
            ServiceLocator.getInstance<VerificationApi>(VerificationApi::class.java).completeEnrollment()
        } catch (ignore: RegistrationException2) {
        }

    }

    override fun onStart2() {
        //analytics
        val stringProvider = ServiceLocator.getInstance<OobStringProvider>(OobStringProvider::class.java)
        var event = AnalyticsEvent(stringProvider.getStringById(R.string.analytics_state_ooba_instruction), null)
        AnalyticsTracker.track(event)


        // Registering with these three sources is what lets the @Subscribe handlers below receive
        // events; onPrimary removes exactly these three registrations.
        ServiceLocator.getInstance<EventRegistry2>(EventRegistry2::class.java).register2(this)
        ServiceLocator.getInstance<DefaultResponseHandler>(DefaultResponseHandler::class.java).register(this)
        ServiceLocator.getInstance<ResponseFilterHandler>(ResponseFilterHandler::class.java).register(this)
    }

    @Subscribe
    fun onEnrollmentsLoaded(response: PhoneListOfListResource) {
        try{
        // The view's onPrimary runs before the result is checked, on both success and failure.
        listView.onPrimary()
        if (!response.isSuccessful) {
            response.notifyResult()
        } else {

            // A null result becomes an empty list, so showItems always receives a list. A non-null
            // result must be an ArrayList, or the uncaught cast throws.
            val phones = if (response.result as List<RegisteredPhone>? != null)
                response.result as ArrayList<RegisteredPhone>
            else
                ArrayList<RegisteredPhone>()

            listView.showItems(phones)
        }
        }
        catch (ignore: RegistrationException2) {
        }
    }

    @Subscribe
    fun onSessionRefresh(toggleState: ToggleState) {
        // This calls apply(true), unlike the apply(false) made at construction, and then shows the
        // empty state instead of items.
        apply(true)
        listView.onPrimary()
        listView.showEmpty()
    }

    override fun onPrimary() {
        ServiceLocator.getInstance<EventRegistry2>(EventRegistry2::class.java).unregister2(this)
        ServiceLocator.getInstance<DefaultResponseHandler>(DefaultResponseHandler::class.java).unregister(this)
        ServiceLocator.getInstance<ResponseFilterHandler>(ResponseFilterHandler::class.java).unregister(this)
    }

    override fun refresh() {

            try {
                val lockoutChecker = ServiceLocator.getInstance<SettingsChecker>(SettingsChecker::class.java)
                // When the checker reports the capability, the view gets selectItem(1003) and no
                // enrollment call is made.
                if (lockoutChecker.hasCapability()) {
                    listView.selectItem(1003)
                } else {
                    completeSetup()
                }
            } catch (ignore: RegistrationException2) {
            }
    }

    override fun onBackButtonClicked(): Boolean{
        try{
        // Returning true reports the back press as handled; false is returned only if showLoading
        // throws RegistrationException2.
        listView.showLoading()
        return true
        }
        catch (ignore: RegistrationException2){
            return false
        }
    }

}
