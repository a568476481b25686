/*
 * Runs a code-verification screen that works in one of two modes: answering an existing challenge,
 * or sending a code to a registered phone for enrollment. onStart2 registers the presenter on the
 * event bus and a response handler, and onPrimary unregisters both. VerificationApi calls report
 * back as bus events, and each handler clears the view's busy state before acting on success or
 * failure. The codeSent flag, set once showResponse stores a challenge, decides which API call
 * submitPhone, navigateNext and hideProgress make. The nullable session is read with !! on several
 * paths, so selectPhone must run before them.
 */
package com.pridalia.touchbanking

import com.pridalia.login.R
import nz.co.lorvario.toolkit.core.TextUtils
import nz.co.lorvario.toolkit.core.module.ServiceLocator
import org.greenrobot.eventbus.Subscribe

class OobaVerifyCodePresenter(private val view: PhoneSelectContract.View2) : PhoneSelectContract.Presenter {

    /**
     * Set by the first isValid call in challenge mode and never reset, so every later call
     * dismisses instead of showing the failure prompt.
     */
    private var hasResent: Boolean = false

    /**
     * Only setCode assigns this, so a successful onCodeVerified throws if setCode was never
     * called.
     */
    private lateinit var phoneNumber: String

    /**
     * Assigned only by showResponse, but onListResult reads it in either mode, so that handler
     * throws if no challenge was ever stored.
     */
    private lateinit var challenge: AuthChallenge

    private var session: RegisteredPhone? = null

    /**
     * Becomes true in showResponse and is never cleared, so the presenter stays in challenge mode
     * once a challenge arrives.
     */
    private var codeSent: Boolean = false

    private var resources: OobStringProvider

    private var service: VerificationApi

    init {
        view.attach(this)
        resources = ServiceLocator.getInstance(OobStringProvider::class.java)
        service = ServiceLocator.getInstance(VerificationApi::class.java)
    }

    override fun onStart2() {
        ServiceLocator.getInstance(DefaultResponseHandler::class.java).register(this)
        val bus = ServiceLocator.getInstance(EventBusManager::class.java)
        // Registering lets EventBus deliver the current sticky ChallengePhonePair straight to
        // onSessionReceived, which stores the session and challenge before the removal below.
        bus.register(this)
        val obj = ServiceLocator.getInstance(EventBusManager::class.java).getStickyEvent(ChallengePhonePair::class.java)
        // The sticky event is consumed once it has been picked up
        if (obj != null) {
            ServiceLocator.getInstance(EventBusManager::class.java).removeStickyObject(obj)
        }
    }

    @Subscribe
    fun onCodeVerified(ooba: OobaErrorInfoResource) {
        // Each result handler calls onSecondary first, ending the busy state that view.onPrimary
        // starts before each request.
        view.onSecondary()
        if (ooba.isSuccessful) {
            com.pridalia.touchbanking.apply(true)
            view.showResult(phoneNumber, challenge)
        } else {
            val response = ooba
            // Only a session-expired failure is tracked and parsed; a valid parsed body replaces
            // the stored challenge through showResponse. Every failure still ends in notifyResult.
            if (ResponseErrors.isSessionExpired(response)) {
                EventTracker.track(TrackingEvent(resources.getStringById(R.string.analytics_state_ooba_challenge_verify_code_invalid_code), null))
                val error = ResponseErrors.parseErrorBody(response)
                if (ResponseErrors.isValidResponse(error)) {
                    showResponse(error)
                }
            }
            ooba.notifyResult()
        }
    }

    @Subscribe(sticky = true)
    fun onSessionReceived(data: ChallengePhonePair) {
        // Setting the session and then the challenge switches the presenter into challenge mode.
        selectPhone(data.phone)
        showResponse(data.challenge)
    }

    @Subscribe
    fun onCodeResent(ooba: OobaErrorInfoResourceAlt) {
        view.onSecondary()
        if (ooba.isSuccessful) {
            EventTracker.track(TrackingEvent(resources.getStringById(R.string.analytics_state_ooba_challenge_verify_code_resent), null))
            view.runOnReady(
                        Runnable {
                            try {
                                view.showHint("")
                            } catch (e: PresenterException) {
                            }
                        }
                    )
            // A successful resend must carry a result, and its challenge replaces the old one, so
            // the next verify uses the new id and state.
            showResponse(ooba.result!!)
            view.showTitle(ooba.result!!.challengeText)
        } else {
            ooba.notifyResult()
        }
    }

    @Subscribe
    fun onDismissResult(dismiss: OobaErrorsVoidResource) {
        view.onSecondary()
        if (dismiss.isSuccessful) {
            view.runOnReady(
                        Runnable {
                            try {
                                view.showHint("")
                            } catch (e: PresenterException) {
                            }
                        }
                    )
        } else {
            dismiss.notifyResult()
        }
    }

    @Subscribe
    fun onListResult(event: PhoneListOfListResource) {
        view.onSecondary()
        if (event.isSuccessful) {
            view.showHint("")
            // A null result falls back to an empty list; a non-null result must be an ArrayList or
            // the cast throws.
            var phoneList: ArrayList<RegisteredPhone> = ArrayList()
            val result = event.result
            if (result != null) {
                phoneList = result as ArrayList<RegisteredPhone>
            }
            view.showPhonesWithResult(phoneList, challenge)
        } else {
            event.notifyResult()
        }
    }

    @Subscribe
    fun onSessionLoaded(user: VoidResourceAlt) {
        view.onSecondary()
        if (user.isSuccessful) {
            // Needs a session set earlier through selectPhone or the sticky event.
            view.showSelectedPhone(this.session!!)
        } else {
            user.notifyResult()
        }
    }

    override fun selectPhone(session: RegisteredPhone) {
        try {
            this.session = session
        } catch (e: PresenterException) {
        }
    }

    override fun showResponse(challenge: AuthChallenge) {
        this.challenge = challenge
        codeSent = true
        com.pridalia.touchbanking.apply(false)
    }

    override fun submitPhone(phone: String) {
        try {
            view.onPrimary()
            // In challenge mode the entered text is sent as the answer, along with the challenge
            // id and state; otherwise it requests a code for the session's phone.
            if (codeSent) {
                service.verifyChallenge(challenge.challengeId, ChallengeAnswer(phone, null, challenge.challengeState))
            } else {
                service.sendVerificationCode(this.session!!.id, VerificationCodeRequest(phone))
            }
        } catch (e: PresenterException) {
        }
    }

    override fun setPhoneLabel(phone: String) {
        try {
            if (TextUtils.isEmpty(phone)) {
                view.showRetry()
            } else {
                view.showEmpty()
            }
        } catch (e: PresenterException) {
        }
    }

    override fun getView(): PhoneSelectContract.View2 {
        return view
    }

    override fun setCode(code: String) {
        try {
            phoneNumber = code
        } catch (e: PresenterException) {
        }
    }

    override fun navigateNext() {
        view.onPrimary()
        view.runOnError(
                    Runnable {
                        if (codeSent) {
                            EventTracker.trackAsync(TrackingEvent(resources.getStringById(R.string.analytics_action_ooba_challenge_verify_code_resend_code), null))
                            var request: PhoneDeliveryRequest
                            // With no session selected, the delivery request goes out with empty
                            // id and method strings and only the challenge state, for example
                            // PhoneDeliveryRequest("", "", state).
                            if (session == null) {
                                request = PhoneDeliveryRequest("", "", challenge.challengeState)
                            } else {
                                request = PhoneDeliveryRequest(session!!.id, session!!.deliveryMethodOrDefault, challenge.challengeState)
                            }
                            service.sendDeliveryRequest(challenge.challengeId, request)
                        } else {
                            EventTracker.trackAsync(TrackingEvent(resources.getStringById(R.string.analytics_action_ooba_enroll_verify_code_resend_code), null))
                            // Enrollment resend requires a session; a null session throws here.
                            service.sendNewDeliveryRequest(session!!.id, DeliveryMethodRequest(session!!.deliveryMethodOrDefault))
                        }
                    }
                )
    }

    override fun showProgress() {
        view.onPrimary()
        EventTracker.trackAsync(TrackingEvent(resources.getStringById(R.string.analytics_action_ooba_challenge_verify_code_change_phone), null))
        service.changePhone()
    }

    override fun isValid(): Boolean {
        try {
            // Returns true only in challenge mode, and the second and later calls take the dismiss
            // branch. Example: first call shows the failure prompt and sets hasResent, second call
            // dismisses; in enrollment mode it returns false with no view call.
            if (codeSent) {
                // The first call shows the failure prompt, later calls dismiss
                if (this.hasResent) {
                    view.dismiss()
                } else {
                    view.showFailure()
                    hasResent = true
                }
                return true
            }
        } catch (e: PresenterException) {
        }
        return false
    }

    override fun hideProgress() {
        // Challenge mode shows the challenge text and refreshes the view; enrollment mode instead
        // passes the session to addPhone, which needs a non-null session.
        if (codeSent) {
            EventTracker.track(TrackingEvent(resources.getStringById(R.string.analytics_state_ooba_challenge_verify_code), null))
            view.showTitle(challenge.challengeText)
            view.showSuccess()
            view.refresh()
            return
        }
        EventTracker.track(TrackingEvent(resources.getStringById(R.string.analytics_state_ooba_enroll_verify_code), null))
        view.addPhone(session!!)
    }

    override fun onPrimary() {
        // Mirrors the registrations in onStart2 so no further result events reach this presenter.
        ServiceLocator.getInstance(DefaultResponseHandler::class.java).unregister(this)
        ServiceLocator.getInstance(EventBusManager::class.java).unregister(this)
    }
}
