/*
 * Keeps a working RegisteredPhone and a separate country-code string, updating both as the view
 * reports input. After each change it re-runs validateInput to enable or disable the continue
 * button. onContinue parses the country code into the phone, then calls updatePhone when the phone
 * has an id or addPhone otherwise. The result comes back through onPhoneSaved or
 * onPhoneSaveFailed, which are reachable only between onStart registering with
 * DefaultResponseHandler and onStop unregistering. editMode is set only in onInitialized, and it
 * chooses which analytics strings are recorded.
 */
package com.pridalia.touchbanking

import com.android.volley.`R$1`
import com.pridalia.login.R
import nz.co.lorvario.toolkit.core.module.ServiceLocator
import org.greenrobot.eventbus.Subscribe

class PhoneEnrollPresenter(override val view: PhoneEnrollContract.View) : PhoneEnrollContract.Presenter {

    /**
     * Working copy of the phone. It starts as a blank TEXT-default record from init and is
     * replaced by setPhoneInfo or by a saved result.
     */
    private var phoneInfo: RegisteredPhone
    private val userSession = ServiceLocator.getInstance<UserSession>(UserSession::class.java)
    /**
     * True only after onInitialized runs with no logged-in user; it selects the RO analytics
     * strings instead of the CO ones.
     */
    private var editMode: Boolean = false
    /**
     * Despite its name, this holds the country-code text. onContinue strips NUMBER_PREFIX from it
     * and parses the rest as an Int.
     */
    private var phoneNumber = `R$1`.toString("", 22)
    private val stringProvider = ServiceLocator.getInstance<OobStringProvider>(OobStringProvider::class.java)
    private val enrollmentService = ServiceLocator.getInstance<VerificationApi>(VerificationApi::class.java)
    @Subscribe
    fun onPhoneSaved(result: PhoneListResource) {
        // Loading is hidden before success is checked, so failures reported through notifyResult
        // also clear it.
        view.hideLoading()
        if (!result.isSuccessful) {
            result.notifyResult()
        } else {
            // The saved phone replaces the working copy before the view is told, so later edits
            // start from it.
            phoneInfo = result.result as RegisteredPhone
            this.view.onPhoneSaved(phoneInfo)
        }
    }

    @Subscribe
    fun onPhoneSaveFailed(result: VoidResourceBeta) {
        try {
            view.hideLoading()
            if (!result.isSuccessful) {
                result.notifyResult()
            } else {
                // A successful void result carries no phone, so the view receives the current
                // working copy.
                this.view.onPhoneSaved(phoneInfo)
            }
        } catch (ignore: LoginFlowException) {
        }

    }

    init {

        // Defaults to TEXT delivery, with TEXT and CALL both offered.
        phoneInfo = RegisteredPhone("",DeliveryMethod.TEXT.name,"",1,"",true
                ,arrayListOf(DeliveryMethod.TEXT.name,DeliveryMethod.CALL.name))
        // Kotlin runs property initializers and init blocks in textual order, so every field above
        // is set before the view receives the presenter.
        view.setPresenter(this)
    }

    override fun onStart() {
        try {
            ServiceLocator.getInstance<DefaultResponseHandler>(DefaultResponseHandler::class.java).register(this)
        } catch (ignore: LoginFlowException) {
        }
    }

    override fun setPhoneInfo(phoneInfo: RegisteredPhone) {
        this.phoneInfo = phoneInfo.copy()
        // phoneNumber is rebuilt from the numeric countryCode alone, without NUMBER_PREFIX, until
        // setPhoneNumber is next called.
        phoneNumber = ("" + this.phoneInfo.countryCode)
    }

    override fun setPhoneNumber(phonenumber: String) {
        // lastIndexOf picks one of three cases: prefix absent (-1), prefix only at the start (0),
        // or a prefix occurring later.
        when (phonenumber.lastIndexOf(NUMBER_PREFIX)) {
            -1 -> {
                // The missing prefix is added, and the text is cut to getCountryCodeMaximum
                // characters. For example, with a maximum of 4, a 6-character prefixed string
                // keeps its first 4. The view gets the corrected text, but validation is not
                // re-run.
                val prefixedNumber = NUMBER_PREFIX + phonenumber
                phoneNumber = (prefixedNumber.substring(0, Math.min(prefixedNumber.length, stringProvider.getCountryCodeMaximum())))
                view.showCountryCode(phoneNumber)
                return
            }
            0 -> {
                // Only this case keeps the input unchanged and re-validates.
                phoneNumber = (phonenumber)
                validateInput(phoneNumber, this.phoneInfo.phoneNumber, phoneInfo.nickName)
                return
            }
            else -> {
                // A prefix found after index 0 clears the code entirely.
                phoneNumber = ""
                view.showCountryCode(phoneNumber)
            }
        }
    }

    override fun validateInput(CountryCode: String, Phone: String, phoneNickName: String): Boolean {
        var isValid=true
        // Input is invalid if the nickname fails isValidPhoneNumber, if the country code has
        // nothing beyond the prefix, or if Phone is shorter than getPhoneNumberMinimum. Because ||
        // short-circuits, isValidPhoneNumber always runs first and shows or hides the nickname
        // error.
        if(!isValidPhoneNumber(phoneNickName) || CountryCode.length <= NUMBER_PREFIX.length||Phone.length < stringProvider.getPhoneNumberMinimum()) {
            isValid=false
            view.disableContinueButton()
        }
        else{
            view.enableContinueButton()
        }
        return isValid
    }

    override fun onStop() {
        try {
            ServiceLocator.getInstance<DefaultResponseHandler>(DefaultResponseHandler::class.java).unregister(this)
        } catch (ignore: LoginFlowException) {
        }

    }

    override fun setCountryCode(countyCode: String) {
        // The value passed in is stored as the phone's phoneNumber, which validateInput measures
        // against getPhoneNumberMinimum.
        phoneInfo.phoneNumber=countyCode
        validateInput(phoneNumber, phoneInfo.phoneNumber, phoneInfo.nickName)
    }

    override fun onDeliveryMethodSelected(tag: String) {
        try {
            // TypeResolver turns the view tag into a delivery method name, which is stored and
            // compared with the TEXT and CALL names. Any other name records no analytics event.
            val deliveryMethodTag = TypeResolver().convert(tag)
            phoneInfo.defaultDeliveryMethod = deliveryMethodTag
            var event: AnalyticsEvent
            if (editMode && (deliveryMethodTag == DeliveryMethod.TEXT.name)) {
                event = AnalyticsEvent(
                        stringProvider.getStringById(R.string.analytics_action_ooba_enroll_add_edit_mobile_RO_receive_text), null)
                AnalyticsTracker.trackAsync(event)
            } else if (editMode && (deliveryMethodTag == DeliveryMethod.CALL.name)) {
                event = AnalyticsEvent(
                        stringProvider.getStringById(R.string.analytics_action_ooba_enroll_add_edit_mobile_RO_receive_call), null)
                AnalyticsTracker.trackAsync(event)
            } else if (!editMode && deliveryMethodTag == DeliveryMethod.TEXT.name) {
                event = AnalyticsEvent(
                        stringProvider.getStringById(R.string.analytics_action_ooba_enroll_add_phone_CO_receive_text), null)
                AnalyticsTracker.trackAsync(event)
            } else if (!editMode && deliveryMethodTag == DeliveryMethod.CALL.name) {
                event = AnalyticsEvent(
                        stringProvider.getStringById(R.string.analytics_action_ooba_enroll_add_phone_CO_receive_call), null)
                AnalyticsTracker.trackAsync(event)
            }
        } catch (ignore: LoginFlowException) {
        }
    }

    override fun getDisplayNumber(): String {
        // With no logged-in user, the title is the add or edit text, depending on whether a phone
        // number is set. A logged-in user always gets the add-new title.
        return if (!userSession.isLoggedIn) {
            if (phoneInfo.phoneNumber.isEmpty()) {
                stringProvider.getSetupPhoneAddNewMobile()
            } else {
                stringProvider.getSetupPhoneEditMobile()
            }
        } else {
            stringProvider.getAddNewPhonePageTitle()
        }
    }

    override fun onPhoneNumberChanged(displayPhoneNumber: String) {
        try {
            // The displayed text is stored as nickName and is passed to validation as the nickname
            // argument.
            phoneInfo.nickName=displayPhoneNumber
            validateInput(phoneNumber, phoneInfo.phoneNumber, displayPhoneNumber)
        } catch (ignore: LoginFlowException) {
        }

    }

    override fun onContinue() {
        view.showLoading()
        var event = AnalyticsEvent(
                stringProvider.getStringById(R.string.analytics_action_ooba_enroll_add_phone_enroll), null)
        AnalyticsTracker.trackAsync(event)
        // The text after NUMBER_PREFIX is parsed as the country code. A non-numeric or empty
        // remainder makes toInt throw NumberFormatException, which this method does not catch.
        phoneInfo.countryCode=(phoneNumber.substring(NUMBER_PREFIX.length))
                .toInt()
        // A non-empty id means an existing phone, so it is updated; otherwise it is added. Either
        // way, the result arrives through the @Subscribe handlers above.
        if (!phoneInfo.id.isEmpty()) {
            //Edit flow
            enrollmentService.updatePhone(phoneInfo.id, phoneInfo)
            return
        } else {
            //Add new  flow
            enrollmentService.addPhone(this.phoneInfo)
        }
    }

    override fun isValidPhoneNumber(phonenumber: String): Boolean {
        var isValid: Boolean

        try {
            // An empty nickname counts as valid. Otherwise PatternValidator checks it against
            // ValidationRules.NICKNAME.
            isValid =
                    phonenumber.isEmpty() || ServiceLocator.getInstance<PatternValidator>(PatternValidator::class.java)
                            .matches(phonenumber, ValidationRules.NICKNAME, false)
            if (isValid) {
                view.hideNicknameError()
            } else {
                view.showNicknameError()
            }
        } catch (ignore: LoginFlowException) {
            // A LoginFlowException marks the nickname invalid without changing the error display.
            isValid = false
        }

        return isValid
    }

    override fun showPhoneNumber() {
        try {
            view.showCountryCode(phoneNumber)
        } catch (ignore: LoginFlowException) {
        }

    }

    override fun loadOptions() {
        showPhoneNumber()
        val deliveryOptions = TypeListResolver().convert(phoneInfo.deliveryMethods)
        // indexOfFirst gives -1 when no option's tag matches deliveryMethodOrDefault, and that -1
        // is passed to the view unchanged.
        val selectedIndex = deliveryOptions.indexOfFirst {
            it.tag == phoneInfo.deliveryMethodOrDefault
        }
        view.showDeliveryOptions(deliveryOptions, selectedIndex)
        view.showPhoneNumber(phoneInfo.phoneNumber)
        view.showNickname(phoneInfo.nickName)
        // Validation runs last, so the continue button reflects all the values just shown.
        validateInput(phoneNumber, phoneInfo.phoneNumber, phoneInfo.nickName)
    }

    override fun onInitialized() {
        // This is the only place editMode changes, and it only ever becomes true.
        if (!userSession.isLoggedIn) {
            editMode =true
            view.showEditMode()
            if(userSession.registeredPhones.isNotEmpty()) {
                // The first registered phone becomes the nickname; if there are none, a fixed
                // string from R$1 is used.
                phoneInfo.nickName = userSession.registeredPhones[0]
            } else {
                phoneInfo.nickName = `R$1`.toString("", -105)
            }
        }
        var event: AnalyticsEvent
        if (editMode) {
            event = AnalyticsEvent(
                    stringProvider.getStringById(R.string.analytics_state_ooba_enroll_add_edit_mobile_RO), null)
            AnalyticsTracker.track(event)
        } else {
            event = AnalyticsEvent(stringProvider.getStringById(R.string.analytics_state_ooba_enroll_add_phone_CO), null)
            AnalyticsTracker.track(event)
        }
    }

    companion object {

        /**
         * setPhoneNumber, validateInput and onContinue all measure the country-code text against
         * this prefix's length.
         */
        private val NUMBER_PREFIX = ""
    }
}
